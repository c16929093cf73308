/*
 * Binds the module_home_gridview_item layout, which holds an icon image and a name text view under
 * a LinearLayout root. inflate creates the tree and bind finds both views by ID and keeps them in
 * final fields. If either is missing, it throws a NullPointerException naming that ID.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleHomeGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvModuleIcon;

  @NonNull
  public final TextView itemTvModuleName;

  /**
   * Private; each instance comes from bind with both views already checked for null.
   */
  private ModuleHomeGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvModuleIcon, @NonNull TextView itemTvModuleName) {
    this.rootView = rootView;
    this.itemIvModuleIcon = itemIvModuleIcon;
    this.itemTvModuleName = itemTvModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root joins it is decided by the
    // check below, before bind runs.
    View root = inflater.inflate(R.layout.module_home_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeGridviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The icon is looked up first, so if both views are absent the message names
    // item_iv_module_icon.
    missingId: {
      id = R.id.item_iv_module_icon;
      ImageView itemIvModuleIcon = rootView.findViewById(id);
      if (itemIvModuleIcon == null) {
        break missingId;
      }

      id = R.id.item_tv_module_name;
      TextView itemTvModuleName = rootView.findViewById(id);
      if (itemTvModuleName == null) {
        break missingId;
      }

      // Needs a LinearLayout root; a root of any other type throws ClassCastException once both
      // lookups have succeeded.
      return new ModuleHomeGridviewItemBinding((LinearLayout) rootView, itemIvModuleIcon,
          itemTvModuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
