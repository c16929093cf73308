/*
 * Gives callers the root and eleven views of module_fragment_question_bank_score as final typed
 * fields under a RelativeLayout root. inflate builds the view tree and hands it to bind, which
 * looks the IDs up in alphabetical field order and calls the private constructor only when all
 * eleven were found. The first missing ID ends bind with a NullPointerException naming it, so no
 * binding is returned with a field left unset.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of module_fragment_question_bank_score.
 */
public final class ModuleFragmentQuestionBankScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserPortrait;

  /**
   * Typed RelativeLayout, so the view under rl_progress_bar must be a RelativeLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RelativeLayout rlUserScore;

  @NonNull
  public final RecyclerView rvExamRecord;

  /**
   * Uses the com.scwang.smart.refresh.layout class; the view in the layout must be that class, not
   * the one from com.scwang.smartrefresh.layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvExamNum;

  @NonNull
  public final TextView tvGotoExam;

  @NonNull
  public final TextView tvPassNum;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvWeekQuestionNum;

  /**
   * Arguments are positional and several share a type, so their order must match the call in bind
   * exactly.
   */
  private ModuleFragmentQuestionBankScoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUserPortrait, @NonNull RelativeLayout rlProgressBar, @NonNull RelativeLayout rlUserScore, @NonNull RecyclerView rvExamRecord, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvExamNum, @NonNull TextView tvGotoExam, @NonNull TextView tvPassNum, @NonNull TextView tvTotalCount, @NonNull TextView tvUserScore, @NonNull TextView tvWeekQuestionNum) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.rlProgressBar = rlProgressBar;
    this.rlUserScore = rlUserScore;
    this.rvExamRecord = rvExamRecord;
    this.smartRefresh = smartRefresh;
    this.tvExamNum = tvExamNum;
    this.tvGotoExam = tvGotoExam;
    this.tvPassNum = tvPassNum;
    this.tvTotalCount = tvTotalCount;
    this.tvUserScore = tvUserScore;
    this.tvWeekQuestionNum = tvWeekQuestionNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentQuestionBankScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentQuestionBankScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.module_fragment_question_bank_score, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentQuestionBankScoreBinding bind(@NonNull View rootView) {
    int id;
    // If tv_pass_num were missing, the seven lookups before it succeed, id is left at
    // R.id.tv_pass_num, and the message names it; a missing tv_week_question_num is found only
    // after all ten others.
    missingId: {
      // iv_user_portrait, tv_goto_exam and tv_user_score also appear in the rank layout, which is
      // fine because each lookup searches only under this rootView.
      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = rootView.findViewById(id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_user_score;
      RelativeLayout rlUserScore = rootView.findViewById(id);
      if (rlUserScore == null) {
        break missingId;
      }

      id = R.id.rv_exam_record;
      RecyclerView rvExamRecord = rootView.findViewById(id);
      if (rvExamRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_exam_num;
      TextView tvExamNum = rootView.findViewById(id);
      if (tvExamNum == null) {
        break missingId;
      }

      id = R.id.tv_goto_exam;
      TextView tvGotoExam = rootView.findViewById(id);
      if (tvGotoExam == null) {
        break missingId;
      }

      id = R.id.tv_pass_num;
      TextView tvPassNum = rootView.findViewById(id);
      if (tvPassNum == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView tvUserScore = rootView.findViewById(id);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.tv_week_question_num;
      TextView tvWeekQuestionNum = rootView.findViewById(id);
      if (tvWeekQuestionNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ModuleFragmentQuestionBankScoreBinding((RelativeLayout) rootView, ivUserPortrait, rlProgressBar, rlUserScore, rvExamRecord, smartRefresh, tvExamNum, tvGotoExam, tvPassNum, tvTotalCount, tvUserScore, tvWeekQuestionNum);
    }
    // The ID is turned into its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
