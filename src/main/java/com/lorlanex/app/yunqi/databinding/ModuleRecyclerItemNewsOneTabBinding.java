/*
 * Inflates the tab item layout for the news list and binds two TextViews under its RelativeLayout
 * root. bind looks for the indicator first, then the tab name. It throws a NullPointerException
 * naming whichever ID it fails to find first.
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

public final class ModuleRecyclerItemNewsOneTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTabName;

  private ModuleRecyclerItemNewsOneTabBinding(@NonNull RelativeLayout rootView,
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
  public static ModuleRecyclerItemNewsOneTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemNewsOneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView attaches the root and throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.module_recycler_item_news_one_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemNewsOneTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The indicator is looked up before the tab name, so a layout missing both reports
      // tv_indicator.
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

      // Casting the root throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ModuleRecyclerItemNewsOneTabBinding((RelativeLayout) rootView, tvIndicator,
          tvTabName);
    }
    // Example: if tv_indicator is found but tv_tab_name is not, id was set to tv_tab_name before
    // the break, so the message names tv_tab_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
