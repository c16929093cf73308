/*
 * Inflates the module_activity_download_complete layout and exposes five of its views as final
 * fields. One of them is the included title sub-layout, which is wrapped in its own binding. Both
 * inflate overloads end in bind, which checks the ids one by one in declaration order and builds
 * the object through the private constructor only if every view is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityDownloadCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDel;

  private ModuleActivityDownloadCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlManage, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RecyclerView rvDownload, @NonNull TextView tvAllSelect, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.rlManage = rlManage;
    this.rlPageTitle = rlPageTitle;
    this.rvDownload = rvDownload;
    this.tvAllSelect = tvAllSelect;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; if attachToParent is true and parent is null,
    // that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_download_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityDownloadCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      // The title view is wrapped as soon as it is found, before rv_download and the two text
      // views are checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_download;
      RecyclerView rvDownload = rootView.findViewById(id);
      if (rvDownload == null) {
        break missingId;
      }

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

      // A successful return means all five lookups passed; rlPageTitle is handed over as the
      // nested binding, not the raw view.
      return new ModuleActivityDownloadCompleteBinding((RelativeLayout) rootView, rlManage,
          binding_rlPageTitle, rvDownload, tvAllSelect, tvDel);
    }
    // For example, a missing rv_download yields "com.lorlanex.app.yunqi:id/rv_download".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
