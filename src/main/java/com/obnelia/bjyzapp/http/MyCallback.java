/*
 * Turns Retrofit's Callback for ReturnReslut responses into two abstract hooks, onMyResponse and
 * onMyFailure, that subclasses implement. Each Retrofit callback passes its arguments straight to
 * the matching hook. After a response, the body's code, result and message are also written to the
 * log, but only while EApplication.isDebug is true.
 */
package com.obnelia.bjyzapp.http;

import android.content.Context;
import android.util.Log;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.obnelia.bjyzapp.base.EApplication;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.view.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T>  implements Callback<ReturnReslut> {
       public MyCallback(){


        }
    public MyCallback(Context context){
    }

        public MyCallback(boolean isShowDialog,Context context){
        }

        boolean  isShowDialog=true;
        LoadingDialog loadingDialog;
        private ArcConfiguration arcConfiguration;
        private SimpleArcDialog mDialog;
   public abstract void onMyResponse(Call<T> call, Response<ReturnReslut> response);
   public abstract void onMyFailure(Call<ReturnReslut> call, Throwable t);


    @Override
    public void onResponse(Call call, Response response) {
      // The subclass hook runs first, so an exception thrown from onMyResponse skips the debug
      // logging below.
      onMyResponse(call,response);

        if (EApplication.isDebug) {
            logForRequest(response);
        }

    }

    @Override
    public void onFailure(Call<ReturnReslut> call, Throwable t) {
        onMyFailure(call,t);

    }

    private void logForRequest(Response<ReturnReslut> response) {
        // Any exception raised while reading the body, such as the null body Retrofit gives for an
        // error response, is caught and printed, so logging cannot break the callback.
        try {

            Log.e("u_she_http","========http'log=======");
            Log.e("u_she_http","body : "+response.body().toString());
            Log.e("u_she_http","code : "+response.body().getCode());
            Log.e("u_she_http","Result : "+response.body().getResult().toString());
            Log.e("u_she_http","Msg : "+response.body().getMsg());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
