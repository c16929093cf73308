/*
 * Gathers the views of R.layout.module_activity_task_details into typed public fields: two image
 * views, a RecyclerView, three ShadowLayout containers, a ProgressBar, a Button and nine text
 * views, plus the included title wrapped in its own binding. inflate creates the view tree and
 * hands its root to bind. bind resolves eighteen ids one after another and only then calls the
 * private constructor. Callers therefore get either an instance whose looked-up views are all
 * non-null, or a NullPointerException naming the first id that could not be found.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * All fields are final and assigned once in the constructor, so a binding points at the same views
 * for its whole life.
 */
public final class ModuleActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivTop;

  /**
   * Nested binding for the included title, built in bind from the view found under rl_page_title
   * rather than stored as a plain View.
   */
  @NonNull
  public final ModuleIncludeCommTranslateTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final ShadowLayout slBottomLearning;

  @NonNull
  public final ShadowLayout slNavigation;

  @NonNull
  public final ShadowLayout slNavigation2;

  @NonNull
  public final ProgressBar taskPb;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLastLearning;

  /**
   * Typed as Button, so the view with id tv_learning must be a Button, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button tvLearning;

  @NonNull
  public final TextView tvPeopleVisit;

  @NonNull
  public final TextView tvProjectDetails;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTaskProgress;

  private ModuleActivityTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTask, @NonNull ImageView ivTop,
      @NonNull ModuleIncludeCommTranslateTitleBinding rlPageTitle, @NonNull RecyclerView rvCourse,
      @NonNull ShadowLayout slBottomLearning, @NonNull ShadowLayout slNavigation,
      @NonNull ShadowLayout slNavigation2, @NonNull ProgressBar taskPb,
      @NonNull TextView tvAchievement, @NonNull TextView tvEvaluate, @NonNull TextView tvIntro,
      @NonNull TextView tvLastLearning, @NonNull Button tvLearning,
      @NonNull TextView tvPeopleVisit, @NonNull TextView tvProjectDetails, @NonNull TextView tvRank,
      @NonNull TextView tvTaskNum, @NonNull TextView tvTaskProgress) {
    this.rootView = rootView;
    this.ivTask = ivTask;
    this.ivTop = ivTop;
    this.rlPageTitle = rlPageTitle;
    this.rvCourse = rvCourse;
    this.slBottomLearning = slBottomLearning;
    this.slNavigation = slNavigation;
    this.slNavigation2 = slNavigation2;
    this.taskPb = taskPb;
    this.tvAchievement = tvAchievement;
    this.tvEvaluate = tvEvaluate;
    this.tvIntro = tvIntro;
    this.tvLastLearning = tvLastLearning;
    this.tvLearning = tvLearning;
    this.tvPeopleVisit = tvPeopleVisit;
    this.tvProjectDetails = tvProjectDetails;
    this.tvRank = tvRank;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskProgress = tvTaskProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not parent. parent still provides
    // layout params, and the manual addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated before each one, so the labeled block can
      // report exactly which id failed. No later id is looked up after a miss.
      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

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
      // Created as soon as the title view is found, before rv_course and the remaining ids are
      // checked.
      ModuleIncludeCommTranslateTitleBinding binding_rlPageTitle = ModuleIncludeCommTranslateTitleBinding.bind(rlPageTitle);

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.sl_bottom_learning;
      ShadowLayout slBottomLearning = ViewBindings.findChildViewById(rootView, id);
      if (slBottomLearning == null) {
        break missingId;
      }

      id = R.id.sl_navigation;
      ShadowLayout slNavigation = ViewBindings.findChildViewById(rootView, id);
      if (slNavigation == null) {
        break missingId;
      }

      id = R.id.sl_navigation2;
      ShadowLayout slNavigation2 = ViewBindings.findChildViewById(rootView, id);
      if (slNavigation2 == null) {
        break missingId;
      }

      id = R.id.task_pb;
      // findChildViewById is generic, so the cast to ProgressBar happens on assignment. A view of
      // another type under task_pb throws ClassCastException rather than NullPointerException.
      ProgressBar taskPb = ViewBindings.findChildViewById(rootView, id);
      if (taskPb == null) {
        break missingId;
      }

      id = R.id.tv_achievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_last_learning;
      TextView tvLastLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLearning == null) {
        break missingId;
      }

      id = R.id.tv_learning;
      Button tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      id = R.id.tv_people_visit;
      TextView tvPeopleVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleVisit == null) {
        break missingId;
      }

      id = R.id.tv_project_details;
      TextView tvProjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDetails == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      // Worked case: if every id up to tv_project_details resolves but tv_rank does not, this
      // constructor is skipped and the exception names the tv_rank resource.
      return new ModuleActivityTaskDetailsBinding((ConstraintLayout) rootView, ivTask, ivTop,
          binding_rlPageTitle, rvCourse, slBottomLearning, slNavigation, slNavigation2, taskPb,
          tvAchievement, tvEvaluate, tvIntro, tvLastLearning, tvLearning, tvPeopleVisit,
          tvProjectDetails, tvRank, tvTaskNum, tvTaskProgress);
    }
    // Runs only after a break; getResourceName maps the int id back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
