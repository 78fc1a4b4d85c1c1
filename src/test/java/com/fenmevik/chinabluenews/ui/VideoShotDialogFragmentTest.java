package com.fenmevik.chinabluenews.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The live room's shot panel, added over the room as NewsLiveFragment adds it; its frames come from the player's snapshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class VideoShotDialogFragmentTest {

    /** 重试 on a shown frame: the panel still draws while the player takes the next frame, which then shows. */
    @Test
    public void retryDrawsUntilTheNextFrameShows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoShotDialogFragment shot = (VideoShotDialogFragment) ARouter.getInstance().build("/news/video_shot_fragment")
                .withInt("data", 0).withString("name", "拍照互动").navigation();
        room.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, shot, "comment").commitAllowingStateLoss();
        StartApp.idle(1);
        List<Bitmap> frames = new ArrayList<>();
        shot.setOnShootListener(new VideoShotDialogFragment.OnShootListener() {
            @Override
            public void onShoot() {
                Bitmap frame = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
                frame.eraseColor(frames.isEmpty() ? Color.BLUE : Color.RED);
                frames.add(frame);
                if (frames.size() == 1) shot.sendBitmap(frame); // the second frame comes later, as the player's snapshot does
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onUploadSuccess(String url) {
            }
        });
        shot.show();
        StartApp.tap(shot.getView().findViewById(R.id.shot_shootId));
        StartApp.idle(2);
        View photo = shot.getView().findViewById(R.id.shot_imgId);
        assertEquals(Color.BLUE, pixelAt(photo));

        StartApp.tap(shot.getView().findViewById(R.id.shot_retry));
        pixelAt(photo); // the screen is drawn again while the next frame is taken
        shot.sendBitmap(frames.get(1));
        StartApp.idle(2);
        assertEquals(Color.RED, pixelAt(photo));
    }

    /** Draws the window as the screen does and reads the colour at the middle of the view. */
    private static int pixelAt(View view) {
        View root = view.getRootView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return screen.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }
}
