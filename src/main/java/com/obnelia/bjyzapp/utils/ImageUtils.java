/*
 * Re-encodes a bitmap as JPEG, lowering the quality until the result fits the size limit, and
 * overwrites the given file with it.
 */
package com.obnelia.bjyzapp.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 识别前压缩照片：质量压缩到 200KB 以内，写回原文件
 */
public class ImageUtils {

    private static final int MAX_SIZE_KB = 200;

    public static void compressImage(Bitmap bitmap, String filePath) {
        // 照片读取失败 (不是图片) 时文件保持原样
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops in steps of 10 and stops at 10 even if the result is still too large.
        // Integer division lets up to 205,823 bytes pass, since 205,823 / 1024 is 200.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates the file. Write errors are only printed.
            fos = new FileOutputStream(filePath);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
