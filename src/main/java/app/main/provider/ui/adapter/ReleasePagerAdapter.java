package app.main.provider.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager over a fixed list of fragments, one page each, in the order given.
 */
public class ReleasePagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    public ReleasePagerAdapter(@NonNull FragmentManager fm, Fragment... fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
