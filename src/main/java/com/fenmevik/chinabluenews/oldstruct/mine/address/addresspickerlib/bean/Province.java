/*
 * A province with its name and code and the list of its cities, each of which holds its counties.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

import java.util.List;

public class Province extends CommonAddressBean {
    private List<City> city;

    public List<City> getCity() {
        return city;
    }
}
