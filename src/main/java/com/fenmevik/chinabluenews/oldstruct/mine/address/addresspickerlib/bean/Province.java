package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

import java.io.Serializable;

public class Province extends CommonAddressBean implements Serializable {
}
