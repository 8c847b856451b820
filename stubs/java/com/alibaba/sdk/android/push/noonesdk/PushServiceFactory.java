/* Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push.noonesdk): the push service; registration always succeeds and the device id is a random id kept in the app's files. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushServiceFactory {

    private static final String DEVICE_ID_FILE = "push_device_id";
    private static PushService sService;

    public static void init(Context context) {
        if (sService == null) {
            sService = new PushService(context.getApplicationContext());
        }
    }

    public static CloudPushService getCloudPushService() {
        return sService;
    }

    private static class PushService implements CloudPushService {
        private final Context context;
        private String deviceId;

        PushService(Context context) {
            this.context = context;
        }

        /** Reports success on the main thread after this returns. */
        @Override
        public void register(Context context, final CommonCallback callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess("success");
                }
            });
        }

        /** Same value for every call on this installation: created once, then read from a file. */
        @Override
        public synchronized String getDeviceId() {
            if (deviceId != null) {
                return deviceId;
            }
            File file = new File(context.getFilesDir(), DEVICE_ID_FILE);
            try {
                if (file.exists()) {
                    byte[] bytes = new byte[(int) file.length()];
                    try (FileInputStream in = new FileInputStream(file)) {
                        int read = 0;
                        while (read < bytes.length) {
                            int n = in.read(bytes, read, bytes.length - read);
                            if (n < 0) {
                                break;
                            }
                            read += n;
                        }
                    }
                    deviceId = new String(bytes, StandardCharsets.UTF_8).trim();
                }
                if (deviceId == null || deviceId.isEmpty()) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(deviceId.getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot keep the push device id", e);
            }
            return deviceId;
        }
    }
}
