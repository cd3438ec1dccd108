/*
 * Lets the user pick an address near their position using AMap location and POI search.
 * initListeners starts location tracking and creates the results adapter; each location fix stores
 * currentLocation, updates the header line and reruns the nearby search. Typing switches between a
 * keyword search and the nearby search, and every search result replaces the adapter's list.
 * Picking a row or the current-address line returns a PoiItem under the "object" extra with
 * RESULT_OK, the hide text returns RESULT_OK with no item, and back closes without setting a
 * result.
 */
package com.fenvetro.video.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velradex.core.ui.activity.BaseActivity;

import app.ui.binding.SearchAddressBinding;
import app.helper.LocationHelper;
import app.helper.LocationListener;
import app.video.adapter.PoiAddressAdapter;

import java.util.ArrayList;

/**
 * 定位搜索附近的地址
 */
@Route(path = "/video_module/activity_gd_search_address")
public class GdSearchAddressActivity extends BaseActivity<SearchAddressBinding> implements PoiSearch.OnPoiSearchListener {

    private LocationHelper locationHelper;

    /**
     * Null until the first location fix; every search and selection path checks it and shows a
     * toast instead of proceeding.
     */
    public AMapLocation currentLocation;

    private PoiAddressAdapter poiAdapter;

    private void initLocation() {
        locationHelper = new LocationHelper(this, new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                currentLocation = aMapLocation;
                // Visibility depends on the district, but the text shows the location's
                // description, so the header appears only for fixes that carry a district.
                if (TextUtils.isEmpty(aMapLocation.getDistrict())) {
                    binding.currentAddressText.setVisibility(View.GONE);
                } else {
                    binding.currentAddressText.setVisibility(View.VISIBLE);
                    binding.currentAddressText.setText(String.format("当前显示位置: %s", currentLocation.getDescription()));
                }

                // Every location update reruns the nearby search, which replaces the current list
                // even if the user has typed a keyword.
                searchNearbyPois();
            }
        });
        locationHelper.startLocation();
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.backButton.setOnClickListener(this::onBackClicked);

        // poiAdapter is created in initListeners, so this relies on initListeners having run
        // before initViews.
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (currentLocation == null) {
                    showToast("定位失败，请稍后重试");
                    return;
                }

                // The adapter's data comes from onPoiSearched, so each row is a PoiItem.
                PoiItem item = (PoiItem) baseQuickAdapter.getData().get(i);
                // The area code is overwritten with the current fix's code, so the caller receives
                // the user's area code rather than one taken from the POI itself.
                item.setAdCode(currentLocation.getAdCode());

                Intent intent = new Intent();
                intent.putExtra("object", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty box means nearby results; any other text, even only spaces, goes to the
                // keyword search, where "  " trims to "" and becomes a city-wide query with no
                // keyword.
                if (charSequence.length() == 0) {
                    searchNearbyPois();
                } else {
                    // Each keystroke starts its own asynchronous search, and onPoiSearched shows
                    // whichever result arrives, without checking which query it answers.
                    searchByKeyword();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.currentAddressText.setOnClickListener(this::onConfirmPoiClicked);

        binding.hideText.setOnClickListener(this::onCancelClicked);
    }


    private void onConfirmPoiClicked(View view) {
        if (currentLocation == null) {
            showToast("定位失败，请稍后重试");
            return;
        }

        LatLonPoint latLonPoint = new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude());
        // Builds a POI for the raw position: empty id and snippet, the district as its title, and
        // the current area code.
        PoiItem item = new PoiItem("", latLonPoint, currentLocation.getDistrict(), "");
        item.setAdCode(currentLocation.getAdCode());
        Intent intent = new Intent();
        intent.putExtra("object", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * No setResult here, so the caller receives Android's default cancelled result with no data.
     */
    private void onBackClicked(View view) {
        finish();
    }

    private void onCancelClicked(View view) {
        // Returns RESULT_OK with no "object" extra, so the caller can tell this apart from a
        // selection only by the missing item.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 附近
     */
    private void searchNearbyPois() {
        if (currentLocation == null) {
            showToast("定位失败，请稍后重试");
            return;
        }

        // No keyword or type, limited to the fix's city, first page of 10 results.
        PoiSearch.Query query = new PoiSearch.Query("", "", currentLocation.getCity());
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The 500 passed to SearchBound is a radius around the current position, narrowing the
        // city query to nearby places.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude()), 500);
        poiSearch.setBound(searchBound);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 关键字
     */
    private void searchByKeyword() {
        if (currentLocation == null) {
            showToast("定位失败，请稍后重试");
            return;
        }

        String keyword = binding.searchInput.getText().toString().trim();
        // Keyword search has no distance bound, so it covers the whole city of the current fix.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", currentLocation.getCity());
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Location starts before the adapter exists, but results arrive asynchronously through the
        // location callback, by which point the adapter below has been set.
        initLocation();

        poiAdapter = new PoiAddressAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(poiAdapter);
    }

    @Override
    public SearchAddressBinding inflateBinding() {
        return SearchAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops tracking only if initLocation ran, so location updates end with the screen.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        LogUtils.d("sss onPoiSearched");
        // A null result leaves the previous list in place; the error code argument is not read
        // here.
        if (poiResult == null) {
            return;
        }

        ArrayList<PoiItem> pois = poiResult.getPois();
        // Replaces the whole list with this page; no paging beyond the first 10 results happens
        // here.
        poiAdapter.setNewInstance(pois);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
