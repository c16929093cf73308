/*
 * Binds R.layout.module_activity_teach_manage into typed fields: two RecyclerViews, a
 * ShadowLayout, an ImageView, four text views and the included title as a nested binding. inflate
 * always leads to bind, which resolves nine ids in sequence before calling the private
 * constructor, so a returned instance holds every looked-up view. When a lookup fails, control
 * leaves the labeled block with id still set to the failed id, and a NullPointerException reports
 * its resource name.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;

/**
 * Read-only view holder; getRoot hands back the ConstraintLayout that the other views were found
 * under.
 */
public final class ModuleActivityTeachManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * Included title, held as a ModuleIncludeCommTranslateTitleBinding built in bind from the view
   * with id rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTranslateTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final ShadowLayout slBottomToClass;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOpenInteractClassRoom;

  @NonNull
  public final TextView tvStudentManageLabel;

  private ModuleActivityTeachManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull ModuleIncludeCommTranslateTitleBinding rlPageTitle,
      @NonNull RecyclerView rvCourseList, @NonNull RecyclerView rvStudentList,
      @NonNull ShadowLayout slBottomToClass, @NonNull TextView tvCourseDate,
      @NonNull TextView tvCourseName, @NonNull TextView tvOpenInteractClassRoom,
      @NonNull TextView tvStudentManageLabel) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rlPageTitle = rlPageTitle;
    this.rvCourseList = rvCourseList;
    this.rvStudentList = rvStudentList;
    this.slBottomToClass = slBottomToClass;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
    this.tvOpenInteractClassRoom = tvOpenInteractClassRoom;
    this.tvStudentManageLabel = tvStudentManageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityTeachManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityTeachManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attachment, if asked for,
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_teach_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityTeachManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id first and then looks it up. A null result breaks out at once, leaving id
      // as the one to report.
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTranslateTitleBinding binding_rlPageTitle = ModuleIncludeCommTranslateTitleBinding.bind(rlPageTitle);

      id = R.id.rv_course_list;
      // Both RecyclerViews are required. If rv_course_list is present but rv_student_list is not,
      // the error names rv_student_list and no binding is returned.
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.rv_student_list;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.sl_bottom_to_class;
      ShadowLayout slBottomToClass = ViewBindings.findChildViewById(rootView, id);
      if (slBottomToClass == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      TextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_open_interact_class_room;
      TextView tvOpenInteractClassRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInteractClassRoom == null) {
        break missingId;
      }

      id = R.id.tv_student_manage_label;
      TextView tvStudentManageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentManageLabel == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here even though every child was found.
      return new ModuleActivityTeachManageBinding((ConstraintLayout) rootView, ivTop,
          binding_rlPageTitle, rvCourseList, rvStudentList, slBottomToClass, tvCourseDate,
          tvCourseName, tvOpenInteractClassRoom, tvStudentManageLabel);
    }
    // Only reachable through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
