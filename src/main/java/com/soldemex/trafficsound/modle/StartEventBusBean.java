/*
 * Wraps one message string given to the constructor and read back through getMessage.
 */
package com.soldemex.trafficsound.modle;

public class StartEventBusBean {
    String message;

    public StartEventBusBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
