/*
 * Wraps one message string given to the constructor and read back through getMessage.
 */
package com.soldemex.trafficsound.modle;

public class EventBusBean {
    String message;

    public EventBusBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
