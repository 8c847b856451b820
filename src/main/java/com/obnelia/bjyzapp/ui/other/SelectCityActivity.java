/*
 * Lets the user pick a city and hands the choice back to the caller. On creation it copies the
 * bundled cities database from the app's assets into the database directory, reads every
 * ChinaCities row into a bean, and derives each bean's pinyin and index letter. It then sorts the
 * beans with PinyinComparator and shows them in the list beside a letter side bar. Typing in the
 * search box rebuilds mSortList, which the click handler then indexes; a tap stores the city id
 * and name in shared preferences and returns them as the activity result before finishing.
 */
package com.obnelia.bjyzapp.ui.other;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.CitySortAdatper;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.MyDBOpenHelper;
import com.obnelia.bjyzapp.utils.PinyinComparator;
import com.obnelia.bjyzapp.utils.PinyinUtils;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.view.EditTextWithDel;
import com.obnelia.bjyzapp.view.SideBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    /**
     * Intent extra keys under which the chosen city's name and id are returned to the caller.
     */
    public static final String KEY_RESULT = "city_result";
    public static final String KEY_id = "city_id";
    private List<NeighborhoodBean> datas;
    private CitySortAdatper adapter;
    /**
     * Filtered list built by filterData, and the list the click handler indexes once it holds
     * anything; null until the search text first changes, and the very same list object as datas
     * when the search text is empty.
     */
    private List<NeighborhoodBean> mSortList;
    private static final String DB_NAME = "cities.db"; //保存的数据库文件名

    @BindView(R.id.et_search)
    EditTextWithDel etSearch;
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        // The asset copy has to finish before the helper below opens the file, since the query
        // reads the freshly copied database.
        copyDBToDatabases();
        datas = new ArrayList<>();
        List<NeighborhoodBean> datas = new ArrayList<>();
        //获取城市数据
        MyDBOpenHelper myDbHelper = new MyDBOpenHelper(cnt, "cities.db", null, 1);
        // Cursor and helper are each closed in a finally block, so a failing query still releases
        // the database.
        try {
            SQLiteDatabase sqlDB = myDbHelper.getReadableDatabase();
            Cursor cursor = sqlDB.query("ChinaCities", null, null, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    // Each row yields one bean holding only id_ and name_; the pinyin fields are
                    // filled in later by filledData.
                    NeighborhoodBean bean = new NeighborhoodBean();
                    int id = cursor.getInt(cursor.getColumnIndex("id_"));
                    String name = cursor.getString(cursor.getColumnIndex("name_"));
                    bean.setId_(id);
                    bean.setName_(name);
                    datas.add(bean);
                }
            } finally {
                cursor.close();
            }
        } finally {
            myDbHelper.close();
        }

        // Sorting comes after filledData, so the beans already carry the pinyin and index letter
        // set there when PinyinComparator sees them.
        this.datas = filledData(datas);
        Collections.sort(this.datas, new PinyinComparator());
        adapter = new CitySortAdatper(this, this.datas);
        lvContact.setAdapter(adapter);
    }

    /**
     * Replaces any existing copy of the database with the asset on every call, so changes written
     * to that file do not survive reopening this screen. An IOException is only logged, and
     * findViews then queries whatever file is in place.
     */
    public void copyDBToDatabases() {
        String DB_PATH = getDatabasePath(DB_NAME).getParent() + "/";
        try {
            File file = new File(DB_PATH);
            if (!file.mkdirs()) {
                file.mkdirs();
            }
            File dbfile = new File(DB_PATH + DB_NAME);
            if (dbfile.exists()) {
                dbfile.delete();
            }
            InputStream stream = getApplicationContext().getAssets().open(DB_NAME);
            try {
                OutputStream output = new FileOutputStream(DB_PATH + DB_NAME);
                try {
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1 KB chunks until read returns -1 at the end of the asset stream.
                    while ((length = stream.read(buffer)) > 0) {
                        output.write(buffer, 0, length);
                    }
                    output.flush();
                } finally {
                    output.close();
                }
            } finally {
                stream.close();
            }

        } catch (IOException e) {
            LogUtil.e("error--->" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitlebarContext("请选择城市");
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvContact.setSelection(position);
                }

            }
        });
        lvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Integer Id;
                String name;
                // Positions refer to the list currently shown: the filtered list once a search has
                // matched something, otherwise the full list.
                if (mSortList != null && mSortList.size() > 0) {
                    Id = mSortList.get(position).getId_();
                    name = mSortList.get(position).getName_();
                } else {
                    Id = datas.get(position).getId_();
                    name = datas.get(position).getName_();
                }
                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT, name);
                intent.putExtra(KEY_id, Id);

                // Saving the id and name lets other screens read the last choice without receiving
                // this activity's result.
                SharedPreferencesUtil.saveStringData(SelectCityActivity.this, ConstantValue.SEL_CITY_ID, Id.toString());
                SharedPreferencesUtil.saveStringData(SelectCityActivity.this, ConstantValue.SEL_CITY_NAME, name);

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //设置搜索框变化事件
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入框中的值来过滤数据并更新ListView
                filterData(s.toString());
            }

        });
    }

    @Override
    protected void setListeners() {

    }

    /**
     * 搜索框 过滤数据
     */
    private void filterData(String filterStr) {
        // Empty text restores the full list. Otherwise a city matches when its name contains the
        // text ignoring case, or its pinyin starts with it ignoring case, e.g. typing "sh" keeps
        // every name whose pinyin begins with "SH". The result is re-sorted and pushed to the
        // adapter.
        mSortList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            mSortList = datas;
        } else {
            mSortList.clear();
            for (NeighborhoodBean sortModel : datas) {
                String name = sortModel.getName_();
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    mSortList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        adapter.updateListView(mSortList);
    }

    /**
     * 为ListView填充化数据
     */
    private List<NeighborhoodBean> filledData(List<NeighborhoodBean> beans) {
        // Works on the input beans in place rather than on copies: each gets its pinyin and index
        // letter and is added in input order. The index letter is the upper-cased first pinyin
        // character when it is A to Z, else "#", e.g. a pinyin starting with a digit is filed
        // under "#".
        List<NeighborhoodBean> mSortList = new ArrayList<>();
        ArrayList<String> indexString = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            NeighborhoodBean sortModel = beans.get(i);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(sortModel.getName_());
            //获取汉字的首字母
            String firstLetter = pinyin.substring(0, 1).toUpperCase();
            sortModel.setPinYin(pinyin);
            // 正则表达式，判断首字母是否是英文字母
            if (firstLetter.matches("[A-Z]")) {
                sortModel.setFirstPinYin(firstLetter);
                if (!indexString.contains(firstLetter)) {
                    indexString.add(firstLetter);
                }
            } else {
                sortModel.setFirstPinYin("#");
            }

            // On each pass the side bar receives the sorted, duplicate-free letters seen so far,
            // so after the loop it lists exactly the letters present; "#" is never added to it.
            Collections.sort(indexString);
            sideBar.setIndexText(indexString);
            mSortList.add(sortModel);
        }

        return mSortList;
    }

    @Override
    public void onClick(View v) {

    }

}
