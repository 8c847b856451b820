/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): the options of one picture selection; forResult starts the (screenless) PictureSelectorActivity for a result. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {

    static final String EXTRA_MAX = "max_select_num";
    static final String EXTRA_MIN = "min_select_num";
    static final String EXTRA_COMPRESS = "is_compress";
    static final String EXTRA_QUALITY = "compress_quality";
    static final String EXTRA_MIN_COMPRESS_KB = "minimum_compress_size";
    static final String EXTRA_RETURN_EMPTY = "return_empty";

    private final Activity activity;
    private final int chooseMode;
    private ImageEngine imageEngine;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private boolean returnEmpty;
    private boolean compress;
    private int compressQuality = 80;
    private int minimumCompressSize = 100;
    private boolean weChatStyle;
    private boolean useCustomCamera;
    private int imageSpanCount = 4;
    private boolean closeAndroidQChangeWH;
    private boolean closeAndroidQChangeVideoWH;
    private int requestedOrientation;
    private boolean singleDirectReturn;
    private boolean previewImage;
    private boolean camera;
    private boolean zoomAnim;
    private boolean synOrAsy;
    private int cutOutQuality;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    /**
     * The engine is only kept here and nothing reads it; PictureSelector uses it to load the
     * gallery thumbnails.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean useCustomCamera) {
        this.useCustomCamera = useCustomCamera;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** Whether confirming with nothing picked still returns a (empty) result. */
    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        this.returnEmpty = returnEmpty;
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean close) {
        this.closeAndroidQChangeWH = close;
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean close) {
        this.closeAndroidQChangeVideoWH = close;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) {
        this.singleDirectReturn = singleDirectReturn;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    /**
     * Stored only; in PictureSelector this adds a camera tile to the gallery grid.
     */
    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** JPEG quality (0-100) of compressed copies. */
    public PictureSelectionModel compressQuality(int quality) {
        this.compressQuality = quality;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        this.cutOutQuality = quality;
        return this;
    }

    /** Pictures smaller than this many KB are not re-encoded. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /** Starts the selection; the picked pictures come back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        // Only the count limits, the compression settings and the return-empty switch reach the
        // activity. The other options, including chooseMode, style, camera, preview, orientation
        // and span count, are kept but never passed on, while PictureSelector applies each of
        // them.
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MAX, selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum);
        intent.putExtra(EXTRA_MIN, minSelectNum);
        intent.putExtra(EXTRA_COMPRESS, compress);
        intent.putExtra(EXTRA_QUALITY, compressQuality);
        intent.putExtra(EXTRA_MIN_COMPRESS_KB, minimumCompressSize);
        intent.putExtra(EXTRA_RETURN_EMPTY, returnEmpty);
        activity.startActivityForResult(intent, requestCode);
    }
}
