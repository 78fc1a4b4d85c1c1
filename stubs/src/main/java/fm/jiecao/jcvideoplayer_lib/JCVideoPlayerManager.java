// Stand-in for JieCaoVideoPlayer 5.x (fm.jiecao.jcvideoplayer_lib), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package fm.jiecao.jcvideoplayer_lib;

public class JCVideoPlayerManager {
    static JCVideoPlayer currentJcvd;

    public static JCVideoPlayer getCurrentJcvd() {
        return currentJcvd;
    }
}
