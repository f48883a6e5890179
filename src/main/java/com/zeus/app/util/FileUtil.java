/*
 * Reads a bundled asset wholly into memory and decodes it as UTF-8 text.
 */
package com.zeus.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bundled files.
 */
public class FileUtil {

    /**
     * The whole asset as UTF-8 text.
     */
    public static String readFile(Context context, String assetName) throws IOException {
        InputStream in = context.getAssets().open(assetName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1; a 3000-byte asset takes three
            // reads of 1024, 1024 and 952 bytes.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
