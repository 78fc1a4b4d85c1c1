/*
 * A county is a leaf of the tree, with only the inherited name and code.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib.bean;

public class County extends CommonAddressBean {
}
