package com.fenmevik.chinabluenews.appscrit;

/**
 * The app's keys for the backend. The server holds the matching private key of the server key
 * pair and the public key of the app key pair.
 */
public class JAppData {

    /**
     * Public key (X.509, Base64) of the server key pair: what the app sends encrypted, and the
     * secret part of every request signature.
     */
    private static final String APP_SPTSK = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjm/kLYKBz2rzOsNV+RMLe4reEdhxwn09D0yGO3xnqPWuRdKMuFHESl5Vugej0lM9YLZRNEXK3bEZ6h6XK4Yk9429PH3/zGcoyBYU4aw5YUfmOP/tkhl9TeeswZtevJG5xVpOMe3Z+f+q43PaLvqzPPT/9Dt08AvHlZfjdgY2ehQIDAQAB";

    /**
     * Secret appended to the quiz answer signature.
     */
    private static final String ANSWER_DATA = "70dc332d775a5e7d85f67c3efb26c605";

    public static String appSPTSK(boolean debug) {
        return APP_SPTSK;
    }

    public static String answerData() {
        return ANSWER_DATA;
    }
}
