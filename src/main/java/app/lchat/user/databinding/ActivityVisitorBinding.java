/*
 * Binds the activity_visitor layout to six typed fields: two RecyclerViews, back and publish text
 * buttons, a LinearLayout and a LineChart. The path runs inflate → bind → private constructor. The
 * constructor is reached only when all six lookups succeed, so a caller never gets a holder with a
 * null field. A caller that already has the inflated tree can skip inflate and call bind directly.
 */
package app.lchat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenvetro.user.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Typed view references for activity_visitor. Every field is non-null once bind returns.
 */
public final class ActivityVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recentRecycler;

  @NonNull
  public final RecyclerView dateRecycler;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LineChart chart;

  private ActivityVisitorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recentRecycler, @NonNull RecyclerView dateRecycler, @NonNull TextView backButton, @NonNull TextView publishButton, @NonNull LinearLayout moreLayout, @NonNull LineChart chart) {
    this.rootView = rootView;
    this.recentRecycler = recentRecycler;
    this.dateRecycler = dateRecycler;
    this.backButton = backButton;
    this.publishButton = publishButton;
    this.moreLayout = moreLayout;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance each time; hand it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root. parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      // addView uses the default index, so the root becomes parent's last child; a null parent
      // with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.recent_recycler;
      // findViewById searches rootView and all of its descendants, and it matches rootView itself
      // if rootView carries the id.
      RecyclerView recentRecycler = rootView.findViewById(id);
      if (recentRecycler == null) {
        break missingId;
      }

      id = R.id.date_recycler;
      RecyclerView dateRecycler = rootView.findViewById(id);
      if (dateRecycler == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.publish_button;
      TextView publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // All six references are non-null at this point; the LinearLayout cast is the last check
      // that can fail.
      return new ActivityVisitorBinding((LinearLayout) rootView, recentRecycler, dateRecycler, backButton, publishButton, moreLayout, chart);
    }
    // For example, if only chart is missing, the five earlier lookups pass, id equals R.id.chart
    // at the break, and the message names chart's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
