/*
 * Exposes the module_activity_monthly_exam layout, whose root is a LinearLayout, as typed fields:
 * two included sections (an empty-data block and a title bar), a RecyclerView and a
 * SmartRefreshLayout. inflate produces the views and calls bind. bind finds each included
 * container and wraps it in its own binding class right away, then locates the list and the
 * refresh layout. A missing id stops the work, and the exception names that view.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityMonthlyExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The empty-data section is held as its own binding, so its inner views are reached through
   * llEmptyData rather than by looking them up here.
   */
  @NonNull
  public final ModuleIncludeEmptyDataBinding llEmptyData;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvExam;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only bind constructs this, passing the two nested bindings and two views it has already
   * resolved.
   */
  private ModuleActivityMonthlyExamBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeEmptyDataBinding llEmptyData,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvExam,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llEmptyData = llEmptyData;
    this.rlPageTitle = rlPageTitle;
    this.rvExam = rvExam;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMonthlyExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_* attributes are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMonthlyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so that the layout root, not the parent, reaches bind;
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.module_activity_monthly_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMonthlyExamBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is empty data, title, list, refresh layout; the first null among them ends the
    // block, so only one missing id is ever reported.
    missingId: {
      id = R.id.ll_empty_data;
      View llEmptyData = rootView.findViewById(id);
      if (llEmptyData == null) {
        break missingId;
      }
      // Wrapped right away, so the nested bind runs before the title lookup; an exception it
      // raises escapes this method directly.
      ModuleIncludeEmptyDataBinding binding_llEmptyData = ModuleIncludeEmptyDataBinding.bind(llEmptyData);

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The second nested binding, built the same way from the view found under rl_page_title.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_exam;
      RecyclerView rvExam = rootView.findViewById(id);
      if (rvExam == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a root of any other type throws
      // ClassCastException here.
      return new ModuleActivityMonthlyExamBinding((LinearLayout) rootView, binding_llEmptyData,
          binding_rlPageTitle, rvExam, smartRefresh);
    }
    // For example, a layout without smart_refresh leaves id at R.id.smart_refresh, and the message
    // ends in id/smart_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
