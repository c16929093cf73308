/*
 * Binds the views of one course-tab list row so callers reach them through fields instead of
 * repeated lookups. inflate builds the row from its layout and passes the root to bind, which
 * finds each child by id and fails fast if one is absent. The binding then holds the root and both
 * text views for as long as it lives.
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

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemCourseTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTabName;

  /**
   * Private so every instance comes from bind, which has already checked that no view is null.
   */
  private ModuleRecyclerItemCourseTabBinding(@NonNull RelativeLayout rootView,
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
  public static ModuleRecyclerItemCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against, so
    // the row gets no layout parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters;
    // the row is added by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_recycler_item_course_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(R.id.tv_tab_name);
      if (tvTabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemCourseTabBinding((RelativeLayout) rootView, tvIndicator,
          tvTabName);
    }
    // id still holds the last id tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
