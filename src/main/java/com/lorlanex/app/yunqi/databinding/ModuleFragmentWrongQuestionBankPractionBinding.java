/*
 * Wraps one inflated layout whose root is a SmartRefreshLayout and exposes its progress bar,
 * classify list, three ShadowLayout panels and six text views as final fields. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id in a fixed order, then either
 * returns a fully populated binding or throws naming the first id it could not find. Callers reach
 * the tree through getRoot, and the fields stay fixed for the life of the binding.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleFragmentWrongQuestionBankPractionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RecyclerView rvWrongQuestionClassify;

  @NonNull
  public final ShadowLayout slCollectAll;

  @NonNull
  public final ShadowLayout slWrongCount;

  @NonNull
  public final ShadowLayout slWrongQuestionList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAllWrongQuestion;

  @NonNull
  public final TextView tvCollectQuestionClassify;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRemoveSetting;

  @NonNull
  public final TextView tvWrongQuestionCount;

  @NonNull
  public final TextView tvWrongQuestionTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no lookup returned
   * null.
   */
  private ModuleFragmentWrongQuestionBankPractionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RelativeLayout rlProgressBar, @NonNull RecyclerView rvWrongQuestionClassify,
      @NonNull ShadowLayout slCollectAll, @NonNull ShadowLayout slWrongCount,
      @NonNull ShadowLayout slWrongQuestionList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAllWrongQuestion, @NonNull TextView tvCollectQuestionClassify,
      @NonNull TextView tvEmpty, @NonNull TextView tvRemoveSetting,
      @NonNull TextView tvWrongQuestionCount, @NonNull TextView tvWrongQuestionTitle) {
    this.rootView = rootView;
    this.rlProgressBar = rlProgressBar;
    this.rvWrongQuestionClassify = rvWrongQuestionClassify;
    this.slCollectAll = slCollectAll;
    this.slWrongCount = slWrongCount;
    this.slWrongQuestionList = slWrongQuestionList;
    this.smartRefresh = smartRefresh;
    this.tvAllWrongQuestion = tvAllWrongQuestion;
    this.tvCollectQuestionClassify = tvCollectQuestionClassify;
    this.tvEmpty = tvEmpty;
    this.tvRemoveSetting = tvRemoveSetting;
    this.tvWrongQuestionCount = tvWrongQuestionCount;
    this.tvWrongQuestionTitle = tvWrongQuestionTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentWrongQuestionBankPractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentWrongQuestionBankPractionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to the addView below. With attachToParent true the parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.module_fragment_wrong_question_bank_praction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentWrongQuestionBankPractionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup assigns id before searching, so when a break leaves this block id still holds
    // the view that was missing. The checks run in field order, which decides which id is reported
    // if several are absent.
    missingId: {
      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_wrong_question_classify;
      RecyclerView rvWrongQuestionClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongQuestionClassify == null) {
        break missingId;
      }

      id = R.id.sl_collect_all;
      ShadowLayout slCollectAll = ViewBindings.findChildViewById(rootView, id);
      if (slCollectAll == null) {
        break missingId;
      }

      id = R.id.sl_wrong_count;
      ShadowLayout slWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (slWrongCount == null) {
        break missingId;
      }

      id = R.id.sl_wrong_question_list;
      ShadowLayout slWrongQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (slWrongQuestionList == null) {
        break missingId;
      }

      // Not looked up: the root itself is bound as smartRefresh, and the cast throws
      // ClassCastException if the layout's root is some other type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_all_wrong_question;
      TextView tvAllWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWrongQuestion == null) {
        break missingId;
      }

      id = R.id.tv_collect_question_classify;
      TextView tvCollectQuestionClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectQuestionClassify == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_remove_setting;
      TextView tvRemoveSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveSetting == null) {
        break missingId;
      }

      id = R.id.tv_wrong_question_count;
      TextView tvWrongQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_wrong_question_title;
      TextView tvWrongQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongQuestionTitle == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded.
      return new ModuleFragmentWrongQuestionBankPractionBinding((SmartRefreshLayout) rootView,
          rlProgressBar, rvWrongQuestionClassify, slCollectAll, slWrongCount, slWrongQuestionList,
          smartRefresh, tvAllWrongQuestion, tvCollectQuestionClassify, tvEmpty, tvRemoveSetting,
          tvWrongQuestionCount, tvWrongQuestionTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if rl_progress_bar
    // through tv_collect_question_classify are found but tv_empty is not, id holds R.id.tv_empty
    // here and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
