/*
 * Feeds recommended city partners to a SoulPlanet sphere, building one PlanetView per partner.
 * Type 1 entries show a fixed partner logo and a join label; other entries show the partner's
 * avatar and name. A click passes a type and the partner's user code to the listener set through
 * setListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.app.R;
import com.fenvetro.app.bean.CityPartnerBean;
import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import me.haowen.soulplanet.adapter.PlanetAdapter;

import me.haowen.soulplanet.view.PlanetView;
import me.haowen.soulplanet.view.SoulPlanetsTextView;

public class PlanetPartnerAdapter extends PlanetAdapter {

    private List<CityPartnerBean.RecommendDTO> partners = new ArrayList<>();

    /**
     * The given list is used as is, so a null argument makes getCount throw.
     */
    public PlanetPartnerAdapter(List<CityPartnerBean.RecommendDTO> res) {
        partners = res;
    }

    @Override
    public int getCount() {
        return partners.size();
    }

    @Override
    public Object getItem(int position) {
        return partners.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Uses the same 0 to 9 popularity cycle by position as the app sphere; for example,
        // position 12 gives 2.
        return position % 10;
    }

    @Override
    public PlanetView getView(Context context, final int position, ViewGroup parent) {
        final CityPartnerBean.RecommendDTO partner = partners.get(position);
        PlanetView planetView = (PlanetView) LayoutInflater.from(context).inflate(R.layout.item_planet_app, null);
        SoulPlanetsTextView textView = planetView.findViewById(R.id.sptv_app_name);
        planetView.setSoulPlanetsTextView(textView);
        // type is read once here and captured by the click handler, so a later change to the bean
        // does not alter what a click reports.
        int type = partner.getType();
        QMUIRadiusImageView sdv_image = planetView.findViewById(R.id.img_app_icon);
        if (type == 1) {
            sdv_image.setImageResource(R.mipmap.ic_partner_logo);
            textView.setSign("成为合伙人");
        }else {
            ImageLoader.getInstance().loadImage(sdv_image,partner.getAvatar());
            textView.setSign(partner.getName());
        }
        ViewClickHelper.setOnClickListener(planetView,v -> onPartnerClick(type,partner,v));
        return planetView;
    }

    /**
     * Type 1 is reported as 1, and every other type is reported as 0. setListener must be called
     * before planets can be clicked, because listener is called directly.
     */
    private void onPartnerClick(int type,CityPartnerBean.RecommendDTO partner,View v){
        if (type == 1) {
            listener.onActionSelected(type,partner.getUserCode());
        }else {
            listener.onActionSelected(0,partner.getUserCode());
        }

    }

    @Override
    public void onThemeColorChanged(View v, int position) {

    }

    public interface OnPartnerActionListener {
        void onActionSelected(int type ,String code);
    }

    /**
     * The single receiver of partner clicks; setListener replaces it rather than adding another.
     */
    private OnPartnerActionListener listener;

    public void setListener(OnPartnerActionListener listener) {
        this.listener = listener;
    }
}
