/*
 * Binds a small layout with a RelativeLayout root holding an icon and a name label, returned by
 * inflate or bind with both children resolved. The root itself doubles as rlItem, so only two ids
 * are searched, and a missing one ends in a NullPointerException naming it.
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

public final class ModuleGridItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvMenuName;

  private ModuleGridItemHomeMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMenuIcon, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.rlItem = rlItem;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGridItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGridItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_grid_item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGridItemHomeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so it names the failing view when a break exits the block.
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      // rlItem and the root are the same view; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ModuleGridItemHomeMenuBinding((RelativeLayout) rootView, ivMenuIcon, rlItem,
          tvMenuName);
    }
    // Only reached after a break; for example, if tv_menu_name is absent, id is R.id.tv_menu_name
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
