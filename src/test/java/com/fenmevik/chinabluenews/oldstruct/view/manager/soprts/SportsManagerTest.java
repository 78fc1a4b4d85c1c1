package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.user.UserIntegrationActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import standin.StandInServer;

/**
 * Steps for points: the app's start takes the step counter's first reading of the day as the baseline; the
 * points centre's step task, opened later, shows the steps walked since and, at 5000 or more, earns the task's points.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SportsManagerTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    private static TextView text(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sends the counter's total once the app listens to it. */
    private static void walk(SensorManager sensors, Sensor counter, float total) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(sensors).getListeners().isEmpty(); i++) StartApp.idle(1);
        assertTrue("step counter asked", !shadowOf(sensors).getListeners().isEmpty());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{total}).build());
    }

    private static String score() throws InterruptedException {
        UserIntegrationActivity points = Robolectric.buildActivity(UserIntegrationActivity.class).setup().get();
        TextView total = points.findViewById(R.id.integrationHistory);
        for (int i = 0; i < 100 && !total.getText().toString().startsWith("累计获得积分："); i++) StartApp.idle(1);
        return total.getText().toString();
    }

    @Test
    public void stepsSinceTheBaselineEarnPoints() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        SignIn.as("13800002516");

        // the app's start: the counter's total since boot, 1000, is today's baseline
        Robolectric.buildActivity(MainActivity.class).setup();
        walk(sensors, counter, 1000);
        StartApp.idle(2);

        // the points centre's step task: 7000 since boot is 6000 today, which earns the task's 10 points
        String before = score();
        StartApp.idle(2);
        // SportsManager takes one step request a second (BtnClickUtils "sports"): this page's row asks after that
        Thread.sleep(1000);
        UserIntegrationActivity points = Robolectric.buildActivity(UserIntegrationActivity.class).setup().get();
        // the step task's row asks the counter once it is bound: the steps are sent after that
        for (int i = 0; i < 100 && text(points.getWindow().getDecorView(), "累计步数") == null; i++) StartApp.idle(1);
        StartApp.idle(2);
        walk(sensors, counter, 7000);
        TextView steps = null;
        for (int i = 0; i < 100 && (steps == null || !steps.getText().toString().equals("今日步数6000")); i++) {
            StartApp.idle(1);
            steps = text(points.getWindow().getDecorView(), "今日步数");
        }
        assertEquals("今日步数6000", steps.getText().toString());
        int earned = Integer.parseInt(before.replaceAll("\\D", "")) + 10;
        String after = score();
        for (int i = 0; i < 20 && !after.equals("累计获得积分：" + earned); i++) after = score();
        assertEquals("累计获得积分：" + earned, after);
    }
}
