/*
 * Fragment that only inflates the shared app-list layout through view binding. newInstance
 * attaches an empty arguments Bundle, and no adapters or data loading are set up here.
 */
package app.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.BaseBindingFragment;
import app.ui.binding.FragmentAppListBinding;

public class MoreAppsFragment extends BaseBindingFragment<FragmentAppListBinding> {

    /**
     * Takes no parameters, so the arguments Bundle stays empty.
     */
    public static MoreAppsFragment newInstance() {
        Bundle args = new Bundle();
        MoreAppsFragment fragment = new MoreAppsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public FragmentAppListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentAppListBinding.inflate(inflater, container, false);
    }
}
