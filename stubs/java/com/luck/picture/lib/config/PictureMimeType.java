/* Stand-in for PictureSelector 2.x (com.luck.picture.lib.config): the kinds of media a gallery can list. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Still images. */
    public static int ofImage() {
        return 1;
    }
}
