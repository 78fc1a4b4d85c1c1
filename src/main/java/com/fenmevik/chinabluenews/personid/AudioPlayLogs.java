package com.fenmevik.chinabluenews.personid;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the recently played audios, oldest first, as kept under "audio_play".
 */
public class AudioPlayLogs {
    private List<String> logs = new ArrayList<>();

    public List<String> getLogs() {
        return logs;
    }

    public void setLogs(List<String> logs) {
        this.logs = logs;
    }
}
