/*
 * Converts between bytes and Base64 text in two ways: the Android Base64 class handles file and
 * string conversion, and a hand-written codec uses the static codes and alphabet tables filled in
 * once at class load. It also re-encodes a bitmap as JPEG at falling quality and writes the bytes
 * to a file. encode(byte[]) packs each 3 input bytes into 4 alphabet characters. decode(char[])
 * first counts the usable characters to size its output, then streams 6-bit values back into
 * bytes.
 */
package com.obnelia.bjyzapp.utils;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.Toast;

import com.obnelia.bjyzapp.base.EApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Base64Utils {
  //字符到 6 个 bit 值的映射表，不属于 Base64 字母表的字符为 -1
  private static byte[] codes = new byte[256];
  /**
   * Index 64 is '=', which encode writes for each missing byte of a final short group; codes never
   * maps '=', so decode skips it.
   */
  private static char[] alphabet =    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();

  static {
    for (int i = 0; i < 256; i++) {
      codes[i] = -1;
    }
    for (int i = 'A'; i <= 'Z'; i++) {
      codes[i] = (byte) (i - 'A');
    }
    for (int i = 'a'; i <= 'z'; i++) {
      codes[i] = (byte) (26 + i - 'a');
    }
    for (int i = '0'; i <= '9'; i++) {
      codes[i] = (byte) (52 + i - '0');
    }
    codes['+'] = 62;
    codes['/'] = 63;
  }

  public static byte[] deCode(String objCode) throws IOException {
    byte[] bytesOfImage = null;
    if (objCode != null) {
      // A null input yields null without calling the decoder.
      bytesOfImage = Base64.decode(objCode, Base64.DEFAULT);
    }
    return bytesOfImage;
  }

  public static String enCode(String filePath) throws IOException {
    File file = new File(filePath);
    String encoded = getImageBease64Code(file);
    return encoded;
  }

  public static String getImageBease64Code(File file) {
    String imageCode = null;
    FileInputStream inputStream = null;
    try {
      inputStream = new FileInputStream(file);
      //创建一个Buffer字符串
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      //每次读取的字符串长度，如果为-1，代表全部读取完毕
      int len = 0;
      //使用一个字节数组作为缓存区
      byte[] buffer = new byte[1024];
      while ((len = inputStream.read(buffer)) != -1) {
        //将一个字节数组输出流写入字节数组缓存区
        outputStream.write(buffer, 0, len);
      }
      //将流转换成字节数组
      byte[] bytes = outputStream.toByteArray();
      // Any failure while reading is caught below, so callers get null instead of an exception;
      // DEFAULT output is broken into lines.
      imageCode = Base64.encodeToString(bytes, Base64.DEFAULT);
    } catch (Exception e) {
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
    return imageCode;
  }


  /**
   * 压缩图片
   *
   * @param bitmap
   */
  public static Bitmap compressImage(Bitmap bitmap, String absoluteFilePath) {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      if (bitmap == null) {
        Toast.makeText(EApplication.getContext(), "暂不支持本图片,请更换", Toast.LENGTH_SHORT).show();
        return null;
      }
      int quality = 100;
      bitmap.compress(Bitmap.CompressFormat.JPEG,
          quality, //jpg 的压缩是质量的格式
          baos);
      // Halves the quality until the JPEG is at most 500 whole kilobytes or the quality reaches 1.
      // The sequence is 100, 50, 25, 12, 6, 3, 1, so there are at most six extra passes.
      while(baos.toByteArray().length/1024 > 500 && quality > 1){
        // reset drops the previous attempt, so only the latest compression is measured and
        // written.
        baos.reset();
        quality /=2;
        bitmap.compress(Bitmap.CompressFormat.JPEG,
            quality, //jpg 的压缩是质量的格式
            baos);
      }

      File file = new File(absoluteFilePath);
      FileOutputStream fos = new FileOutputStream(file);
      fos.write(baos.toByteArray());
      fos.flush();
      fos.close();
      // The file holds the compressed JPEG bytes, while the returned bitmap is the input object
      // itself.
      return bitmap;
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  //state 0
  //这样就可以转换成 Base64 编码了
  public static String encode(String input) {
    // getBytes here and new String in decode both use the platform default charset.
    return new String(encode(input.getBytes()));
  }


  //state 1
  //Java 中的 int 是 32 位的，3 个字节刚好是 24 位。对 Ascii 码做与运算。
  //两次位移运算之后，就是再次取得计算后的 6 个 bit 的最大值了，所以我们需要一个char[] ，用来放置这些从byte[]数据转换出来的 6 bit的数据。
  //
  // 这个值也刚好就是 char[]的 index(0-63)，也就是我们要转换的 Base64 编码
  public static char[] encode(byte[] input) {
    // Every 3 input bytes, or a final 1 or 2, become 4 characters: 4 bytes give ((4+2)/3)*4 = 8.
    char[] b64 = new char[((input.length + 2) / 3) * 4];

    for (int i = 0, k = 0; i < input.length; ) {
      boolean b1 = false;
      boolean b2 = false;

      int octet_a = input[i++] & 0xff;
      int octet_b = 0;

      if (i < input.length) {
        octet_b = input[i++] & 0xff;
        b1 = true;
      }

      int octet_c = 0;

      if (i < input.length) {
        octet_c = input[i++] & 0xff;
        b2 = true;
      }

      // For "Ma" (77, 97), triple is 0x4D6100. Its 6-bit groups 19, 22, 4, 0 give "TWE", and
      // because b2 is false the last character is '='.
      int triple = (octet_a << 8 | octet_b) << 8 | octet_c;

      b64[k + 3] = alphabet[b2 ? triple & 0x3f : 64];
      triple >>= 6;
      b64[k + 2] = alphabet[b1 ? triple & 0x3f : 64];
      triple >>= 6;
      b64[k + 1] = alphabet[triple & 0x3f];
      triple >>= 6;
      b64[k + 0] = alphabet[triple & 0x3f];

      k += 4;
    }

    return b64;
  }

  public static String decode(String encoded) {
    return new String(decode(encoded.toCharArray()));
  }

  //state 2
  //这里，需要把编码后再转回去。那么首先，把编码后的字符串转换成 char[]，然后遍历之后的，codes[a[i]] 是转换成 0~63 区间的值的运算，因为 6bit 可以表示最大值为 63，
  //
  // A-Z = 0-25, a-z = 26-51, 0-9 = 52-61, + = 62, / = 63。
  public static byte[] decode(char[] encoded) {
    int length = encoded.length;

    //不属于 Base64 字母表的字符（包括 = 补位）不计入长度
    for (int i = 0; i < encoded.length; i++) {
      // Characters above 255 would index past the 256-entry table, so they count as invalid
      // without a lookup.
      if (encoded[i] > 255 || codes[encoded[i]] < 0) {
        --length;
      }
    }

    // Each full group of 4 yields 3 bytes, a leftover 3 yields 2 and a leftover 2 yields 1. "TWE="
    // has 3 usable characters, giving 2 bytes. A leftover 1 carries only 6 bits and adds none.
    int decodedLength = (length / 4) * 3;
    int remainder = length % 4;
    if (remainder == 3) {
      decodedLength += 2;
    }
    if (remainder == 2) {
      decodedLength++;
    }

    byte[] decoded = new byte[decodedLength];

    int k = 0;
    int accum = 0;
    int shift = 0;

    for (int i = 0; i < encoded.length; i++) {
      byte value = encoded[i] > 255 ? -1 : codes[encoded[i]];
      if (value >= 0) {
        shift += 6;
        // Bits pushed past the top of the int are lost harmlessly, because only the low shift+8
        // bits are ever read.
        accum = accum << 6 | value;
        if (shift >= 8) {
          shift -= 8;
          // For "TWE": after W, shift is 12, so byte 77 is emitted and shift drops to 4. After E,
          // shift is 10, so byte 97 is emitted and 2 unused bits remain.
          decoded[k++] = (byte) ((accum >> shift) & 0xff);
        }
      }
    }

    // Both passes use the same validity test, and 6 bits per character floored to whole bytes
    // matches the size formula above, so this Error fires only if the two rules diverge.
    if (k != decodedLength) {
      throw new Error("Miscalculated data length (wrote " + k + " instead of " + decodedLength + ")");
    }

    return decoded;
  }

}
