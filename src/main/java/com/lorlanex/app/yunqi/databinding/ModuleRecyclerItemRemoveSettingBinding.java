/*
 * Binds the remove-setting list item layout: a RelativeLayout root with a selection image and a
 * name text. inflate builds the tree from the layout resource and passes it to bind. bind looks up
 * both children by id, in that order, and throws naming the first id not found.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemRemoveSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with both children present.
   */
  private ModuleRecyclerItemRemoveSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemRemoveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemRemoveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the item root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.module_recycler_item_remove_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemRemoveSettingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched for when a break happens. With both views absent, iv_select
    // is reported because it is checked first.
    missingId: {
      id = R.id.iv_select;
      // Only views below rootView are searched. The root itself is not matched.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ModuleRecyclerItemRemoveSettingBinding((RelativeLayout) rootView, ivSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name rather than its integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
