// Stand-in for JieCaoVideoPlayer 5.x (fm.jiecao.jcvideoplayer_lib), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
