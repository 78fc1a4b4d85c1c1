package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class NewProgramList implements Serializable {
}
