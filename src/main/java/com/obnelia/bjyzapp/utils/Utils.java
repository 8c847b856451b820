/*
 * Static helpers shared by the app's screens: network service creation, failure toasts, date and
 * vote-time formatting, image downsampling before upload, SHA-256 hashing and cache clearing.
 * getApiServices first passes the base URL through serverUrl, so the optional bjyzapp.server
 * system property decides which host the Retrofit interface talks to. The rewritten URL is the key
 * of the apiServicesMap cache. Each service shares the OkHttpClient of DataServiceInstance and
 * delivers its callbacks through mainExecutor onto the main thread. scaleImage builds on
 * getCompressImage and writes into the app cache directory, and clearWebViewCache removes
 * directory trees through the recursive deleteFile.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.obnelia.bjyzapp.base.EApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 公共工具类：网络接口、时间格式、图片、提示信息等
 */
public class Utils {

    /**
     * 推送日志的缓存文字 (WelcomeActivity 启动时读入)
     */
    public static String logStringCache = "";

    /**
     * One ApiServices per base URL, all on the shared OkHttpClient of DataServiceInstance.
     */
    private static final Map<String, ApiServices> apiServicesMap = new ConcurrentHashMap<>();

    /**
     * Callbacks run on the main thread, where the screens touch their views.
     */
    private static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each command is posted to the main looper's queue, so it runs on a later pass of the
            // main loop even when execute is already called from the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * The two host prefixes serverUrl recognizes; a URL that starts with neither is never
     * rewritten.
     */
    private static final String SERVER_HOST_1 = "http://203.0.113.10:83";
    private static final String SERVER_HOST_2 = "http://203.0.113.1:83";

    /**
     * 服务器地址：系统属性 bjyzapp.server 设置时，把地址开头的 http://203.0.113.10:83 或
     * http://203.0.113.1:83 换成它；没有设置时原样返回。
     */
    public static String serverUrl(String url) {
        // The property is read on every call, so a value set while the app runs applies to the
        // next URL built.
        String server = System.getProperty("bjyzapp.server");
        if (server == null || server.length() == 0 || url == null) {
            return url;
        }
        // Only the prefix is swapped and the rest is kept: SERVER_HOST_1 + "/api/" becomes the
        // property value + "/api/".
        if (url.startsWith(SERVER_HOST_1)) {
            return server + url.substring(SERVER_HOST_1.length());
        }
        if (url.startsWith(SERVER_HOST_2)) {
            return server + url.substring(SERVER_HOST_2.length());
        }
        return url;
    }

    /**
     * 获取网络接口
     *
     * @param baseUrl 以 / 结尾的服务地址
     */
    public static ApiServices getApiServices(String baseUrl) {
        // The URL is rewritten before the lookup so the cache is keyed by the URL actually used; a
        // changed property gives a separately cached service.
        String url = serverUrl(baseUrl);
        ApiServices apiServices = apiServicesMap.get(url);
        // Retrofit's baseUrl rejects a URL whose path does not end in '/', hence the rule on the
        // parameter.
        if (apiServices == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(DataServiceInstance.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainExecutor)
                    .build();
            apiServices = retrofit.create(ApiServices.class);
            apiServicesMap.put(url, apiServices);
        }
        return apiServices;
    }

    /**
     * 服务器返回体为空时的提示
     *
     * @param httpCode http 状态码
     */
    public static void showWebErrorTipInActivity(Context context, int httpCode) {
        Toast.makeText(context, ConstantValue.ResponseCODEFAIL + "(" + httpCode + ")", Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络请求失败的提示
     */
    public static void showNetFailureMsg(Context context, Throwable t) {
        String msg;
        // A timeout shows NetTIMEOUT, a refused connection or unresolved host shows NetCrash, and
        // any other throwable falls back to ResponseCODEFAIL.
        if (t instanceof SocketTimeoutException) {
            msg = ConstantValue.NetTIMEOUT;
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            msg = ConstantValue.NetCrash;
        } else {
            msg = ConstantValue.ResponseCODEFAIL;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 密码规则：数字和字母组合，6到20位
     */
    public static boolean regex(String password) {
        // Two lookaheads reject a string of only digits or only letters, then the class allows
        // just ASCII letters and digits, 6 to 20 long: "abc123" passes, "123456" and "abcdef"
        // fail, "ab12" is too short, and "abc_123" fails on the underscore.
        return password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    }

    /**
     * 时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String longToDate(long time) {
        // Formats in the device's default time zone, with a new SimpleDateFormat on each call, so
        // no formatter instance is shared between callers.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * 时间戳转为 yyyy.MM.dd
     */
    public static String longToDate2(long time) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(time));
    }

    /**
     * 时间戳转为 yyyy-MM-dd (购房日期，提交给服务器)
     */
    public static String longToDate4(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * 时间戳的年份 yyyy
     */
    public static String longToDate_Year(long time) {
        return new SimpleDateFormat("yyyy").format(new Date(time));
    }

    /**
     * 投票开始/结束时间的简短写法 MM-dd HH:mm，后面接"开始"或"结束"；时间已过返回"已"（即"已结束"）
     */
    public static String getShortTime(long time) {
        // A time equal to now already counts as past.
        if (time <= System.currentTimeMillis()) {
            return "已";
        }
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 投票截止时间，前面接"投票"：未到时为"于MM-dd HH:mm截止"，已过为"已截止"
     */
    public static String getShortTime2(long time) {
        if (time <= System.currentTimeMillis()) {
            return "已截止";
        }
        return "于" + new SimpleDateFormat("MM-dd HH:mm").format(new Date(time)) + "截止";
    }

    /**
     * 投诉评价的满意度 (评价页的选项顺序：1 非常满意, 2 满意, 3 一般, 4 不满意)
     */
    public static String getComplaintStatus(int satisfaction) {
        // Any value outside 1 to 4 gives an empty string.
        switch (satisfaction) {
            case 1:
                return "非常满意";
            case 2:
                return "满意";
            case 3:
                return "一般";
            case 4:
                return "不满意";
            default:
                return "";
        }
    }

    /**
     * 带文字的加载框
     */
    public static SimpleArcDialog getInfoDialog(Context context, String text) {
        SimpleArcDialog dialog = new SimpleArcDialog(context);
        ArcConfiguration configuration = new ArcConfiguration(context);
        configuration.setText(text);
        dialog.setConfiguration(configuration);
        return dialog;
    }

    /**
     * 图片文件转 Base64
     */
    public static String getImageBease64Code(File file) {
        return Base64Utils.getImageBease64Code(file);
    }

    /**
     * 按要求的高宽缩小采样读取本地图片
     */
    public static Bitmap getCompressImage(String path, int requestHeight, int requestWidth) {
        // The first decode, with inJustDecodeBounds, only fills outHeight and outWidth without
        // allocating pixels; the second decode applies the chosen sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // The sample size doubles while one more halving would still leave the height or the width
        // at or above its request. For a 4000 high by 3000 wide image and a 1280 by 720 request:
        // 2000 ≥ 1280 gives 2; then 1000 < 1280 but 750 ≥ 720 gives 4; then 500 and 375 are both
        // below, so it stops at 4 and decodes about 1000 by 750. An unreadable file leaves both
        // sizes at -1, so the loop does not run and the second decode returns null.
        while (height / (inSampleSize * 2) >= requestHeight || width / (inSampleSize * 2) >= requestWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 上传前缩小图片：按 720x1280 采样读取，压缩为 jpg 存到缓存目录；读取失败返回 null
     */
    public static File scaleImage(String path) {
        // Height comes first, then width, so the bounds are 1280 high by 720 wide.
        Bitmap bitmap = getCompressImage(path, 1280, 720);
        if (bitmap == null) {
            return null;
        }
        // The name depends only on the source file's name, so a later image with the same name
        // overwrites the earlier scaled copy.
        File file = new File(EApplication.getContext().getCacheDir(), "scale_" + new File(path).getName() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block also runs after the successful return, so the stream is closed on
            // both paths.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * SHA-256 摘要，小写十六进制
     */
    public static String getSHA256(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = messageDigest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps the signed byte to 0..255 before the hex conversion, so
                // byte -1 gives "ff" and not "ffffffff". Byte 10 gives "a", which the padding
                // turns into "0a", so each of the 32 bytes adds exactly two characters, 64 in all.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 关闭软键盘
     */
    public static void closeBoard(Context context, EditText editText) {
        // hideSoftInputFromWindow needs the field's window token, so the field must already be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 清除 Glide 的磁盘缓存 (头像换了而地址不变时，重新加载新图)；磁盘操作在子线程进行
     *
     * @return 清除已开始
     */
    public static boolean clearCacheDiskSelf() {
        try {
            // Glide requires clearDiskCache to run off the main thread, so a main-thread caller
            // gets a new worker thread. A true result then only means that clearing has started.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(EApplication.getContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(EApplication.getContext()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除 WebView 的缓存
     */
    public static void clearWebViewCache(Context context) {
        try {
            // Deletes the WebView database files; a failure here is logged, and the directory
            // deletions below still run.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteFile(new File(context.getCacheDir(), "webviewCache"));
        // app_webview sits in the app's data directory, which is the parent of getFilesDir.
        deleteFile(new File(context.getFilesDir().getParentFile(), "app_webview"));
    }

    /**
     * Deletes depth-first: children go before their directory, because File.delete cannot remove a
     * directory that still has entries.
     */
    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 读取保存的推送日志文字
     */
    public static String getLogText(Context context) {
        // Reads the "log_text" preference, with "" when nothing has been saved.
        return SharedPreferencesUtil.getStringData(context, "log_text", "");
    }
}
