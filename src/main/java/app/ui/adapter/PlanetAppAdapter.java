/*
 * Feeds applications to a SoulPlanet sphere view, building one PlanetView per app with its name,
 * logo and, for certain application types, a badge. Apps with an active red packet get a bordered
 * logo and a pink gradient name. Tapping a planet reports the click to ApplicationNavigator and
 * then opens the application by id through AppRouter.
 */
package app.ui.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvetro.app.R;
import app.helper.ApplicationNavigator;
import com.fenvetro.common.utils.AppRouter;
import app.ui.image.ImageLoader;
import com.fenvetro.provider.bean.ApplicationBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;


import java.util.ArrayList;
import java.util.List;

import me.haowen.soulplanet.adapter.PlanetAdapter;

import me.haowen.soulplanet.view.PlanetView;
import me.haowen.soulplanet.view.SoulPlanetsTextView;

public class PlanetAppAdapter extends PlanetAdapter {

    private List<ApplicationBean> apps = new ArrayList<>();

    /**
     * The given list replaces the default empty one and is used as is, so a null argument makes
     * getCount throw.
     */
    public PlanetAppAdapter(List<ApplicationBean> res) {
        apps = res;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 9 by position and does not depend on the app itself; for
        // example, position 23 gives 3.
        return position % 10;
    }

    @Override
    public PlanetView getView(Context context, final int position, ViewGroup parent) {
        final ApplicationBean application = apps.get(position);
        // The view is inflated with a null parent, so the sphere places it itself; the layout root
        // must be a PlanetView or the cast fails.
        PlanetView planetView = (PlanetView) LayoutInflater.from(context).inflate(R.layout.item_planet_app, null);
        SoulPlanetsTextView textView = planetView.findViewById(R.id.sptv_app_name);
        planetView.setSoulPlanetsTextView(textView);

        textView.setSign(application.getName());

        QMUIRadiusImageView sdv_image = planetView.findViewById(R.id.img_app_icon);
        ImageLoader.getInstance().loadImage(sdv_image, application.getLogo());
        ImageView image_index = planetView.findViewById(R.id.image_index);

        // Type 2 gets the authority badge and type 4 the diamond badge; any other type keeps the
        // layout's default image.
        if (application.getApplicationType() == 2) {
            image_index.setImageResource(R.mipmap.ic_app_index_authority);
        } else if (application.getApplicationType() == 4) {
            image_index.setImageResource(R.mipmap.ic_app_index_diamond);
        }

        // Both red-packet fields must be non-empty and the status must be exactly 1; the status is
        // checked for emptiness before it is compared with 1.
        if (ObjectUtils.isNotEmpty(application.getRedPacketId()) && ObjectUtils.isNotEmpty(application.getRedPacketStatus()) && application.getRedPacketStatus() == 1) {

            sdv_image.setBorderWidth(SizeUtils.dp2px(2));
            // Both ARGB values are the same pink, the first fully opaque and the second at 0x33
            // alpha, about a fifth of full opacity.
            int start = 0xFFFF3364;
            int end = 0x33FF3364;
            textView.setColor(start, end);
        }

        // The click is recorded before the application is opened, which is the reverse of the
        // order in ApplicationHotAdapter.
        planetView.setOnClickListener(v -> {
            ApplicationNavigator.onApplicationClick(application);
            AppRouter.openApplication(context,application.getApplicationId(),"0");

        });

        return planetView;
    }

    @Override
    public void onThemeColorChanged(View v, int position) {

    }
}
