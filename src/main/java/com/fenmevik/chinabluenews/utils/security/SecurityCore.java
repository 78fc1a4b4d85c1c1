package com.fenmevik.chinabluenews.utils.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decryption of personal data the server sends encrypted: AES-256-CBC (PKCS5 padding), the key being
 * the SHA-256 of the key text, the data Base64 of the 16-byte IV followed by the cipher text.
 */
public class SecurityCore {

    public static String AES256CBCStringDecoding(String data, String key) throws Exception {
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(Arrays.copyOfRange(bytes, 0, 16)));
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
    }
}
