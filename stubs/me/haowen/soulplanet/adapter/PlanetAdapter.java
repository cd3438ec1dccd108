// Stand-in for SoulPlanet (me.haowen.soulplanet), not served here: gives the planet its items.
package me.haowen.soulplanet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class PlanetAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /** 0..10: how prominent the item is drawn. */
    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor);
}
