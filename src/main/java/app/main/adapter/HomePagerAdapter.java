/*
 * Supplies a two-page pager, a video pond page at position 0 and a user page at position 1. Each
 * fragment is built the first time its position is requested and cached by position, so later
 * requests return the same instance. The page count and the titles both come from the titles
 * array, so a new page needs an entry there and a case in getItem.
 */
package app.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.main.fragment.AuditMineFragment;
import app.main.fragment.VideoPondFragment;

/**
 * 首页页面的适配器
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Array order must match the switch in getItem, because getCount and getPageTitle read this
     * array and getItem builds the fragment for the same index.
     */
    private String[] titles = {"首页", "我的"};

    private SparseArrayCompat<Fragment> fragments;

    public HomePagerAdapter(@NonNull FragmentManager fm) {
        // Only the visible page is moved to RESUMED; the other page is held at STARTED, so its
        // onResume and onPause follow page switches.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new SparseArrayCompat<>();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returning the cached instance keeps each position's fragment stable across repeated
        // calls.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                // default falls into case 0, so any position not listed gets a video pond
                // fragment; getCount keeps positions at 0 or 1.
                default:
                case 0:
                    //首页
                    fragment = VideoPondFragment.newInstance();
                    break;
                case 1:
                    //我的
                    fragment = AuditMineFragment.newInstance();
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
