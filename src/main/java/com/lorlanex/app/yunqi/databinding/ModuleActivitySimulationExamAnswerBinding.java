/*
 * Binds the views of the module_activity_simulation_exam_answer layout to typed fields, so the
 * activity can reach them without its own id lookups. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind checks thirteen required children in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * included title view is exposed through its own ModuleIncludeCommTitleBinding rather than as a
 * raw View.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

/**
 * Carries only final references, fixed at bind time, to views inside one inflated tree; nothing is
 * looked up again later.
 */
public final class ModuleActivitySimulationExamAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final LinearLayout rlNum;

  /**
   * Holds the binding of the included title layout, so its inner views are reached through this
   * field's own fields.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvEndExam;

  @NonNull
  public final TextView tvFalseNum;

  @NonNull
  public final TextView tvQuestionCollect;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTrueNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager vpPractice;

  /**
   * Private, so every instance comes from bind, and only once each view has passed its null check.
   */
  private ModuleActivitySimulationExamAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull LinearLayout rlCollect,
      @NonNull LinearLayout rlNum, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCurrentNum, @NonNull TextView tvEndExam,
      @NonNull TextView tvFalseNum, @NonNull TextView tvQuestionCollect,
      @NonNull TextView tvTotalNum, @NonNull TextView tvTrueNum, @NonNull TextView tvType,
      @NonNull ViewPager vpPractice) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.rlCollect = rlCollect;
    this.rlNum = rlNum;
    this.rlPageTitle = rlPageTitle;
    this.rlRoot = rlRoot;
    this.tvCurrentNum = tvCurrentNum;
    this.tvEndExam = tvEndExam;
    this.tvFalseNum = tvFalseNum;
    this.tvQuestionCollect = tvQuestionCollect;
    this.tvTotalNum = tvTotalNum;
    this.tvTrueNum = tvTrueNum;
    this.tvType = tvType;
    this.vpPractice = vpPractice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is left unattached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ModuleActivitySimulationExamAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySimulationExamAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the root that bind receives is this layout's own
    // RelativeLayout, never the parent that would be returned if the inflater attached it.
    View root = inflater.inflate(R.layout.module_activity_simulation_exam_answer, parent, false);
    // Attaching is done by hand, and only when asked; a true flag with a null parent would fail at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySimulationExamAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so the value left after a break is the id of the
    // view that failed, not the last one that was found.
    missingId: {
      id = R.id.iv_collect_icon;
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      LinearLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_num;
      LinearLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      // Looked up as a plain View because its type comes from the included layout; it is wrapped
      // in ModuleIncludeCommTitleBinding only after the null check.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      // tv_end_exam is the one view required here beyond those of the sequence-practice binding.
      // Its check sits between tv_current_num and tv_false_num, so that is its place in the order
      // of failure reports.
      id = R.id.tv_end_exam;
      TextView tvEndExam = ViewBindings.findChildViewById(rootView, id);
      if (tvEndExam == null) {
        break missingId;
      }

      id = R.id.tv_false_num;
      TextView tvFalseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFalseNum == null) {
        break missingId;
      }

      id = R.id.tv_question_collect;
      TextView tvQuestionCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCollect == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_true_num;
      TextView tvTrueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vp_practice;
      ViewPager vpPractice = ViewBindings.findChildViewById(rootView, id);
      if (vpPractice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, separate from the rl_root
      // child looked up above.
      return new ModuleActivitySimulationExamAnswerBinding((RelativeLayout) rootView, ivCollectIcon,
          rlCollect, rlNum, binding_rlPageTitle, rlRoot, tvCurrentNum, tvEndExam, tvFalseNum,
          tvQuestionCollect, tvTotalNum, tvTrueNum, tvType, vpPractice);
    }
    // For example, if vp_practice is the only missing view, every earlier check passes, id ends as
    // R.id.vp_practice, and the exception message ends in its package:id/vp_practice name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
