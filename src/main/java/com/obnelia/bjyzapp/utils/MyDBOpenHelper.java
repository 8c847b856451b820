package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 城市数据库：第一次打开时建表 ChinaCities (id_ 城市ID, name_ 城市名称)，
 * 数据来自 assets 中的 cities.csv (每行 "城市ID,城市名称")
 */
public class MyDBOpenHelper extends SQLiteOpenHelper {

    private static final String CITIES_ASSET = "cities.csv";

    private final Context mContext;

    public MyDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ChinaCities (id_ INTEGER PRIMARY KEY, name_ TEXT NOT NULL)");
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(CITIES_ASSET), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                String[] parts = line.split(",", 2);
                db.execSQL("INSERT INTO ChinaCities (id_, name_) VALUES (?, ?)",
                        new Object[]{Integer.valueOf(parts[0].trim()), parts[1].trim()});
            }
        } catch (IOException e) {
            LogUtil.e("cities--->" + e.toString());
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只有版本 1
    }
}
