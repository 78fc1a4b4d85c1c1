package com.fenmevik.chinabluenews.config;

/**
 * Kinds of messages of the message centre (records of what others did with the user's content).
 */
public enum RecordType {
    COMMENT(1),
    PRAISE(2),
    PRIVACY(3),
    SYSTEM(4);

    private final int type;

    RecordType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
