/*
 * Reads text out of streams: either the first entry of a zip archive or an entire plain stream,
 * decoded with the platform default charset, which is UTF-8 on Android.
 */
package cn.talvilia.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    static final String TAG = "ZipUtils";

    private static byte[] readEntryBytes(InflaterInputStream infin) {
        ByteArrayOutputStream out;
        int buff_size = 1024;
        byte[] buff = new byte[buff_size];
        int rc = 0;
        byte[] bytes = null;
        try {
            out = new ByteArrayOutputStream();
            // On a ZipInputStream, read returns -1 at the end of the current entry, so only that
            // entry's bytes are collected.
            while ((rc = infin.read(buff, 0, buff_size)) != -1) {
                out.write(buff, 0, rc);
            }
            bytes = out.toByteArray();

            out.close();

        } catch (IOException e) {
            // The failure is logged and null is returned; readFirstEntry turns that null into an
            // IOException naming the entry.
            Log.e(TAG, "getEntryByte IOException:" + e.getMessage());
        }
        return bytes;
    }

    public static String readFirstEntry(InputStream inputStream) throws IOException {
        ZipInputStream zis = new ZipInputStream(inputStream);
        ZipEntry entry = zis.getNextEntry();
        if (entry != null) {
            byte[] bytes = readEntryBytes(zis);
            if (bytes == null) {
                throw new IOException("Failed to read zip entry: " + entry.getName());
            }
            return new String(bytes);
        }
        // An archive with no entries gives null rather than an empty string.
        return null;
    }

    public static String readStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int rc = 0;
        while ((rc = inputStream.read(b)) != -1) {
            baos.write(b, 0, rc);
        }
        // The caller's stream is closed here once it has been fully read.
        inputStream.close();
        return new String(baos.toByteArray());
    }
}
