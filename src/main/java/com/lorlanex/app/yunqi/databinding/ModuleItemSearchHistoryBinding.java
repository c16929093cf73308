/*
 * Binds a row layout with a RelativeLayout root, an ImageView ivDel and a TextView tvName. inflate
 * or bind produces it with both fields non-null, or bind throws a NullPointerException naming the
 * missing id.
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

public final class ModuleItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvName;

  private ModuleItemSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.module_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_del is checked before tv_name, and id is assigned before each search, so a break leaves
    // the first missing id in it.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Cast unchecked; a root that is not a RelativeLayout throws ClassCastException here.
      return new ModuleItemSearchHistoryBinding((RelativeLayout) rootView, ivDel, tvName);
    }
    // For example, when both views are absent the message names only iv_del, since the first break
    // skips the second search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
