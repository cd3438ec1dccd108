/*
 * Tests the promotion area screen, reached by route, with a shadowed location client fixing the
 * device position. Area rows seeded into PromoteRoutes.AREAS feed the custom area picker. A
 * Catcher subscribed on EventBus keeps the last PublishAccurateEvent the screen posts on confirm,
 * so each test reads the type, area mode and district from it.
 */
package com.daltero.publishaccurate.ui;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.enums.PublishAccurateArea;
import com.daltero.publishaccurate.enums.PublishAccurateType;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishaccurate.ui.dialog.SelectAreaBottomDialog;
import com.fenvetro.app.ui.PromoteSteps;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import app.city.CityTestSupport;
import app.city.ShadowAMapLocationClient;
import backend.PromoteRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class PublishAccurateActivityTest {

    /**
     * Keeps only the latest event. It must be registered before the confirm click and is
     * unregistered at the end of each test.
     */
    public static class Catcher {
        PublishAccurateEvent event;

        @Subscribe
        public void on(PublishAccurateEvent e) {
            event = e;
        }
    }

    /**
     * Adds one district row with its province and city; LinkedHashMap keeps the key order and
     * AREAS keeps the insertion order.
     */
    private static void area(String p, String pn, String c, String cn, String d, String dn) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("provinceId", p);
        row.put("provinceName", pn);
        row.put("cityId", c);
        row.put("cityName", cn);
        row.put("districtId", d);
        row.put("districtName", dn);
        PromoteRoutes.AREAS.add(row);
    }

    /** "custom area" opens the area picker; the district picked there is what the screen posts. */
    @Test
    public void aPickedDistrictIsPosted() {
        CityTestSupport.signIn("Mia");
        // Sets the location and gives it a district, so the first area row offers 西湖区 as the
        // current location.
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        ShadowAMapLocationClient.location.setDistrict("西湖区");
        PromoteRoutes.AREAS.clear();
        area("33", "浙江省", "3301", "杭州市", "330106", "西湖区");
        area("32", "江苏省", "3201", "南京市", "320102", "玄武区");
        area("32", "江苏省", "3201", "南京市", "320104", "秦淮区");
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        PublishAccurateActivity screen = PromoteSteps.route("/publish_accurate/activity_publish_accurate", PublishAccurateActivity.class, null);
        RecyclerView areas = screen.findViewById(R.id.rv_area);
        CityTestSupport.await(() -> areas.getAdapter() != null);
        assertEquals(true, CityTestSupport.hasText(PromoteSteps.row(areas, 0), "西湖区"));

        // Row 2 is the custom choice: tapping it checks the custom radio button and opens the area
        // picker.
        PromoteSteps.row(areas, 2).findViewById(R.id.layout_item).performClick();
        assertEquals(true, ((RadioButton) screen.findViewById(R.id.rb_provide_type_custom)).isChecked());
        SelectAreaBottomDialog picker = PromoteSteps.popup(screen, SelectAreaBottomDialog.class);
        RecyclerView provinces = picker.findViewById(R.id.rv_province);
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        RecyclerView districts = picker.findViewById(R.id.rv_country);
        CityTestSupport.await(() -> PromoteSteps.row(districts, 0) != null);
        // Province row 1 is 江苏省, the second province seeded, and tapping it loads its only city,
        // 南京市. District row 1 is then 秦淮区, whose id 320104 is the one posted.
        PromoteSteps.row(provinces, 1).performClick();
        CityTestSupport.await(() -> CityTestSupport.hasText(PromoteSteps.row(cities, 0), "南京市"));
        PromoteSteps.row(cities, 0).performClick();
        CityTestSupport.await(() -> PromoteSteps.row(districts, 1) != null);
        PromoteSteps.row(districts, 1).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();

        assertEquals(PublishAccurateType.CUSTOM, catcher.event.getAccurateType());
        assertEquals(PublishAccurateArea.AREA, catcher.event.getAccurateArea());
        assertEquals("320104", catcher.event.getAreaBean().getDistrictId());
        EventBus.getDefault().unregister(catcher);
    }

    /** A fix without a district drops "current location": "no limit" is offered first and posted as it is. */
    @Test
    public void withoutADistrictNoLimitComesFirst() {
        CityTestSupport.signIn("Mia");
        // This location has no district set, so the current-location row is dropped and the list
        // holds two rows with 不限 first. Confirming without a choice posts ALL.
        ShadowAMapLocationClient.set(30.25, 120.16, "330106");
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        PublishAccurateActivity screen = PromoteSteps.route("/publish_accurate/activity_publish_accurate", PublishAccurateActivity.class, null);
        RecyclerView areas = screen.findViewById(R.id.rv_area);
        CityTestSupport.await(() -> areas.getAdapter() != null);
        assertEquals(2, areas.getAdapter().getItemCount());
        assertEquals(true, CityTestSupport.hasText(PromoteSteps.row(areas, 0), "不限"));
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals(PublishAccurateArea.ALL, catcher.event.getAccurateArea());
        EventBus.getDefault().unregister(catcher);
    }
}
