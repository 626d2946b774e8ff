/*
 * Shrinks an image file in place until its JPEG encoding fits a byte limit, halving the bitmap's
 * size each round. compressFileToSize decodes the file and calls scaleAndCompress repeatedly. Each
 * call draws the previous bitmap into a new one of the target size, recycles the previous one, and
 * JPEG-encodes at quality 100 into a buffer shared across rounds.
 */
package cn.talvilia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapCompressor {
    /**
     * 压缩文件到指定大小
     */
    public static void compressFileToSize(File file, final long size) {
        // Files at or under size bytes are left untouched.
        if (file.length() > size) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int width = options.outWidth / 2;
            int height = options.outHeight / 2;
            //从一半尺寸开始压缩
            final int quality = 100;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap = scaleAndCompress(bitmap, width, height, os, quality);

            int i = 0;
            //逐次将尺寸减半，最多再压缩11次
            while (os.size() > size && i <= 10) {
                width /= 2;
                height /= 2;
                i++;
                // Clearing the buffer keeps only the latest encoding; e.g. a 4000×3000 photo is
                // tried at 2000×1500, then 1000×750, and so on.
                os.reset();
                bitmap = scaleAndCompress(bitmap, width, height, os, quality);
            }
            //写回原文件
            try {
                // The last encoding is written even if it still exceeds size, and the file becomes
                // JPEG whatever its earlier format.
                FileOutputStream result = new FileOutputStream(file);
                result.write(os.toByteArray());
                result.flush();
                result.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 缩放和压缩位图
     */
    private static Bitmap scaleAndCompress(Bitmap originalBitmap, int newWidth, int newHeight, ByteArrayOutputStream os, int quality) {
        Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(originalBitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        return bitmap;
    }
}
