// Stand-in for the Aliyun SDK's tbrest Base64 helper: over android.util.Base64.
package com.alibaba.sdk.android.tbrest.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Base64 {

    /** The file's bytes as one line of Base64. */
    public static String encodeFromFile(String path) throws IOException {
        return android.util.Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String s) throws IOException {
        try {
            return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
