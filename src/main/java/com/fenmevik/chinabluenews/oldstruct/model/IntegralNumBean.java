/*
 * Serializable holder of one int field, data, which reads 0 until it is set.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class IntegralNumBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
