package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

import java.io.Serializable;

public class City extends CommonAddressBean implements Serializable {
}
