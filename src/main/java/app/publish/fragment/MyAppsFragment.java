/*
 * Fragment that only inflates the shared app-list layout through view binding, the same as
 * MoreAppsFragment. newInstance attaches an empty arguments Bundle, and nothing is loaded here.
 */
package app.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.BaseBindingFragment;
import app.ui.binding.FragmentAppListBinding;

public class MyAppsFragment extends BaseBindingFragment<FragmentAppListBinding> {

    public static MyAppsFragment newInstance() {
        Bundle args = new Bundle();
        MyAppsFragment fragment = new MyAppsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentAppListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root view.
        return FragmentAppListBinding.inflate(inflater, container, false);
    }
}
