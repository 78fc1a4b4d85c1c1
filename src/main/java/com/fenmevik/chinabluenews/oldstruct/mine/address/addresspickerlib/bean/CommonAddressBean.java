/*
 * Name and code for every level of the address tree; Province, City and County extend it, so a
 * picker can read the name and code of any level the same way.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

import java.io.Serializable;

public class CommonAddressBean implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
