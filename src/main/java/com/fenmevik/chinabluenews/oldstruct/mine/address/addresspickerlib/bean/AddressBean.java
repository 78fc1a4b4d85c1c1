package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
}
