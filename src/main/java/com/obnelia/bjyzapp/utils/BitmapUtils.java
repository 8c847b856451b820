/*
 * Converts images between Bitmap, compressed bytes, Base64 text, data-URI strings and NV21 frames,
 * and rotates bitmaps. getPhoto prefixes imageToBase64's output with a JPEG data-URI header, and
 * base64UrlToBitmap strips that same 23-character header after URL-decoding. The NV21 path reads
 * ARGB pixels with getPixels and converts them using fixed-point arithmetic. nv21ToBitmap goes
 * back the other way through a JPEG round trip.
 */
package com.obnelia.bjyzapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Bitmap和Byte互相转化的工具类
 */
public class BitmapUtils {

    //Bitmap --->Byte
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect here.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();

    }

    //Byte --->Bitmap
    public static Bitmap Bytes2Bimap(byte[] b) {
        // An empty array returns null; decodeByteArray also returns null for bytes it cannot
        // decode.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }


    /**
     * arggb转nv21
     * @param mBitmap
     * @param width
     * @param height
     * @return
     */
    public static byte[] bitmapToNv21(Bitmap mBitmap, int width, int height) {
        // Only the top-left width x height region is converted, so the bitmap must be at least
        // that large; otherwise the method returns null.
        if (mBitmap == null || mBitmap.getWidth() < width || mBitmap.getHeight() < height) {
            return null;
        }
        int[] argb = new int[width * height];
        // The stride equals width, so rows land one after another with no gaps, which argbToNv21's
        // running index relies on.
        mBitmap.getPixels(argb, 0, width, 0, 0, width, height);

        byte[] nv21 = argbToNv21(argb, width, height);
        return nv21;
    }


    private static byte[] argbToNv21(int[] argb, int width, int height) {
        int frameSize = width * height;
        int yIndex = 0;
        // NV21 keeps a full Y plane of width*height bytes, then one interleaved V,U pair per 2x2
        // block. A 4x2 image takes 8 + 4 = 12 bytes.
        int uvIndex = frameSize;

        int r, g, b, y, u, v;
        int index = 0;
        int nv21Length = frameSize * 3 / 2;
        byte[] nv21 = new byte[nv21Length];

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                r = (argb[index] & 0x00ff0000) >> 16;
                g = (argb[index] & 0x0000ff00) >> 8;
                b = (argb[index] & 0x000000ff);

                // Fixed-point RGB-to-YUV: the coefficients are scaled by 256, +128 rounds and >>8
                // divides back. Y is offset by 16 and U and V by 128. White (255, 255, 255) gives
                // Y = 235 and U = V = 128.
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                // Values are clamped to 0-255 before the cast so out-of-range results don't wrap
                // around.
                nv21[yIndex++] = (byte) (y < 0 ? 0 : (y > 255 ? 255 : y));
                // Chroma is taken once per 2x2 block, from even rows and even running pixel
                // indices; the bound keeps the final pair inside the array.
                if (j % 2 == 0 && index % 2 == 0 && uvIndex <= nv21Length - 2) {
                    // V is written before U, which is the NV21 order.
                    nv21[uvIndex++] = (byte) (v < 0 ? 0 : (v > 255 ? 255 : v));
                    nv21[uvIndex++] = (byte) (u < 0 ? 0 : (u > 255 ? 255 : u));
                }
                index++;
            }
        }
        return nv21;
    }

    /**
     * bitmap转base64字符串
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // whole JPEG afterwards.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // JPEG at quality 100 is still lossy, and DEFAULT breaks the text into lines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 本地图片转base64字符串
     * @param imgPath
     * @return
     */
    public static String imageToBase64(String imgPath) {
        if (TextUtils.isEmpty(imgPath)){
            return null;
        }
        FileInputStream inputStream = null;
        byte[] data = null;
        String result = null;
        try {
            inputStream = new FileInputStream(imgPath);
            // The buffer is sized from available() and filled by a single read. NO_WRAP keeps the
            // Base64 on one line, unlike the DEFAULT-flag helpers.
            data = new byte[inputStream.available()];
            inputStream.read(data);
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * base64字符串转bitmap
     * @param base64
     * @return
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bitmapArray;
        // Expects bare Base64; unlike base64UrlToBitmap, it strips no data-URI prefix.
        bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }


    /**
     * base64字符串转bitmap
     * @param base64
     * @return
     */
    public static Bitmap base64UrlToBitmap(String base64) {
        byte[] bitmapArray;
        try {
            // substring(23) removes "data:image/jpeg;base64,", which is exactly 23 characters and
            // is the prefix getPhoto adds, so the input must carry that prefix.
            bitmapArray = Base64.decode
                    (URLDecoder.decode(base64, "UTF-8")
                            .substring(23), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取照片给后台
     * @param userSelectedImage
     * @return
     */
    public static String getPhoto(String userSelectedImage) {
        // Returns an empty string, not null, when the path is empty or the file cannot be read.
        String base64 = "";
        if (!TextUtils.isEmpty(userSelectedImage)) {
            String data = BitmapUtils.imageToBase64(userSelectedImage);
            if (data != null) {
                base64 = "data:image/jpeg;base64," + data;
            }
        }
        return base64;
    }

    /**
     * nv21转bitmap
     * @param nv21
     * @param width
     * @param height
     * @return
     */
    public static Bitmap nv21ToBitmap(byte[]nv21,int width,int height){
        Bitmap bitmap = null;
        try {
            YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The frame goes through a JPEG at quality 80, so the resulting bitmap is lossy; the
            // rect covers the whole frame.
            image.compressToJpeg(new Rect(0, 0, width, height), 80, stream);
            bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 旋转图片
     * @param bitmap
     * @param degrees
     * @return
     */
    public static Bitmap rotateToDegrees(Bitmap bitmap, float degrees) {
        Matrix m = new Matrix();
        m.reset();
        m.setRotate(degrees);
        // The output is sized to the bounding box of the rotated image, so 90 degrees swaps width
        // and height. filter=true smooths turns that are not right angles.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
