/*
 * Binds one simulation-exam row. It inflates module_recycler_item_simulation_exam, or wraps a copy
 * that is already inflated, and looks up its end-time, start-exercise and title TextViews once. It
 * keeps them in final fields so row code can set them without further lookups. Both inflate
 * overloads end in bind, which is the only place a binding is built.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * View binding for {@code module_recycler_item_simulation_exam.xml}.
 */
public final class ModuleRecyclerItemSimulationExamBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to LinearLayout, so the
   * root handed to bind must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSimulationTvEndTime;

  @NonNull
  public final TextView itemSimulationTvStartExercise;

  @NonNull
  public final TextView itemSimulationTvTitle;

  private ModuleRecyclerItemSimulationExamBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSimulationTvEndTime, @NonNull TextView itemSimulationTvStartExercise, @NonNull TextView itemSimulationTvTitle) {
    this.rootView = rootView;
    this.itemSimulationTvEndTime = itemSimulationTvEndTime;
    this.itemSimulationTvStartExercise = itemSimulationTvStartExercise;
    this.itemSimulationTvTitle = itemSimulationTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemSimulationExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemSimulationExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and the view is
    // added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.module_recycler_item_simulation_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemSimulationExamBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // Each lookup stores its id first, and a null result breaks out of the block past the return,
    // so id still names the failed view; for example, a missing title leaves id set to
    // item_simulation_tv_title.
    missingId: {
      id = R.id.item_simulation_tv_end_time;
      TextView itemSimulationTvEndTime = rootView.findViewById(id);
      if (itemSimulationTvEndTime == null) {
        break missingId;
      }

      id = R.id.item_simulation_tv_start_exercise;
      TextView itemSimulationTvStartExercise = rootView.findViewById(id);
      if (itemSimulationTvStartExercise == null) {
        break missingId;
      }

      id = R.id.item_simulation_tv_title;
      TextView itemSimulationTvTitle = rootView.findViewById(id);
      if (itemSimulationTvTitle == null) {
        break missingId;
      }

      return new ModuleRecyclerItemSimulationExamBinding((LinearLayout) rootView, itemSimulationTvEndTime, itemSimulationTvStartExercise, itemSimulationTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
