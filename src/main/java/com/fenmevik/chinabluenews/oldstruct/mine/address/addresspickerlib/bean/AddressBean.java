package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The areas to pick an address from: provinces with their cities with their counties.
 */
public class AddressBean implements Serializable {
    private List<Province> province;

    public List<Province> getProvince() {
        return province;
    }
}
