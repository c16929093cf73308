/*
 * Gives typed access to the views of the exam result screen layout. inflate creates the view tree,
 * and bind pulls out fourteen required children in a fixed order and wraps the title include in
 * its own binding. The first child that cannot be found stops the process with a
 * NullPointerException naming that id. The binding's fields are final and filled once in the
 * private constructor; getRoot returns the top RelativeLayout. One of the views is the app's own
 * CircleProgress widget, so the layout must use that class for circle_progress_bar.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.CircleProgress;

/**
 * View binding for {@code module_activity_simulation_exam_result.xml}.
 */
public final class ModuleActivitySimulationExamResultBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to RelativeLayout; a layout with another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the title include found under rl_page_title; since it is the first id checked, its
   * absence is reported ahead of any other missing view.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  /**
   * Typed as the app's CircleProgress, so the element with this id has to be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleProgress circleProgressBar;

  @NonNull
  public final LinearLayout llResultTank;

  @NonNull
  public final RelativeLayout rlLookExamWrong;

  @NonNull
  public final RelativeLayout rlResetExam;

  @NonNull
  public final TextView tvExamAnswerInfo;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvLookWrongTitle;

  @NonNull
  public final TextView tvPassTitle;

  @NonNull
  public final TextView tvResetExam;

  @NonNull
  public final TextView tvResultRank;

  @NonNull
  public final TextView tvResultRankLeft;

  @NonNull
  public final TextView tvResultRankRight;

  @NonNull
  public final TextView tvScore;

  /**
   * Reachable only from bind, which passes arguments it has already checked for null.
   */
  private ModuleActivitySimulationExamResultBinding(@NonNull RelativeLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull CircleProgress circleProgressBar, @NonNull LinearLayout llResultTank, @NonNull RelativeLayout rlLookExamWrong, @NonNull RelativeLayout rlResetExam, @NonNull TextView tvExamAnswerInfo, @NonNull TextView tvExamTime, @NonNull TextView tvLookWrongTitle, @NonNull TextView tvPassTitle, @NonNull TextView tvResetExam, @NonNull TextView tvResultRank, @NonNull TextView tvResultRankLeft, @NonNull TextView tvResultRankRight, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.circleProgressBar = circleProgressBar;
    this.llResultTank = llResultTank;
    this.rlLookExamWrong = rlLookExamWrong;
    this.rlResetExam = rlResetExam;
    this.tvExamAnswerInfo = tvExamAnswerInfo;
    this.tvExamTime = tvExamTime;
    this.tvLookWrongTitle = tvLookWrongTitle;
    this.tvPassTitle = tvPassTitle;
    this.tvResetExam = tvResetExam;
    this.tvResultRank = tvResultRank;
    this.tvResultRankLeft = tvResultRankLeft;
    this.tvResultRankRight = tvResultRankRight;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivitySimulationExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySimulationExamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params, never to attach; the manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_activity_simulation_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySimulationExamResultBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the throw,
    // with id holding the last id tried; for example, if rl_reset_exam is missing, four lookups
    // succeed and then the message names rl_reset_exam.
    missingId: {
      id = R.id.rl_page_title;
      // findViewById includes the root in its search, so even the root itself would satisfy a
      // lookup if it carried this id.
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // If wrapping the title throws, the lookups after it never run.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.circle_progress_bar;
      CircleProgress circleProgressBar = rootView.findViewById(id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_result_tank;
      LinearLayout llResultTank = rootView.findViewById(id);
      if (llResultTank == null) {
        break missingId;
      }

      id = R.id.rl_look_exam_wrong;
      RelativeLayout rlLookExamWrong = rootView.findViewById(id);
      if (rlLookExamWrong == null) {
        break missingId;
      }

      id = R.id.rl_reset_exam;
      RelativeLayout rlResetExam = rootView.findViewById(id);
      if (rlResetExam == null) {
        break missingId;
      }

      id = R.id.tv_exam_answer_info;
      TextView tvExamAnswerInfo = rootView.findViewById(id);
      if (tvExamAnswerInfo == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = rootView.findViewById(id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_look_wrong_title;
      TextView tvLookWrongTitle = rootView.findViewById(id);
      if (tvLookWrongTitle == null) {
        break missingId;
      }

      id = R.id.tv_pass_title;
      TextView tvPassTitle = rootView.findViewById(id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_exam;
      TextView tvResetExam = rootView.findViewById(id);
      if (tvResetExam == null) {
        break missingId;
      }

      id = R.id.tv_result_rank;
      TextView tvResultRank = rootView.findViewById(id);
      if (tvResultRank == null) {
        break missingId;
      }

      id = R.id.tv_result_rank_left;
      TextView tvResultRankLeft = rootView.findViewById(id);
      if (tvResultRankLeft == null) {
        break missingId;
      }

      id = R.id.tv_result_rank_right;
      TextView tvResultRankRight = rootView.findViewById(id);
      if (tvResultRankRight == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // All fourteen lookups succeeded, so every argument passed here is non-null.
      return new ModuleActivitySimulationExamResultBinding((RelativeLayout) rootView, binding_rlPageTitle, circleProgressBar, llResultTank, rlLookExamWrong, rlResetExam, tvExamAnswerInfo, tvExamTime, tvLookWrongTitle, tvPassTitle, tvResetExam, tvResultRank, tvResultRankLeft, tvResultRankRight, tvScore);
    }
    // getResourceName renders the failing id as package:type/name so the message is readable
    // without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
