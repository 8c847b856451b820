/* Stand-in for PictureSelector 2.x (com.luck.picture.lib.config): request code and selection modes. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of a picture selection. */
    public static final int CHOOSE_REQUEST = 188;
    /** One picture. */
    public static final int SINGLE = 1;
    /** Several pictures, up to maxSelectNum. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
