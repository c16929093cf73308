/*
 * Inflates the module_activity_download layout and collects nine of its views into final fields,
 * so callers use typed references instead of repeated id lookups. The two inflate overloads create
 * the view tree, optionally attach it, and then hand the root to bind. bind looks up every
 * required id in a fixed order and wraps the two included sub-layouts in their own binding types.
 * It then builds the object through the private constructor. A missing view stops the process with
 * a NullPointerException that names the first id not found.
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
import com.lorlanex.app.yunqi.framework.util.NoScrollListView;

public final class ModuleActivityDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is filled by casting the view passed to bind, so a root that is not a
   * RelativeLayout fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lvDownload;

  @NonNull
  public final NoScrollListView lvDownloadOver;

  /**
   * Holds a binding object built from the view found under rl_empty_data rather than the raw view,
   * so that sub-layout's children are reached through this field.
   */
  @NonNull
  public final ModuleIncludeEmptyDataBinding rlEmptyData;

  @NonNull
  public final RelativeLayout rlManage;

  /**
   * Like rlEmptyData, this is the nested binding for the view found under rl_page_title, not the
   * view itself.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDownloadDel;

  @NonNull
  public final TextView tvOngoing;

  private ModuleActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvDownload, @NonNull NoScrollListView lvDownloadOver,
      @NonNull ModuleIncludeEmptyDataBinding rlEmptyData, @NonNull RelativeLayout rlManage,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvAllSelect,
      @NonNull TextView tvComplete, @NonNull TextView tvDownloadDel, @NonNull TextView tvOngoing) {
    this.rootView = rootView;
    this.lvDownload = lvDownload;
    this.lvDownloadOver = lvDownloadOver;
    this.rlEmptyData = rlEmptyData;
    this.rlManage = rlManage;
    this.rlPageTitle = rlPageTitle;
    this.tvAllSelect = tvAllSelect;
    this.tvComplete = tvComplete;
    this.tvDownloadDel = tvDownloadDel;
    this.tvOngoing = tvOngoing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below means parent only supplies layout parameters
    // here; with attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ModuleActivityDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_download;
      RecyclerView lvDownload = rootView.findViewById(id);
      if (lvDownload == null) {
        break missingId;
      }

      id = R.id.lv_download_over;
      NoScrollListView lvDownloadOver = rootView.findViewById(id);
      if (lvDownloadOver == null) {
        break missingId;
      }

      id = R.id.rl_empty_data;
      View rlEmptyData = rootView.findViewById(id);
      if (rlEmptyData == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so it exists even if a later
      // lookup fails and the whole call throws.
      ModuleIncludeEmptyDataBinding binding_rlEmptyData = ModuleIncludeEmptyDataBinding.bind(rlEmptyData);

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
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_download_del;
      TextView tvDownloadDel = rootView.findViewById(id);
      if (tvDownloadDel == null) {
        break missingId;
      }

      id = R.id.tv_ongoing;
      TextView tvOngoing = rootView.findViewById(id);
      if (tvOngoing == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ModuleActivityDownloadBinding((RelativeLayout) rootView, lvDownload,
          lvDownloadOver, binding_rlEmptyData, rlManage, binding_rlPageTitle, tvAllSelect,
          tvComplete, tvDownloadDel, tvOngoing);
    }
    // The name has the form package:type/entry, for example "com.lorlanex.app.yunqi:id/lv_download".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if lv_download is found but lv_download_over is not, id still holds
    // R.id.lv_download_over, and the message names that id even if views checked later are missing
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
