// Stand-in for JieCaoVideoPlayer 5.x (fm.jiecao.jcvideoplayer_lib), which no registry here serves: only the members this app calls (by their real names), written from its callers.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A video view playing through JCMediaManager's MediaPlayer, with a thumbnail shown until playback starts. */
public abstract class JCVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    public ImageView thumbImageView;
    public String url = "";
    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen;
    private final TextureView textureView;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView.setOnClickListener(v -> startVideo());
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startVideo() {
        releaseAllVideos();
        JCVideoPlayerManager.currentJcvd = this;
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        try {
            player.setDataSource(url);
            if (textureView.isAvailable()) {
                player.setSurface(new Surface(textureView.getSurfaceTexture()));
            }
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    player.setSurface(new Surface(surface));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
            player.setOnPreparedListener(mp -> {
                mp.start();
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                setUiWitStateAndScreen(CURRENT_STATE_ERROR);
                return true;
            });
            player.prepareAsync();
            setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        } catch (Exception e) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
    }

    /** Reports a user action (JCUserAction codes); this stand-in keeps no statistics. */
    public void onEvent(int type) {
    }

    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        thumbImageView.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
    }

    public static void releaseAllVideos() {
        JCVideoPlayer current = JCVideoPlayerManager.currentJcvd;
        JCMediaManager.instance().mediaPlayer.reset();
        JCVideoPlayerManager.currentJcvd = null;
        if (current != null) {
            current.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
    }

    /** Leaves full screen if a player is in it; this stand-in has no full screen, so there is nothing to leave. */
    public static boolean backPress() {
        return false;
    }

    /** Playback positions are not saved by this stand-in, so there is nothing to clear. */
    public static void clearSavedProgress(Context context, String url) {
    }
}
