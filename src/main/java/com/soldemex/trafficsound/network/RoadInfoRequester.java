package com.soldemex.trafficsound.network;

/**
 * The same request as net.RoadInfoRequester, under the name some screens import.
 */
public class RoadInfoRequester extends com.soldemex.trafficsound.net.RoadInfoRequester {
}
