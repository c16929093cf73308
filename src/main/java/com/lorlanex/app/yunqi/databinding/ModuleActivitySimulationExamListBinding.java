/*
 * Binds the views of the module_activity_simulation_exam_list layout: the title view, a
 * RecyclerView and a SmartRefreshLayout under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind checks each lookup in a fixed order and either builds the binding
 * or throws, naming the first missing ID. The title view is stored as a nested
 * ModuleIncludeCommTitleBinding.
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

/**
 * View binding for {@code module_activity_simulation_exam_list.xml}.
 */
public final class ModuleActivitySimulationExamListBinding implements ViewBinding {
  /**
   * Private top view, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view with ID rl_page_title in its own binding, made in bind.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvSimulationExam;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Called only from bind, once all three lookups are non-null.
   */
  private ModuleActivitySimulationExamListBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RecyclerView rvSimulationExam, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvSimulationExam = rvSimulationExam;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivitySimulationExamListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySimulationExamListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_simulation_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySimulationExamListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      View rlPageTitle;
      rlPageTitle = rootView.findViewById(R.id.rl_page_title);
      if (rlPageTitle == null) {
        id = R.id.rl_page_title;
        break missingId;
      }
      // Runs before rv_simulation_exam is looked up, so an exception from this nested bind stops
      // the method before that lookup.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      RecyclerView rvSimulationExam = rootView.findViewById(R.id.rv_simulation_exam);
      if (rvSimulationExam == null) {
        id = R.id.rv_simulation_exam;
        break missingId;
      }

      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        id = R.id.smart_refresh;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ModuleActivitySimulationExamListBinding((RelativeLayout) rootView,
          binding_rlPageTitle, rvSimulationExam, smartRefresh);
    }
    // Reached only via break. If smart_refresh is absent while the other two are present, id holds
    // R.id.smart_refresh, and the message names it as package:id/smart_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
