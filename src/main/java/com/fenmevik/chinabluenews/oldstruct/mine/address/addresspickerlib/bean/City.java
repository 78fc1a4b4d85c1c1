/*
 * A city with its inherited name and code, plus the list of its counties.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

import java.util.List;

public class City extends CommonAddressBean {
    private List<County> county;

    public List<County> getCounty() {
        return county;
    }
}
