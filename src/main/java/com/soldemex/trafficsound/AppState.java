package com.soldemex.trafficsound;

/**
 * Process-wide state of the older app: the located province and city, and the back-press timing
 * of the main screen.
 */
public class AppState {

    public static String province;
    public static String city;

    public static long lastBackPressTime;
    /**
     * A second back press within this many ms leaves the app.
     */
    public static long backPressInterval = 2000;

    /**
     * Recording folder and file, under the storage root.
     */
    public static final String VOICE_FOLDER = "/trafficsound/voice/";
    public static final String VOICE_PATH = VOICE_FOLDER + "voice.amr";

    public static final String platform = "android";
    public static final String channel = "official";
}
