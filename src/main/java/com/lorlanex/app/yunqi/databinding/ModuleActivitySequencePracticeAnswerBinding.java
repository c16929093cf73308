/*
 * Binds the views of the module_activity_sequence_practice_answer layout to typed fields, so
 * callers do not do their own id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first id it could not find. The included title view is
 * wrapped in its own ModuleIncludeCommTitleBinding.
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
 * Holds only final references captured at bind time, so each instance stays tied to the one view
 * tree it was built from.
 */
public final class ModuleActivitySequencePracticeAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final LinearLayout rlNum;

  /**
   * Typed as the included layout's binding rather than a View, so callers reach the title's own
   * children through it.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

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
   * Private, so every instance comes from bind, and only after bind has checked each argument for
   * null.
   */
  private ModuleActivitySequencePracticeAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull LinearLayout rlCollect,
      @NonNull LinearLayout rlNum, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCurrentNum,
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
   * Inflates with no parent, so the returned root is left unattached.
   */
  @NonNull
  public static ModuleActivitySequencePracticeAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySequencePracticeAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only lets it build layout
    // params for the root. Attaching is done explicitly below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.module_activity_sequence_practice_answer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySequencePracticeAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // findChildViewById searches the children of rootView, not rootView itself, and the checks run
    // in a fixed order.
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
      // Held as a plain View until its null check passes, because its type comes from the included
      // layout; it is then wrapped in that layout's binding.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type would fail
      // here with a ClassCastException even though every child was found.
      return new ModuleActivitySequencePracticeAnswerBinding((RelativeLayout) rootView,
          ivCollectIcon, rlCollect, rlNum, binding_rlPageTitle, rlRoot, tvCurrentNum, tvFalseNum,
          tvQuestionCollect, tvTotalNum, tvTrueNum, tvType, vpPractice);
    }
    // For example, if tv_true_num is absent, the break at that check leaves id as
    // R.id.tv_true_num. getResourceName turns it into its full package:id/tv_true_num form, and
    // that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
