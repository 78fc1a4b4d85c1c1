/*
 * Reads an entire input stream into a UTF-8 string and closes the stream afterwards.
 */
package com.xinlan.utilstools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers.
 */
public class IOUtils {

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String readString(InputStream in) throws IOException {
        // A null stream gives null instead of an exception.
        if (in == null) {
            return null;
        }
        // Declaring the caller's stream as a resource makes try-with-resources close it, even when
        // a read throws.
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once at the end keeps a multi-byte character from being split across two 8
            // KB buffer reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
