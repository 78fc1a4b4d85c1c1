/*
 * Holds one mutable string, look, given at construction and replaceable through its setter.
 */
package com.soldemex.trafficsound.modle;

public class AnchorDT {

    private String look;

    public AnchorDT(String look) {
        this.look = look;
    }

    public String getLook() {
        return look;
    }

    public void setLook(String look) {
        this.look = look;
    }
}
