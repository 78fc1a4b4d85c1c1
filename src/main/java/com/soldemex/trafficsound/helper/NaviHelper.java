/*
 * Keeps one listener and one speech synthesizer, shared through static fields. init creates and
 * configures the synthesizer once, and guidance text from the navigation engine is spoken through
 * it while it exists. release stops the current speech. destroy also frees the synthesizer and
 * clears the statics and the instance, so the next getInstance and init build everything again.
 */
package com.soldemex.trafficsound.helper;

import android.content.Context;

import com.amap.api.navi.SimpleNaviListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;

/**
 * Speaks the navigation engine's guidance with the speech synthesizer (one for the app, both
 * static names). The app's own road announcements cut in: onBroadcastStart stops the guidance
 * being spoken.
 */
public class NaviHelper extends SimpleNaviListener {

    public static SpeechSynthesizer synthesizer;
    public static SpeechSynthesizer speechSynthesizer;
    private static NaviHelper instance;

    private final Context context;

    private NaviHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the instance on first call and keeps it until destroy.
     */
    public static NaviHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NaviHelper(context);
        }
        return instance;
    }

    /**
     * Does nothing if a synthesizer already exists. Otherwise it sets the cloud engine, the voice,
     * a speed of 50 and a volume of 80, then stores the same object under the second static name.
     */
    public void init() {
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(context, null);
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            synthesizer.setParameter(SpeechConstant.SPEED, "50");
            synthesizer.setParameter(SpeechConstant.VOLUME, "80");
            speechSynthesizer = synthesizer;
        }
    }

    /**
     * The type argument is ignored; this form forwards to the text-only callback.
     */
    @Override
    public void onGetNavigationText(int type, String text) {
        onGetNavigationText(text);
    }

    @Override
    public void onGetNavigationText(String text) {
        if (synthesizer != null) {
            synthesizer.startSpeaking(text, null);
        }
    }

    public void onBroadcastStart() {
        release();
    }

    /**
     * Stops the guidance being spoken.
     */
    public void release() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * Stops speech before destroying the synthesizer, and clears both static names so neither
     * points at the destroyed object.
     */
    public void destroy() {
        release();
        if (synthesizer != null) {
            synthesizer.destroy();
        }
        // Clearing the instance as well makes a later getInstance build a new listener.
        synthesizer = null;
        speechSynthesizer = null;
        instance = null;
    }
}
