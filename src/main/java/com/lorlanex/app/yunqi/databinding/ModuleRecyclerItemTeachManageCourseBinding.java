/*
 * Binds the module_recycler_item_teach_manage_course layout, whose root is a ShadowLayout holding
 * three text views. The inflate overloads create that tree and pass it to bind. bind looks up
 * tv_course_address, tv_one_course_name and tv_one_course_time in that order, and builds the
 * binding only if all three exist. Otherwise it throws, naming the first missing id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

public final class ModuleRecyclerItemTeachManageCourseBinding implements ViewBinding {
  /**
   * The root is a ShadowLayout rather than a platform layout. bind casts its argument to that
   * type, so the layout's outermost element must be a ShadowLayout or a subclass of it.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvCourseAddress;

  @NonNull
  public final TextView tvOneCourseName;

  @NonNull
  public final TextView tvOneCourseTime;

  private ModuleRecyclerItemTeachManageCourseBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView tvCourseAddress, @NonNull TextView tvOneCourseName,
      @NonNull TextView tvOneCourseTime) {
    this.rootView = rootView;
    this.tvCourseAddress = tvCourseAddress;
    this.tvOneCourseName = tvOneCourseName;
    this.tvOneCourseTime = tvOneCourseTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemTeachManageCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates a detached row that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemTeachManageCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching it. The attach
    // is done by addView below only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.module_recycler_item_teach_manage_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemTeachManageCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tv_one_course_name and tv_one_course_time are both missing, id equals
    // R.id.tv_one_course_name when the block exits. The later id is not searched.
    missingId: {
      id = R.id.tv_course_address;
      TextView tvCourseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAddress == null) {
        break missingId;
      }

      id = R.id.tv_one_course_name;
      TextView tvOneCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCourseName == null) {
        break missingId;
      }

      id = R.id.tv_one_course_time;
      TextView tvOneCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCourseTime == null) {
        break missingId;
      }

      return new ModuleRecyclerItemTeachManageCourseBinding((ShadowLayout) rootView, tvCourseAddress,
          tvOneCourseName, tvOneCourseTime);
    }
    // Only one id is reported per failure, which is the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
