/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): the gallery screen without a screen; it returns the host's PictureSelector.userChoice (up to the allowed count), compressed when asked, as RESULT_OK, or cancels when nothing is picked. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    /**
     * Unlike the library's gallery screen, which lists the device's pictures for the user to
     * choose from, this shows nothing: it takes paths from PictureSelector.userChoice, sets a
     * result and finishes within onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent options = getIntent();
        int max = options.getIntExtra(PictureSelectionModel.EXTRA_MAX, 1);
        int min = options.getIntExtra(PictureSelectionModel.EXTRA_MIN, 0);
        boolean compress = options.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);
        int quality = options.getIntExtra(PictureSelectionModel.EXTRA_QUALITY, 80);
        int minCompressKb = options.getIntExtra(PictureSelectionModel.EXTRA_MIN_COMPRESS_KB, 100);
        boolean returnEmpty = options.getBooleanExtra(PictureSelectionModel.EXTRA_RETURN_EMPTY, false);

        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : PictureSelector.userChoice) {
            if (picked.size() >= max) {
                break;
            }
            picked.add(toMedia(path, compress, quality, minCompressKb, picked.size()));
        }
        if (picked.size() < Math.max(min, 1) && !(picked.isEmpty() && returnEmpty)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        }
        finish();
    }

    private LocalMedia toMedia(String path, boolean compress, int quality, int minCompressKb, int index) {
        File file = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        String compressPath = null;
        if (compress) {
            compressPath = path;
            if (file.length() > minCompressKb * 1024L) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    File out = new File(getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
                    try (FileOutputStream stream = new FileOutputStream(out)) {
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                            compressPath = out.getAbsolutePath();
                        }
                    } catch (IOException e) {
                        compressPath = path;
                    }
                }
            }
        }
        return new LocalMedia(path, compressPath, file.length(), Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
    }
}
