/*
 * Encodes text as a Code 128 matrix with ZXing and paints it pixel by pixel into a bitmap.
 */
package cn.talvilia.zxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws Code 128 barcodes.
 */
public class BarcodeUtils {

    /**
     * A black-on-white barcode of the contents; with quietZone a blank margin is kept on both
     * sides. Gives null when the contents cannot be encoded.
     */
    public static Bitmap createBarcode(Context context, String contents, int width, int height, boolean quietZone) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The margin hint is 10 with quietZone and 0 without; the writer applies it to the sides.
        hints.put(EncodeHintType.MARGIN, quietZone ? 10 : 0);
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The matrix can be larger than requested when the code needs more room than the width
        // allows, so the bitmap takes the matrix's own size.
        width = matrix.getWidth();
        height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order: index y*width+x holds the pixel at column x, row y.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
