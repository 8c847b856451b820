/*
 * Measures a file, or a directory with everything under it, and converts the byte total to the
 * requested unit, rounded to two decimals.
 */
package com.obnelia.bjyzapp.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;//B
    public static final int SIZETYPE_KB = 2;//KB
    public static final int SIZETYPE_MB = 3;//MB
    public static final int SIZETYPE_GB = 4;//GB

    /**
     * 文件或文件夹 (含其中所有文件) 的大小，按 sizeType 换算，保留两位小数
     *
     * @param filePath 路径
     * @param sizeType 1 B, 2 KB, 3 MB, 4 GB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // A path that does not exist counts as 0 bytes, because File.length returns 0 for it.
        long size = getSize(new File(filePath));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024.0;
                break;
            case SIZETYPE_MB:
                value = size / 1048576.0;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824.0;
                break;
            // SIZETYPE_B and any unknown type both return the size in bytes.
            default:
                value = size;
                break;
        }
        // Rounds HALF_UP to two decimals. 1536 bytes as KB is 1.5; 1500 bytes is 1.46484375, which
        // gives 1.46.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, and such a directory adds 0.
            if (files != null) {
                for (File child : files) {
                    size += getSize(child);
                }
            }
            return size;
        }
        return file.length();
    }
}
