/*
 * Holds typed references to the views with ids in the module_activity_face_teach layout, so
 * callers do not repeat lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind can also be called on a view that was inflated elsewhere. It resolves each required
 * id in a fixed order and stops at the first one that is absent. The title bar at rl_page_title is
 * an included layout, so it is exposed as a nested binding rather than a plain view. Every
 * reference is final and set once in the private constructor, so a binding always reflects the
 * hierarchy it was built from.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.MyRatingBar;
import com.lorlanex.app.yunqi.framework.util.CircleImageView;
import com.lihang.ShadowLayout;

@SuppressWarnings("all")
public final class ModuleActivityFaceTeachBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btEvaluate;

  @NonNull
  public final LinearLayout flCourseContent;

  /**
   * A ConstraintLayout helper that only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarSmall;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MyRatingBar rbCommentBar;

  /**
   * Wraps the included title layout; its child views are reached through this nested binding's own
   * fields, not looked up from this root.
   */
  @NonNull
  public final ModuleIncludeCommTranslateTitleBinding rlPageTitle;

  @NonNull
  public final ShadowLayout slBottomTeaching;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCourseDetails;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvFaceEvaluateLabel;

  @NonNull
  public final TextView tvFaceGrade;

  @NonNull
  public final TextView tvFaceGradeTitle;

  @NonNull
  public final TextView tvFaceTime;

  @NonNull
  public final TextView tvOneCourseName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvToDetails;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null as
   * its annotation states.
   */
  private ModuleActivityFaceTeachBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btEvaluate, @NonNull LinearLayout flCourseContent,
      @NonNull Guideline guideline, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivAvatarSmall, @NonNull ImageView ivTop,
      @NonNull MyRatingBar rbCommentBar, @NonNull ModuleIncludeCommTranslateTitleBinding rlPageTitle,
      @NonNull ShadowLayout slBottomTeaching, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCourseDetails, @NonNull TextView tvCourseName,
      @NonNull TextView tvEnter, @NonNull TextView tvFaceEvaluateLabel, @NonNull TextView tvFaceGrade,
      @NonNull TextView tvFaceGradeTitle, @NonNull TextView tvFaceTime,
      @NonNull TextView tvOneCourseName, @NonNull TextView tvTeacherName,
      @NonNull TextView tvToDetails) {
    this.rootView = rootView;
    this.btEvaluate = btEvaluate;
    this.flCourseContent = flCourseContent;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivAvatarSmall = ivAvatarSmall;
    this.ivTop = ivTop;
    this.rbCommentBar = rbCommentBar;
    this.rlPageTitle = rlPageTitle;
    this.slBottomTeaching = slBottomTeaching;
    this.tvCommentContent = tvCommentContent;
    this.tvCourseDetails = tvCourseDetails;
    this.tvCourseName = tvCourseName;
    this.tvEnter = tvEnter;
    this.tvFaceEvaluateLabel = tvFaceEvaluateLabel;
    this.tvFaceGrade = tvFaceGrade;
    this.tvFaceGradeTitle = tvFaceGradeTitle;
    this.tvFaceTime = tvFaceTime;
    this.tvOneCourseName = tvOneCourseName;
    this.tvTeacherName = tvTeacherName;
    this.tvToDetails = tvToDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must put it
   * into a hierarchy, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ModuleActivityFaceTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityFaceTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and passes parent only so that the root's layout params
    // are generated. Attaching is done by hand below, so the returned root is the inflated view
    // itself. When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_face_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id with ViewBindings.findChildViewById, which searches beneath rootView, and
   * assigns the result to a typed local. A view of an unexpected class therefore fails with a
   * ClassCastException at that assignment. A null result breaks out of the labeled block with id
   * still holding the id that failed, so the exception names the first missing view in this order.
   * A partly filled binding is never returned.
   */
  @NonNull
  public static ModuleActivityFaceTeachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets every failed lookup jump to the single error path after the block, instead of
    // each check carrying its own throw.
    missingId: {
      id = R.id.bt_evaluate;
      TextView btEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btEvaluate == null) {
        break missingId;
      }

      id = R.id.fl_course_content;
      LinearLayout flCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (flCourseContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_small;
      CircleImageView ivAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSmall == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rb_comment_bar;
      MyRatingBar rbCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (rbCommentBar == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The included root is found as a plain View and then handed to the nested binding's bind.
      // That call checks the title layout's own children and can itself throw for an id missing
      // inside the title.
      ModuleIncludeCommTranslateTitleBinding binding_rlPageTitle = ModuleIncludeCommTranslateTitleBinding.bind(rlPageTitle);

      id = R.id.sl_bottom_teaching;
      ShadowLayout slBottomTeaching = ViewBindings.findChildViewById(rootView, id);
      if (slBottomTeaching == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_course_details;
      TextView tvCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetails == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_face_evaluate_label;
      TextView tvFaceEvaluateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceEvaluateLabel == null) {
        break missingId;
      }

      id = R.id.tv_face_grade;
      TextView tvFaceGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceGrade == null) {
        break missingId;
      }

      id = R.id.tv_face_grade_title;
      TextView tvFaceGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_face_time;
      TextView tvFaceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceTime == null) {
        break missingId;
      }

      id = R.id.tv_one_course_name;
      TextView tvOneCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCourseName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_to_details;
      TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; passing any other view to bind
      // throws a ClassCastException here, even after all lookups succeeded.
      return new ModuleActivityFaceTeachBinding((ConstraintLayout) rootView, btEvaluate,
          flCourseContent, guideline, ivAvatar, ivAvatarSmall, ivTop, rbCommentBar,
          binding_rlPageTitle, slBottomTeaching, tvCommentContent, tvCourseDetails, tvCourseName,
          tvEnter, tvFaceEvaluateLabel, tvFaceGrade, tvFaceGradeTitle, tvFaceTime, tvOneCourseName,
          tvTeacherName, tvToDetails);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing tv_to_details gives a message ending in
    // id/tv_to_details.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that handles
    // missing-view errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
