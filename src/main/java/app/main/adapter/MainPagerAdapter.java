/*
 * Supplies the main four-page pager: chat, applications, video tabs and the user page, at
 * positions 0 to 3. getItem builds each fragment on first request and stores it in a
 * SparseArrayCompat keyed by position, so the same instance comes back on later calls. getCount
 * and getPageTitle both read the titles array, so adding a page means extending that array and the
 * switch together, in the same order.
 */
package app.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.identity.ApplicationListFragment;
import app.relation.ui.MineFragment;
import app.video.fragment.VideoTabFragment;
import chat.conversation.MessageFragment;

/**
 * 首页页面的适配器
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index order defines page order: position 0 is the chat page and position 3 the user page,
     * matching the switch cases below.
     */
    private String[] titles = {"聊天", "应用", "发现", "我的"};

    private SparseArrayCompat<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the current page reaches RESUMED, so the off-screen pages stay
        // STARTED until selected.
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
        // A non-null hit skips creation, so each position is built at most once per adapter.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                // default shares case 0, so an unlisted position yields a MessageFragment;
                // getCount limits positions to 0 through 3.
                default:
                case 0:
                    //聊天
                    fragment = MessageFragment.newInstance();
                    break;
                case 1:
                    //应用
                    fragment = ApplicationListFragment.newInstance();
                    break;
                case 2:
                    //视频
                    fragment = VideoTabFragment.newInstance();
                    break;
                case 3:
                    //我的
                    fragment = MineFragment.newInstance();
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
