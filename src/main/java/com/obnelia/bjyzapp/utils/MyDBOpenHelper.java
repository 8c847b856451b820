package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 城市数据库 cities.db：随应用放在 assets 中，打开前由 SelectCityActivity 复制到应用的数据库目录，
 * 表 ChinaCities (id_ 城市ID, name_ 城市名称) 已在其中，版本为 1
 */
public class MyDBOpenHelper extends SQLiteOpenHelper {

    public MyDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 数据库是复制来的成品，不在这里建表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 只有版本 1
    }
}
