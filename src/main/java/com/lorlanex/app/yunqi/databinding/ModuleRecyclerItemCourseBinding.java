/*
 * Gives typed access to one course list row, module_recycler_item_course: a cover image plus
 * title, time and child classify texts on a RelativeLayout root. The inflate methods build the row
 * and pass it to bind. bind looks up all four views and returns the binding only when none is
 * missing.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final TextView tvCourseChildClassify;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  private ModuleRecyclerItemCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCourseCover, @NonNull TextView tvCourseChildClassify, @NonNull TextView tvCourseTime, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseChildClassify = tvCourseChildClassify;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_width and layout_height attributes have no container
   * to build parameters for, so use the other overload with the RecyclerView when the row's size
   * matters.
   */
  @NonNull
  public static ModuleRecyclerItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflating.
   */
  @NonNull
  public static ModuleRecyclerItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_recycler_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_course_cover;
      // View.findViewById checks rootView itself as well as its descendants.
      ImageView ivCourseCover = rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_course_child_classify;
      TextView tvCourseChildClassify = rootView.findViewById(id);
      if (tvCourseChildClassify == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed.
      return new ModuleRecyclerItemCourseBinding((RelativeLayout) rootView, ivCourseCover, tvCourseChildClassify, tvCourseTime, tvCourseTitle);
    }
    // Reached only through a break, with id set to the first absent view; for example
    // R.id.tv_course_time when the cover and child classify views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
