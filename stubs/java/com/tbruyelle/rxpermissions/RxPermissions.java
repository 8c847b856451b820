/* Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions): reports through an rx Observable whether all the permissions are granted, as the context's checkSelfPermission says; it shows no request dialog. */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** Emits once, on subscription: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
