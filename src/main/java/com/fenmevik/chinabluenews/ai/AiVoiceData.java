package com.fenmevik.chinabluenews.ai;

/**
 * A voice the answers can be read aloud in: its id (the speech engine's voice name) and the name
 * shown.
 */
public class AiVoiceData {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
