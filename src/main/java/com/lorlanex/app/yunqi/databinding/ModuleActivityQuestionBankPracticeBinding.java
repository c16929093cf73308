/*
 * Inflates a layout resource, or adopts an inflated tree, and resolves an included title bar, a
 * RecyclerView and a SmartRefreshLayout by id into final fields. All creation goes through bind,
 * which looks them up in that order and throws on the first absent id instead of returning a
 * partial instance.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityQuestionBankPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the include's own binding, built from the view found under rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvPractice;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ModuleActivityQuestionBankPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvPractice,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvPractice = rvPractice;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_question_bank_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityQuestionBankPracticeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw names the failing one; with the title found but
    // rv_practice absent, the message names rv_practice, not smart_refresh.
    int id;
    missingId: {
      View rlPageTitle;
      id = R.id.rl_page_title;
      rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle != null) {
        ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);
        id = R.id.rv_practice;
        RecyclerView rvPractice = rootView.findViewById(id);
        if (rvPractice == null) {
          break missingId;
        }

        id = R.id.smart_refresh;
        SmartRefreshLayout smartRefresh = rootView.findViewById(id);
        if (smartRefresh == null) {
          break missingId;
        }

        // Casting requires the root view to be a RelativeLayout.
        return new ModuleActivityQuestionBankPracticeBinding((RelativeLayout) rootView,
            binding_rlPageTitle, rvPractice, smartRefresh);
      }
    }
    // getResourceName gives the full resource name for the message; an id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
