/* Stand-in for IDCardCamera (com.wildma.idcardcamera.camera): device stand-in for the ID-card camera screen; it "takes" the photo the host put in front of it (photoPath) and returns it with result code 17, or cancels when there is none. */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {

    /**
     * The photo the camera takes: path of an image file, set by the host (whoever runs the app,
     * e.g. a test). null means the user leaves the camera without a photo.
     */
    public static String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = photoPath;
        if (path != null) {
            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
