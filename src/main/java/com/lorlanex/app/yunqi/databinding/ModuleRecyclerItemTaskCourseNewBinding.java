/*
 * Exposes the views of the module_recycler_item_task_course_new row: a progress bar, three text
 * views, a lock image and a type label under a ConstraintLayout root. A caller gets an instance
 * from an inflate overload, which builds the tree, or from bind, when the tree already exists.
 * bind looks up all six ids in sequence and builds the binding only when none is missing.
 * Otherwise it throws, naming the first absent id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemTaskCourseNewBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout of the row. bind casts its argument to this type after every
   * child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a ProgressBar or a subclass of it in the layout. An element of another type causes
   * ClassCastException during bind.
   */
  @NonNull
  public final ProgressBar itemTaskCoursePb;

  @NonNull
  public final TextView itemTaskCourseTvName;

  @NonNull
  public final TextView itemTaskCourseTvProgress;

  @NonNull
  public final TextView itemTaskCourseTvTime;

  /**
   * Typed as ImageView, so the iv_lock element must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvCourseType;

  private ModuleRecyclerItemTaskCourseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar itemTaskCoursePb, @NonNull TextView itemTaskCourseTvName,
      @NonNull TextView itemTaskCourseTvProgress, @NonNull TextView itemTaskCourseTvTime,
      @NonNull ImageView ivLock, @NonNull TextView tvCourseType) {
    this.rootView = rootView;
    this.itemTaskCoursePb = itemTaskCoursePb;
    this.itemTaskCourseTvName = itemTaskCourseTvName;
    this.itemTaskCourseTvProgress = itemTaskCourseTvProgress;
    this.itemTaskCourseTvTime = itemTaskCourseTvTime;
    this.ivLock = ivLock;
    this.tvCourseType = tvCourseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemTaskCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row that has no parent and is not attached, for callers that place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemTaskCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, but parent is still passed so
    // the root's layout params come from it. attachToParent true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.module_recycler_item_task_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemTaskCourseNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported when several are missing. With
    // item_task_course_tv_time and iv_lock both absent, the break happens at
    // item_task_course_tv_time, because it is checked first. The remaining two lookups do not run.
    missingId: {
      id = R.id.item_task_course_pb;
      ProgressBar itemTaskCoursePb = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCoursePb == null) {
        break missingId;
      }

      id = R.id.item_task_course_tv_name;
      TextView itemTaskCourseTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCourseTvName == null) {
        break missingId;
      }

      id = R.id.item_task_course_tv_progress;
      TextView itemTaskCourseTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCourseTvProgress == null) {
        break missingId;
      }

      id = R.id.item_task_course_tv_time;
      TextView itemTaskCourseTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCourseTvTime == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so every field of the new
      // binding is set.
      return new ModuleRecyclerItemTaskCourseNewBinding((ConstraintLayout) rootView,
          itemTaskCoursePb, itemTaskCourseTvName, itemTaskCourseTvProgress, itemTaskCourseTvTime,
          ivLock, tvCourseType);
    }
    // The message carries the entry name from resources instead of the integer id, which makes a
    // layout mismatch readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
