/*
 * Binds the views of the module_activity_course_download layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads inflate that layout and pass the
 * root to bind. bind finds each required id in turn, wraps the included title in its own binding,
 * and builds the instance. If any id is absent, bind throws and nothing is built.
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

public final class ModuleActivityCourseDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlManage;

  /**
   * Holds a binding for the included title rather than a raw view, so the title's child views are
   * reached through this field.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDownload;

  private ModuleActivityCourseDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlManage, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RecyclerView rvDownload, @NonNull TextView tvAllSelect,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.rlManage = rlManage;
    this.rlPageTitle = rlPageTitle;
    this.rvDownload = rvDownload;
    this.tvAllSelect = tvAllSelect;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes resolve into the
   * parent's layout params. Attaching is left to addView below. When attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ModuleActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_course_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null that breaks out leaves id naming the
    // first missing view, and later lookups are skipped. Example: if rv_download is absent, the
    // block exits with id equal to R.id.rv_download, and the message names it.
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

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ModuleActivityCourseDownloadBinding((RelativeLayout) rootView, rlManage,
          binding_rlPageTitle, rvDownload, tvAllSelect, tvDownload);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
