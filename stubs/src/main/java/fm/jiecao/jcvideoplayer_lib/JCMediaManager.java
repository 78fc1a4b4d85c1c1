// Stand-in for JieCaoVideoPlayer 5.x (fm.jiecao.jcvideoplayer_lib), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

/** Holds the one MediaPlayer all players share. */
public class JCMediaManager {
    private static JCMediaManager instance;
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public static synchronized JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }
}
