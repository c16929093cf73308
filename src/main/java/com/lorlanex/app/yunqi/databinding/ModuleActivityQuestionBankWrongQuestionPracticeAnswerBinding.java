/*
 * Binds the module_activity_question_bank_wrong_question_practice_answer layout, a RelativeLayout
 * root, to thirteen views. These are two ImageViews, two LinearLayouts, a title include, an inner
 * RelativeLayout, six TextViews and a ViewPager. inflate builds the tree and calls bind, which
 * looks up each ID in a fixed order, with the title include fifth. The first ID not found ends
 * binding with a NullPointerException naming it, and otherwise callers use the public final fields
 * directly.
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
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

/**
 * Holds the views of module_activity_question_bank_wrong_question_practice_answer.
 */
public final class ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivDelWrongQuestion;

  /**
   * rlCollect and rlNum are typed LinearLayout, so the views under rl_collect and rl_num must be
   * LinearLayouts or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final LinearLayout rlNum;

  /**
   * Nested binding built from the view with ID rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  /**
   * A RelativeLayout found under rl_root. findViewById also matches the root itself, so this may
   * be the same object as rootView if the root carries that ID.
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

  @NonNull
  public final ViewPager vpPractice;

  /**
   * Fourteen positional parameters. rlPageTitle sits fifth here, matching its place in bind, and
   * the argument order must stay aligned with the fields.
   */
  private ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollectIcon, @NonNull ImageView ivDelWrongQuestion, @NonNull LinearLayout rlCollect, @NonNull LinearLayout rlNum, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RelativeLayout rlRoot, @NonNull TextView tvCurrentNum, @NonNull TextView tvFalseNum, @NonNull TextView tvQuestionCollect, @NonNull TextView tvTotalNum, @NonNull TextView tvTrueNum, @NonNull TextView tvType, @NonNull ViewPager vpPractice) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.ivDelWrongQuestion = ivDelWrongQuestion;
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
  public static ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and attached afterwards only on request. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_activity_question_bank_wrong_question_practice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path below always names the lookup that failed.
    missingId: {
      id = R.id.iv_collect_icon;
      ImageView ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.iv_del_wrong_question;
      ImageView ivDelWrongQuestion = rootView.findViewById(id);
      if (ivDelWrongQuestion == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      LinearLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_num;
      LinearLayout rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title include is bound only after the first four views are found; a miss in those four
      // skips it entirely.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = rootView.findViewById(id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_false_num;
      TextView tvFalseNum = rootView.findViewById(id);
      if (tvFalseNum == null) {
        break missingId;
      }

      id = R.id.tv_question_collect;
      TextView tvQuestionCollect = rootView.findViewById(id);
      if (tvQuestionCollect == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_true_num;
      TextView tvTrueNum = rootView.findViewById(id);
      if (tvTrueNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vp_practice;
      // A view under vp_practice that is not a ViewPager throws ClassCastException here rather
      // than breaking.
      ViewPager vpPractice = rootView.findViewById(id);
      if (vpPractice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ModuleActivityQuestionBankWrongQuestionPracticeAnswerBinding((RelativeLayout) rootView, ivCollectIcon, ivDelWrongQuestion, rlCollect, rlNum, binding_rlPageTitle, rlRoot, tvCurrentNum, tvFalseNum, tvQuestionCollect, tvTotalNum, tvTrueNum, tvType, vpPractice);
    }
    // Example: if iv_collect_icon and vp_practice are both missing, the break happens at the first
    // lookup, so only iv_collect_icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
