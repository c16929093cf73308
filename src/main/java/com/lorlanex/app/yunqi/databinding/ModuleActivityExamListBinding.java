/*
 * Binds the page title, the RecyclerView, the SmartRefreshLayout and the empty-state TextView of
 * module_activity_exam_list, under a RelativeLayout root. inflate feeds the new tree into bind,
 * which checks the four ids in that order. bind throws, naming the first missing id, rather than
 * returning a binding with a null field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for {@code module_activity_exam_list.xml}.
 */
public final class ModuleActivityExamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvExan;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  private ModuleActivityExamListBinding(@NonNull RelativeLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvExan, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvExan = rvExan;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityExamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root itself. The parent is added to
    // only when attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.module_activity_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityExamListBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // If smart_refresh is missing, id equals R.id.smart_refresh at the break, the tv_empty lookup
    // never runs, and the message names smart_refresh.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_exan;
      RecyclerView rvExan = rootView.findViewById(id);
      if (rvExan == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The generic findViewById result is assigned without an explicit cast, so a view of another
      // class carrying this id fails with ClassCastException rather than the missing-view error.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other root type throws ClassCastException here.
      return new ModuleActivityExamListBinding((RelativeLayout) rootView, binding_rlPageTitle, rvExan, smartRefresh, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
