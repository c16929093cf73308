/*
 * Binds the two text views of the module_recycler_item_task_course_new_title layout under a
 * RelativeLayout root. The inflate overloads produce the view tree and delegate to bind. bind
 * finds tv_stage_name and then tv_stage_tip, and throws with the first missing one's name before
 * any instance is created.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemTaskCourseNewTitleBinding implements ViewBinding {
  /**
   * The row's RelativeLayout root. A root of another class passed to bind causes
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStageTip;

  private ModuleRecyclerItemTaskCourseNewTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStageName, @NonNull TextView tvStageTip) {
    this.rootView = rootView;
    this.tvStageName = tvStageName;
    this.tvStageTip = tvStageTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemTaskCourseNewTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemTaskCourseNewTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build the root's layout params. Attaching is left to
    // the optional addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_recycler_item_task_course_new_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemTaskCourseNewTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // tv_stage_name is checked first. If both ids are absent, the exception names tv_stage_name
    // and the tv_stage_tip lookup is skipped.
    missingId: {
      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_stage_tip;
      TextView tvStageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTip == null) {
        break missingId;
      }

      return new ModuleRecyclerItemTaskCourseNewTitleBinding((RelativeLayout) rootView, tvStageName,
          tvStageTip);
    }
    // Resolves the stored id into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
