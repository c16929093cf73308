/*
 * Holds typed references to the module_activity_collect_question_bank_practice_answer layout. Its
 * RelativeLayout root contains a ViewPager, a shared page-title include, an image, two
 * LinearLayouts, a nested RelativeLayout and six text views. inflate produces the tree and bind
 * resolves twelve ids in a fixed order. The first one that is absent stops the process with an
 * exception naming it, so a returned binding always has every field filled.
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

public final class ModuleActivityCollectQuestionBankPracticeAnswerBinding implements ViewBinding {
  /**
   * The outer root, separate from rlRoot below; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  /**
   * Typed LinearLayout; the field type follows the view in the layout, not the name prefix.
   */
  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final LinearLayout rlNum;

  /**
   * The binding of the included title layout, through which its inner views are reached.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  /**
   * A RelativeLayout found below rootView by a child search, so it is a different view from the
   * root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCurrentNum;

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

  /**
   * The androidx ViewPager of the layout; any adapter or page state is set by the caller after
   * binding.
   */
  @NonNull
  public final ViewPager vpPractice;

  /**
   * Private; bind is the only caller and passes every view already checked for null.
   */
  private ModuleActivityCollectQuestionBankPracticeAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull LinearLayout rlCollect,
      @NonNull LinearLayout rlNum, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCurrentNum, @NonNull TextView tvFalseNum,
      @NonNull TextView tvQuestionCollect, @NonNull TextView tvTotalNum, @NonNull TextView tvTrueNum,
      @NonNull TextView tvType, @NonNull ViewPager vpPractice) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.rlCollect = rlCollect;
    this.rlNum = rlNum;
    this.rlPageTitle = rlPageTitle;
    this.rlRoot = rlRoot;
    this.tvCurrentNum = tvCurrentNum;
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

  @NonNull
  public static ModuleActivityCollectQuestionBankPracticeAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCollectQuestionBankPracticeAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is this layout's top view and not the parent.
    View root = inflater.inflate(R.layout.module_activity_collect_question_bank_practice_answer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCollectQuestionBankPracticeAnswerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    // Every lookup must succeed in order; the first null jumps past the return to the exception.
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
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The include is wrapped before the remaining ids are checked.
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

      // The cast assumes the layout's top view is a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new ModuleActivityCollectQuestionBankPracticeAnswerBinding((RelativeLayout) rootView,
          ivCollectIcon, rlCollect, rlNum, binding_rlPageTitle, rlRoot, tvCurrentNum, tvFalseNum,
          tvQuestionCollect, tvTotalNum, tvTrueNum, tvType, vpPractice);
    }
    // Example: with every view present except vp_practice, id holds R.id.vp_practice, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
