/* Stand-in for IDCardCamera (com.wildma.idcardcamera.camera): opens the ID-card camera (CameraActivity) for a result and reads the photo path out of that result. */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {

    /** Result code of a taken photo. */
    public static final int RESULT_CODE = 17;
    static final String TAKE_TYPE = "take_type";
    static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** type: which card side is shot (1 = front); it is also the request code. */
    public void openCamera(int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        activity.startActivityForResult(intent, type);
    }

    /** Path of the photo in a camera result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
