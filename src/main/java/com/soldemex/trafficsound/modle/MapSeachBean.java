/*
 * Exposes Address, Lng and Lat as public boxed fields, all null until assigned.
 */
package com.soldemex.trafficsound.modle;

public class MapSeachBean {
    public String Address;
    public Double Lng;
    public Double Lat;
}
