package app.modules.user.ui.fragment;

import app.relation.ui.DynamicListFragment;

/**
 * The "likes" page of dynamics on another user's home page, for the user code passed as
 * "key_data_user_code". The user API has no separate list of liked dynamics, so it loads the same
 * dynamic list as DynamicListFragment.
 */
public class DynamicLikeListFragment extends DynamicListFragment {
}
