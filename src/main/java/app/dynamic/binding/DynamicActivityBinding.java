/*
 * Wraps the views of the activity_dynamic layout so callers reach them through typed fields
 * instead of repeated lookups. The inflate overloads turn the layout into a view tree and hand its
 * root to bind. bind looks up five required views by id and builds the instance only when every
 * one is present. A missing id makes bind throw a NullPointerException naming that resource, and
 * the root must be a LinearLayout because bind casts it. Every field is final and set once by the
 * private constructor.
 */
package app.dynamic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dynamic.R;
import com.fenvetro.provider.weiget.ComTopBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DynamicActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ComTopBarLayout topBar;

    @NonNull
    public final ViewPager viewPager;

    private DynamicActivityBinding(@NonNull LinearLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
            @NonNull ImageView ivSearch, @NonNull ComTopBarLayout topBar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, so the root gets no layout params from a
        // parent and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so the parent only supplies
        // layout params; when attachToParent is true the parent must be non-null or addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.activity_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.indicator;
            MagicIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ComTopBarLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new DynamicActivityBinding((LinearLayout) rootView, indicator, ivBack,
                    ivSearch, topBar, viewPager);
        }
        // If iv_search is absent, the indicator and ivBack lookups succeed, id stays
        // R.id.iv_search, and the message ends with its full resource name, such as
        // "<package>:id/iv_search".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
