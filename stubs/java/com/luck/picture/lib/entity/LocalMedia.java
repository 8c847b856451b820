/* Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity): one picked picture: its path, size and, when compressed, the compressed copy. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;
    private final long size;
    private final int width;
    private final int height;

    /** compressPath null: not compressed. */
    public LocalMedia(String path, String compressPath, long size, int width, int height) {
        this.path = path;
        this.compressPath = compressPath;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    /** The file itself: pictures here are picked from local files. */
    public String getRealPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** Pictures are not cropped here. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    /** The "send original" option is not offered here. */
    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return null;
    }

    /** Local files need no sandbox copy, so there is no Android Q path. */
    public String getAndroidQToPath() {
        return null;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
