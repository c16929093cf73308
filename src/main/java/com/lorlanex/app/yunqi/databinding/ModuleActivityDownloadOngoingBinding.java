/*
 * Inflates the module_activity_download_ongoing layout, whose root is a LinearLayout, and keeps
 * five child views in final fields, wrapping the included title view in its own binding. Both
 * inflate overloads delegate to bind after optional attachment. bind looks up lv_download,
 * rl_manage, rl_page_title, tv_all_select and tv_del in that order and calls the private
 * constructor only when none is missing. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityDownloadOngoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvDownload;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDel;

  private ModuleActivityDownloadOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvDownload, @NonNull RelativeLayout rlManage,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvAllSelect,
      @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.lvDownload = lvDownload;
    this.rlManage = rlManage;
    this.rlPageTitle = rlPageTitle;
    this.tvAllSelect = tvAllSelect;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityDownloadOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; the caller must add it to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityDownloadOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent for layout parameters only; the optional addView below is the
    // single place the view is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_download_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityDownloadOngoingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_download;
      RecyclerView lvDownload = rootView.findViewById(id);
      if (lvDownload == null) {
        break missingId;
      }

      id = R.id.rl_manage;
      RelativeLayout rlManage = rootView.findViewById(id);
      if (rlManage == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the nested binding is built even if tv_all_select or
      // tv_del is missing later and bind throws.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if bind was given a root of another
      // type, even though all lookups succeeded.
      return new ModuleActivityDownloadOngoingBinding((LinearLayout) rootView, lvDownload, rlManage,
          binding_rlPageTitle, tvAllSelect, tvDel);
    }
    // For example, a missing tv_del yields "com.lorlanex.app.yunqi:id/tv_del".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
