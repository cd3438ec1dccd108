/*
 * Bottom popup with three linked lists for picking a province, a city and a district, each loaded
 * through AreaListPresenter. onPopupReady wires the lists and requests provinces. A province tap
 * requests its cities and a city tap requests its districts. Each show callback fills its list and
 * preselects the first entry, but does not load the level below it. Confirm passes only the
 * district list's selection to the AreaSelectListener, if one is set, and then dismisses.
 */
package com.daltero.publishaccurate.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.bean.AccurateAreaBean;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.publish.accurate.adapter.SelectAreaAdapter;
import app.publish.accurate.area.AreaListPresenter;
import app.publish.accurate.area.view.AreaListView;
import com.publish.accurate.databinding.DialogSelectAreaBinding;

import java.util.List;

public class SelectAreaBottomDialog extends BaseMvpBottomPopup<DialogSelectAreaBinding, AreaListPresenter> implements AreaListView {
    /**
     * The province, city and district adapters are each built with a different int (0, 1, 2) and
     * hold their own selected item.
     */
    private SelectAreaAdapter provinceAdapter;
    private SelectAreaAdapter cityAdapter;
    private SelectAreaAdapter countryAdapter;
    private AreaSelectListener areaListener;

    public SelectAreaBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked);

        provinceAdapter = new SelectAreaAdapter(0);
        binding.rvProvince.setAdapter(provinceAdapter);
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because every list handed to these adapters is a List of
                // AccurateAreaBean.
                AccurateAreaBean areaBean = (AccurateAreaBean) adapter.getItem(position);
                // Cities are requested first and the tapped province is marked at once; the city
                // list is refilled only when showCities arrives.
                presenter.loadCities(areaBean.getProvinceId());
                provinceAdapter.setSelectedArea(areaBean);
            }
        });

        cityAdapter = new SelectAreaAdapter(1);
        binding.rvCity.setAdapter(cityAdapter);
        binding.rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AccurateAreaBean areaBean = (AccurateAreaBean) adapter.getItem(position);
                // Same pattern one level down: the tapped city's id drives the district request,
                // and the district list changes when showDistricts arrives.
                presenter.loadDistricts(areaBean.getCityId());
                cityAdapter.setSelectedArea(areaBean);
            }
        });

        countryAdapter = new SelectAreaAdapter(2);
        binding.rvCountry.setAdapter(countryAdapter);
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(getContext()));
        countryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AccurateAreaBean areaBean = (AccurateAreaBean) adapter.getItem(position);
                // District taps only mark the selection, since there is no lower level to load.
                countryAdapter.setSelectedArea(areaBean);
            }
        });
        // Starts the chain, whose first result arrives in showProvinces.
        presenter.loadProvinces();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // A null selection, as when no districts have loaded yet, shows a toast and keeps the
        // popup open.
        AccurateAreaBean bean = countryAdapter.getSelectedArea();
        if (bean == null) {
            showToast("请选择地区");
            return;
        }
        if (areaListener != null) {
            areaListener.onAreaSelected(bean);
        }
        dismiss();
    }

    public void showDialog() {
        // Back press does not close the popup, so only cancel or confirm dismiss it; it is
        // destroyed on dismiss.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    public void setOnSelectAreaListener(AreaSelectListener listener) {
        this.areaListener = listener;
    }

    @Override
    public AreaListPresenter getPresenter() {
        return new AreaListPresenter();
    }

    @Override
    public void showProvinces(List<AccurateAreaBean> provinces) {
        provinceAdapter.setNewData(provinces);
        // Expects a non-empty list, because get(0) throws on an empty one; filling this level
        // leaves the city and district lists as they were.
        provinceAdapter.setSelectedArea(provinces.get(0));
    }

    @Override
    public void showCities(List<AccurateAreaBean> cities) {
        cityAdapter.setNewData(cities);
        // Same rule as showProvinces: the list must be non-empty, and its first city becomes the
        // selection without loading its districts.
        cityAdapter.setSelectedArea(cities.get(0));
    }

    @Override
    public void showDistricts(List<AccurateAreaBean> cities) {
        countryAdapter.setNewData(cities);
        // The first district is preselected, so confirm can succeed straight after districts load
        // without a further tap.
        countryAdapter.setSelectedArea(cities.get(0));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_area;
    }

    @Override
    public DialogSelectAreaBinding getViewBinding() {
        return DialogSelectAreaBinding.bind(getContentView());
    }

    public interface AreaSelectListener {
        void onAreaSelected(AccurateAreaBean areaBean);
    }
}
