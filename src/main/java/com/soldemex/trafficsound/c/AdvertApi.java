package com.soldemex.trafficsound.c;

/**
 * The same requests as api.AdvertApi, under the name some screens import.
 */
public class AdvertApi extends com.soldemex.trafficsound.api.AdvertApi {
}
