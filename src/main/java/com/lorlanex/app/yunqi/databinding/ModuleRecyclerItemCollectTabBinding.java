/*
 * Binds a tab item in a collected-items list: two TextViews under a RelativeLayout root. inflate
 * creates the row and passes its root to bind, which can also wrap an existing view, finds both
 * views by id in order, and throws a NullPointerException naming the first missing one.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemCollectTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTabName;

  private ModuleRecyclerItemCollectTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIndicator, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCollectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCollectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.module_recycler_item_collect_tab, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCollectTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If tv_indicator is missing, tv_tab_name is never checked and the indicator id is the one
      // reported.
      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new ModuleRecyclerItemCollectTabBinding((RelativeLayout) rootView, tvIndicator,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
