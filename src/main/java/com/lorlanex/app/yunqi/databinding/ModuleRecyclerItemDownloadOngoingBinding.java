/*
 * Binds an in-progress download row to its views: a selection icon, a progress bar and four text
 * views, under a LinearLayout root. inflate builds the tree from its layout and always hands the
 * root to bind, which resolves the six children in a fixed order. If any is absent, the checks
 * stop at that one and an exception names it, so a returned binding has every field set. The
 * binding holds the views for as long as it lives and keeps no other state.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemDownloadOngoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ProgressBar pbOngoing;

  @NonNull
  public final TextView tvOngoingName;

  @NonNull
  public final TextView tvOngoingSize;

  @NonNull
  public final TextView tvOngoingSpeed;

  @NonNull
  public final TextView tvOngoingTitle;

  /**
   * Private so the only source of instances is bind, which has checked all six views.
   */
  private ModuleRecyclerItemDownloadOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectState, @NonNull ProgressBar pbOngoing,
      @NonNull TextView tvOngoingName, @NonNull TextView tvOngoingSize,
      @NonNull TextView tvOngoingSpeed, @NonNull TextView tvOngoingTitle) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.pbOngoing = pbOngoing;
    this.tvOngoingName = tvOngoingName;
    this.tvOngoingSize = tvOngoingSize;
    this.tvOngoingSpeed = tvOngoingSpeed;
    this.tvOngoingTitle = tvOngoingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemDownloadOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemDownloadOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is always this row's root; the parent, if any,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.module_recycler_item_download_ongoing, parent, false);
    // A true attachToParent requires a non-null parent, since the row is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemDownloadOngoingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Each lookup sets id first; a break then leaves id on the first view that was not found,
      // and later views are not looked up.
      id = R.id.iv_select_state;
      ImageView ivSelectState = rootView.findViewById(R.id.iv_select_state);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.pb_ongoing;
      ProgressBar pbOngoing = rootView.findViewById(R.id.pb_ongoing);
      if (pbOngoing == null) {
        break missingId;
      }

      id = R.id.tv_ongoing_name;
      TextView tvOngoingName = rootView.findViewById(R.id.tv_ongoing_name);
      if (tvOngoingName == null) {
        break missingId;
      }

      id = R.id.tv_ongoing_size;
      TextView tvOngoingSize = rootView.findViewById(R.id.tv_ongoing_size);
      if (tvOngoingSize == null) {
        break missingId;
      }

      id = R.id.tv_ongoing_speed;
      TextView tvOngoingSpeed = rootView.findViewById(R.id.tv_ongoing_speed);
      if (tvOngoingSpeed == null) {
        break missingId;
      }

      id = R.id.tv_ongoing_title;
      TextView tvOngoingTitle = rootView.findViewById(R.id.tv_ongoing_title);
      if (tvOngoingTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is any other type makes this throw
      // ClassCastException.
      return new ModuleRecyclerItemDownloadOngoingBinding((LinearLayout) rootView, ivSelectState,
          pbOngoing, tvOngoingName, tvOngoingSize, tvOngoingSpeed, tvOngoingTitle);
    }
    // Only reached after a break, so id names the missing view and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
