/*
 * Feeds a three-page fragment pager, creating each page's fragment on first request and keeping it
 * in a sparse array keyed by position, so later getItem calls return the same instance.
 */
package app.dynamic.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.feed.fragment.DynamicFeedFragment;
import app.feed.fragment.RecommendFriendFragment;

public class DynamicFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"同城", "热门", "关注"};

    private SparseArrayCompat<Fragment> fragments = new SparseArrayCompat<>();

    public DynamicFragmentAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the visible page is resumed; the other pages stay at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            // Position 1 is the recommend-friends page; positions 0 and 2 become feed pages typed
            // position + 1, that is 1 and 3.
            if (position != 1) {
                fragment = DynamicFeedFragment.newInstance(position + 1);
            } else {
                fragment = RecommendFriendFragment.newInstance();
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
