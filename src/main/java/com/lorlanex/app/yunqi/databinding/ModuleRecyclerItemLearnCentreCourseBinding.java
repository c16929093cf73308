/*
 * Inflates the course list item layout and exposes its RelativeLayout root, a ShapeableImageView
 * cover and four TextViews as final fields. bind looks up the five children in field order. The
 * first absent one ends the search, and its resource name goes into a NullPointerException. When
 * all five are found, they and the cast root go to the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemLearnCentreCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourseCover;

  @NonNull
  public final TextView tvCourseIndate;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvCourseTotalNum;

  /**
   * Only bind calls this constructor, so each field is set once, to a view already found to be
   * non-null.
   */
  private ModuleRecyclerItemLearnCentreCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCourseCover, @NonNull TextView tvCourseIndate,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseProgress,
      @NonNull TextView tvCourseTotalNum) {
    this.rootView = rootView;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseIndate = tvCourseIndate;
    this.tvCourseName = tvCourseName;
    this.tvCourseProgress = tvCourseProgress;
    this.tvCourseTotalNum = tvCourseTotalNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemLearnCentreCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemLearnCentreCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView attaches the root afterwards. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_recycler_item_learn_centre_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemLearnCentreCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.iv_course_cover;
      // The cover is typed as the Material ShapeableImageView. A view under this ID of another
      // class fails this assignment with ClassCastException instead of the missing-view error.
      ShapeableImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_course_indate;
      TextView tvCourseIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIndate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView tvCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseProgress == null) {
        break missingId;
      }

      id = R.id.tv_course_total_num;
      TextView tvCourseTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTotalNum == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ModuleRecyclerItemLearnCentreCourseBinding((RelativeLayout) rootView, ivCourseCover,
          tvCourseIndate, tvCourseName, tvCourseProgress, tvCourseTotalNum);
    }
    // For example, if cover, indate and name are found but tv_course_progress is absent, id still
    // holds that ID here, and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
