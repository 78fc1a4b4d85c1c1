// Stand-in for emojicon (com.simen.emojicon), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package com.simen.emojicon.view;

import java.io.Serializable;

public class Emojicon implements Serializable {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
