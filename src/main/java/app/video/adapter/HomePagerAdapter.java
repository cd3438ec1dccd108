/*
 * Supplies the three home tabs to a ViewPager. Each fragment is built on first request and then
 * cached by position. Position 0 comes from an ARouter route, 1 is FollowPersonFragment and 2 is
 * VideoPondFragment. Page titles come from the same array that sets the count.
 */
package app.video.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.video.fragment.FollowPersonFragment;
import app.video.fragment.VideoPondFragment;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private String[] tabTitles = new String[]{"同城", "关注", "池塘"};
    /**
     * Because of this cache, getItem returns the same instance for a position on every call after
     * the first.
     */
    private SparseArrayCompat<Fragment> fragmentCache = new SparseArrayCompat<>();

    public HomePagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior, only the current page's fragment is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            switch (position) {
                case 1:
                    fragment = FollowPersonFragment.newInstance();
                    break;
                case 2:
                    fragment = VideoPondFragment.newInstance();
                    break;
                // Covers position 0 and any index other than 1 or 2. The routed result is cast to
                // Fragment.
                default:
                    fragment = (Fragment) ARouter.getInstance()
                            .build("/city_module/fragment_red_packet_home")
                            .navigation();
                    break;
            }
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must lie within tabTitles. Any other index throws
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }
}
