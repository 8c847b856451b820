/*
 * Shows a proposal's text details above a horizontal bar chart. findViews binds the views, creates
 * the API client, loads a light typeface from assets and requests the details for the intent's
 * "ID" extra; the reply fills only the text fields. initData sets up the chart's axes, legend and
 * animation and fills it with two bars of random height, so the chart never reads the loaded
 * details. initData uses the typeface and the chart bound in findViews, so findViews must run
 * first. Selecting a bar logs its bounds and its position on screen.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteApplyDetailsModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SuggestDetailsActivity extends BaseActivity implements OnChartValueSelectedListener {

    private ApiServices apiServices;
    /**
     * Applied in initData to both axes and to the value labels.
     */
    protected Typeface mTfLight;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.chart1)
    HorizontalBarChart mChart;
    /**
     * One rectangle is reused for every selection, so getBarBounds writes into it rather than
     * allocating a new one on each tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();
    @Override
    protected void findViews() {
        setContentView(R.layout.activity_suggest_details);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Typeface.createFromAsset throws if the font file is missing from the assets.
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        String proposeApplyId =  getIntent().getStringExtra("ID");
        getVoteApplyDetails(proposeApplyId);
    }
    private void getVoteApplyDetails( String proposeApplyId) {
        apiServices.getSuggestListDetails(proposeApplyId).enqueue(new MyCallback<ReturnReslut>(true,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int succeed = response.body().getCode();
                    // Only the text fields are filled from the reply; the chart keeps its random
                    // data.
                    if (succeed == 1) {
                        String jsonString =  JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111","jsonString==="+jsonString);
                        VoteApplyDetailsModle modle = JSON.parseObject(jsonString, VoteApplyDetailsModle.class);
                        tvProjectName.setText(modle.getProjectName());
                        tvTitle.setText(modle.getTitle());
                        tv_name.setText(modle.getUserName());
                        tvType.setText(modle.getMatterDictName());
                        tvDetails.setText(modle.getRemark());
                        tvFile.setText(modle.getFileName());
                        Utils.longToDate(modle.getTime());

                    } else if (succeed == 0) {
                        String err = response.body().getMsg();
                        if (TextUtils.isEmpty(err)) {
                            Toast.makeText(SuggestDetailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SuggestDetailsActivity.this, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SuggestDetailsActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SuggestDetailsActivity.this,t);
            }
        });
    }
    @Override
    protected void setListeners() {

    }
    @Override
    @OnClick(R.id.tv_file)
    public void onClick(View view) {
        // Every click on the file name shows the same fixed toast and opens nothing.
        Toast.makeText(this, "fada", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void initView() {
        setTitlebarContext("提议详情");
    }
    @Override
    protected void initData() {

        // This activity receives the bar selection callbacks below.
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the mChart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // A granularity of 10 matches the x spacing of the entries in setData, so axis labels fall
        // on bar positions.
        xAxis.setGranularity(10f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        // Both value axes start at 0, and the random values are never negative, so every bar rises
        // from the axis.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTypeface(mTfLight);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // Builds two bars, each with a height in the range [0, 50).
        setData(2, 50);

        mChart.setFitBars(false);
        // The bars grow along the value axis over 2500 ms.
        mChart.animateY(2500);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
    }
    private void setData(int count, float range) {

        ArrayList<BarEntry> values = new ArrayList<>();//List集合

        for (int i = 0; i < count; i++) {//填充集合，用for循环生成数值
            // Math.random returns a value in [0, 1), so val lies in [0, range); for example 0.3 ×
            // 50 gives 15.
            float val = (float) (Math.random() * range);
            // The x positions are i*10, which gives 0 and 10 for a count of 2. With the bar width
            // of 9 set below, neighbouring bars keep a gap of 1 unit.
            values.add(new BarEntry(i*10f,val, getResources().getDrawable(R.drawable.star)));
        }

        BarDataSet set1;

        // If the chart already holds a data set, only its entries are replaced and both the data
        // and the chart are told to recompute their bounds; otherwise a new data set and data
        // object are built and attached.
        if (mChart.getData() != null &&

                ((BarData) mChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) mChart.getData()).getDataSetByIndex(0);

            set1.setValues(values);
            ((BarData) mChart.getData()).notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(values, "DataSet 1");//设置柱形图的值节点
            // Each entry carries a star drawable, but drawing icons is switched off here.
            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);//添加节点
            BarData data = new BarData(dataSets);//表格内容集合
            data.setValueTextSize(10f);//数值字体的大小
            data.setValueTypeface(mTfLight);
            data.setBarWidth(9f);//每个柱的宽度
            mChart.setData(data);
        }
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // A null entry returns early, before the cast and the lookups below.
        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        // The cast holds because this chart is only ever given BarData.
        mChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mChart.getPosition(e, ((BarData) mChart.getData())
                .getDataSetByIndex(h.getDataSetIndex())
                .getAxisDependency());

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        // Returns the pooled point to its pool, so position must not be used after this line.
        MPPointF.recycleInstance(position);
    }

    /**
     * Nothing needs clearing when a selection is removed.
     */
    @Override
    public void onNothingSelected() {

    }
}
