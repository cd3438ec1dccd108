/*
 * Feeds a planet-style tag cloud from a fixed label array. Each position gets its label, a bundled
 * asset icon whose file number is derived from the position, and a popularity value that cycles
 * from 0 to 9. getCount reports the array length, which bounds the positions getView indexes.
 */
package app.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvetro.user.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

import me.haowen.soulplanet.adapter.PlanetAdapter;

import me.haowen.soulplanet.view.PlanetView;
import me.haowen.soulplanet.view.SoulPlanetsTextView;

public class LoginPlanetAdapter extends PlanetAdapter {
    public String iconUrlPrefix = "file:///android_asset/login_planet/ic_tag_";

    @Override
    public int getCount() {
        return planetSigns.length;
    }

    /**
     * The position of each label decides which asset icon it gets, through the offset used in getView().
     */
    private String[] planetSigns = new String[]{"爱马仕",
            "巴黎世家",
            "巴塞罗那",
            "拜仁慕尼黑",
            "宝马",
            "宝马眼睛",
            "彪马",
            "蒂芙尼",
            "法拉利",
            "方太",
            "富安娜",
            "格力",
            "瓜子",
            "哈雷摩托",
            "海底捞",
            "海蓝之谜",
            "华为",
            "皇家马德里",
            "火狐网",
            "江诗兰顿",
            "捷安特",
            "快影",
            "兰博基尼",
            "劳斯莱斯",
            "李宁",
            "马帮俱乐部",
            "茅台",
            "名创优品",
            "蘑菇街",
            "尚品",
            "世纪联华",
            "寺库",
            "苏泊尔",
            "腾讯视频",
            "Sample",
            "奥迪",
            "趣多多",
            "趣点点"};

    @Override
    public int getPopularity(int position) {
        // Popularity repeats every ten positions. For example, position 23 gives 3 and position 30
        // gives 0.
        return position % 10;
    }

    @Override
    public PlanetView getView(Context context, int i, ViewGroup viewGroup) {
        // The layout is inflated without a parent, so its root layout params are not applied here.
        // The layout root must be a PlanetView or the cast throws.
        PlanetView planetView = (PlanetView) LayoutInflater.from(context).inflate(R.layout.item_login_planet, null);
        SoulPlanetsTextView soulPlanetsTextView = planetView.findViewById(R.id.sptv_app_name);
        planetView.setSoulPlanetsTextView(soulPlanetsTextView);

        QMUIRadiusImageView ivAppIcon = planetView.findViewById(R.id.img_app_icon);
        ImageView ivIndex = planetView.findViewById(R.id.image_index);
        try {
            soulPlanetsTextView.setSign(planetSigns[i]);
            // Position 0 loads ic_tag_2.png, and the last of the 38 labels, position 37, loads
            // ic_tag_39.png.
            ImageLoader.getInstance().loadImage(ivAppIcon, iconUrlPrefix + (i + 2) + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return planetView;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public void onThemeColorChanged(View view, int i) {
    }


}
