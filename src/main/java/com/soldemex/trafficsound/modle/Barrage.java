package com.soldemex.trafficsound.modle;

public class Barrage {
}
