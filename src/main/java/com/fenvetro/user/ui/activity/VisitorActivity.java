/*
 * Recent-visitor screen for the user id in the "id" extra. It shows a seven-column grid of recent
 * visitors, a date list with a header, and a line chart. Visitors are reloaded through the
 * presenter each time onPresenterResume runs and arrive in showVisitor, which shows at most seven
 * and reveals the more button when there are more. The chart is configured once in initListeners
 * and filled by loadChartData with random values rather than visitor data.
 */
package com.fenvetro.user.ui.activity;

import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.VisitorBean;
import com.fenvetro.user.ui.dialog.BottomPublishDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.lchat.user.databinding.ActivityVisitorBinding;
import app.user.presenter.VisitorCountPresenter;
import app.account.view.VisitorView;
import app.user.adapter.RecentVisitorAdapter;
import app.user.adapter.VisitorDateAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * 最近访客
 */
public class VisitorActivity extends BaseMvpActivity<ActivityVisitorBinding, VisitorCountPresenter>
        implements VisitorView {
    private RecentVisitorAdapter adapter;
    /**
     * Id of the user whose visitors are loaded; it is passed on unchanged to MoreVisitorActivity.
     */
    private String userId = "";

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras that are present but lack "id" leave userId null rather than empty.
            userId = extras.getString("id");
        }
    }

    @Override
    public void onPresenterResume() {
        super.onPresenterResume();

        // This runs on each resume, so returning from another screen reloads the visitors.
        presenter.loadVisitors(userId);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        readExtras();

        adapter = new RecentVisitorAdapter();
        // Seven columns match the at most seven visitors that showVisitor passes in, so the
        // preview fits one row.
        binding.recentRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        binding.recentRecycler.setAdapter(adapter);


        binding.dateRecycler.setLayoutManager(new LinearLayoutManager(this));
        VisitorDateAdapter dateAdapter = new VisitorDateAdapter();
        binding.dateRecycler.setAdapter(dateAdapter);
        dateAdapter.addHeaderView();

        // Chart:
        initChart();
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.publishButton.setOnClickListener(this::onPublishClick);
        binding.moreLayout.setOnClickListener(this::onMoreClick);
    }

    @Override
    public VisitorCountPresenter createPresenter() {
        return new VisitorCountPresenter();
    }

    @Override
    public ActivityVisitorBinding inflateBinding() {
        return ActivityVisitorBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPublishClick(View v) {
        new BottomPublishDialog(this).showPopup();
    }

    @Override
    public void showVisitor(VisitorBean visitor) {
        // Example: 10 visitors show the first 7 with the more button visible, while exactly 7
        // shows all of them and hides the button.
        if (visitor.getList().size() > 7) {
            binding.moreLayout.setVisibility(View.VISIBLE);
            List<VisitorBean.ListBean> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                list.add(visitor.getList().get(i));
            }
            adapter.setNewInstance(list);
        } else {
            binding.moreLayout.setVisibility(View.GONE);
            adapter.setNewInstance(visitor.getList());
        }
    }

    /*
     * Chart
     */
    private XAxis xAxis;
    private YAxis yAxis;

    private void initChart() {
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setTouchEnabled(true);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setDragEnabled(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setPinchZoom(true);
        binding.chart.getLegend().setEnabled(false);

        xAxis = binding.chart.getXAxis();
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.color_666666));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Seven fixed labels, one for each point that loadChartData(7, 180) creates.
        final List<String> labels = new ArrayList<>();
        labels.add("6/1");
        labels.add("6/2");
        labels.add("6/3");
        labels.add("6/4");
        labels.add("6/5");
        labels.add("6/6");
        labels.add("6/7");

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The index wraps modulo the label count, so an x value of 8 reads labels[1],
                // "6/2".
                return labels.get((int) value % labels.size());
            }
        });

        yAxis = binding.chart.getAxisLeft();
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        // Colour 0 is fully transparent, which hides the left axis line while its dashed grid
        // lines stay visible.
        yAxis.setAxisLineColor(0);
        yAxis.setGridColor(ContextCompat.getColor(this, R.color.color_666666));
        yAxis.setDrawGridLines(true);
        yAxis.enableGridDashedLine(20f, 20f, 0f);

        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values are truncated, not rounded. 234567 gives "23w"; 12345 gives "1.2w" (12345
                // / 10000 = 1, 12345 / 1000 % 10 = 2); 4567 gives "4.5k"; 999.9 gives "999".
                if (value >= 100000) {
                    return (int) value / 10000 + "w";
                } else if (value >= 10000) {
                    int df = (int) value;
                    return df / 10000 + "." + df / 1000 % 10 + "w";
                } else if (value >= 1000) {
                    int df = (int) value;
                    return df / 1000 + "." + df / 100 % 10 + "k";
                } else {
                    return String.valueOf((int) value);
                }
            }
        });

        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.animateXY(1500, 1500);
        binding.chart.getLegend().setForm(Legend.LegendForm.LINE);

        loadChartData(7, 180);
    }

    private void loadChartData(int count, float range) {
        long hours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis());

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Each value is random in [0, 180) and then scaled by 100, so plotted points lie in
            // [0, 18000) and reach both the k and w branches of the y formatter.
            float val = (float) (Math.random() * range);
            values.add(new Entry(i, val * 100));
        }

        // If a data set already exists, its entries are replaced in place and the set, the data
        // and the chart are each notified. Otherwise a new styled set is built and attached.
        if (binding.chart.getData() != null && binding.chart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) binding.chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            set.notifyDataSetChanged();
            binding.chart.getData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
        } else {
            LineDataSet set = new LineDataSet(values, "DataSet 1");
            set.setDrawIcons(false);

            set.setColor(ContextCompat.getColor(this, R.color.color_ff3364));
            set.setDrawCircles(false);

            set.setDrawValues(false);
            set.setValueTextColor(0);
            // Cubic Bezier mode smooths the line between points; circles and value labels are off,
            // so only the curve is drawn.
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setLineWidth(2f);

            set.setCircleRadius(0f);
            set.setDrawCircleHole(false);

            set.setValueTextSize(9f);
            set.setFormLineWidth(1f);

            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10f, 5f}, 0);
            set.setFormLineDashEffect(dashPathEffect);
            set.setFormSize(15f);
            set.enableDashedHighlightLine(10f, 5f, 0f);

            set.setDrawFilled(false);

            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // This anchors the fill at the left axis minimum, which only matters when
                    // filled drawing is enabled.
                    return binding.chart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            LineData data = new LineData(dataSets);

            // set data
            binding.chart.setData(data);
        }
    }

    private void onMoreClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);

        ActivityUtils.startActivity(bundle, MoreVisitorActivity.class);
    }
}
