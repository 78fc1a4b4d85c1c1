/*
 * Wraps one msg string set at construction; the class has no setter.
 */
package com.soldemex.trafficsound.modle;

public class MyFindEventBusBean {
    String msg;

    public MyFindEventBusBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
