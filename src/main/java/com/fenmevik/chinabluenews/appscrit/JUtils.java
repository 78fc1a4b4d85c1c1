package com.fenmevik.chinabluenews.appscrit;

import com.xinlan.utilstools.MD5Utls;

/**
 * Access to the app's keys (see JAppData) and the signature of the token request.
 */
public class JUtils {

    /**
     * The app secret; sent RSA-encrypted with the server's public key as appSecretSign.
     */
    private static final String APP_ATS = "3493decd7a08b56c5ebdadb3f115b95e";

    /**
     * Private key (PKCS#8, Base64) of the app key pair; the server encrypts the token with its
     * public half.
     */
    private static final String APP_PTSK = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAKeZYY2kSLm+70cQfQp4sqyBVkj+6AvFfnvhX9Om6yH25UtsxvO8aFy5E2Nj5zXIY0mievoDfoxO9uhM+SB+8rwOPiZ2Oc8tviLx5xPXdVKQgrRvbLRtw3u+Jf3pn6+q85DZevU9KbXMlLYKm2TSoOgNV9lUNFq+bOXpocPmrpH9AgMBAAECgYARQG6UP+bkh8zlicL1QvtRWnbhSKvmGkwswEQ26yWk918e5nGMQUaU1NA0GOKB3MCrobf66EUseCxeOR4jxC2EFyz/r6BRzwAdZ9LgfdrbphaHRxhk+zC6Ztu5sxwDLcABZW2twgTjM8kTSvUdxEbNvWK7WtrIsCdXGASw7MmGgQJBAOWEPct8c5vD7iG+wtTLBHO8Xlp1dA6mjcei8NLgLJcT7lfM25zNOeU0Nl8fksdvQB57Q3Rr6EIFlhrgt3Su4Q0CQQC68CRzLthLZW7gY4EGfBpQmwXy+fsX7sy8XsBTUx7TsiEMTYOqbllrzm6q79bZKAQ3ZrCHlerSnwxvgwFO6tixAkEA2T+thnlMrPpu474/iVCJ7Es3PITE0EFTHs7bCaBsVKznBHDCx89yp8QeWzf1pZVmqfOfTAoAFM5Y4SQoQuht2QJBAKxEpLJolvZUEStDRyGct/tUANV6vIO/knh8sKuYy622V3Io9I7Yhhss7xsjTlBr6gbL4R3xb6aM3z7b8RayoOECQQDaLNpLO+zpGOlFBbHK5kFQrBOwQVFVWPpzL/R805q1EBO2PslJQjB8G1mvOqK9b/2yjJCfOEeHHEgQgDqufkj2";

    public static String getAppATS(boolean debug) {
        return APP_ATS;
    }

    public static String getAppPTSK(boolean debug) {
        return APP_PTSK;
    }

    public static String getAppSPTSK(boolean debug) {
        return JAppData.appSPTSK(debug);
    }

    /**
     * Signature of the token request: MD5 of appKey + appSecretSign + uuid.
     */
    public static String getSi(String appKey, String appSecretSign, String uuid) {
        return MD5Utls.encodeByMD5(appKey + appSecretSign + uuid);
    }
}
