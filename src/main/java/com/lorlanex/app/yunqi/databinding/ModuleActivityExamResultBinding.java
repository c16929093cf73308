/*
 * Binds the eight required TextViews of module_activity_exam_result to final fields under a
 * RelativeLayout root. There is no nested title binding here, so every lookup is a plain TextView
 * check. inflate produces the tree and passes it to bind, which returns a binding only when all
 * eight ids resolve. Otherwise bind throws a NullPointerException naming the first id that is
 * missing.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * View binding for {@code module_activity_exam_result.xml}.
 */
public final class ModuleActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExamPassScore;

  @NonNull
  public final TextView tvExamResult;

  @NonNull
  public final TextView tvExamResultFinish;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvExamTotalScore;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLookAnswer;

  /**
   * Called only by bind once all eight views are found, so no field of a constructed binding is
   * null.
   */
  private ModuleActivityExamResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvExamPassScore, @NonNull TextView tvExamResult, @NonNull TextView tvExamResultFinish, @NonNull TextView tvExamScore, @NonNull TextView tvExamTime, @NonNull TextView tvExamTotalScore, @NonNull TextView tvLeft, @NonNull TextView tvLookAnswer) {
    this.rootView = rootView;
    this.tvExamPassScore = tvExamPassScore;
    this.tvExamResult = tvExamResult;
    this.tvExamResultFinish = tvExamResultFinish;
    this.tvExamScore = tvExamScore;
    this.tvExamTime = tvExamTime;
    this.tvExamTotalScore = tvExamTotalScore;
    this.tvLeft = tvLeft;
    this.tvLookAnswer = tvLookAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityExamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root itself. A requested attach to a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.module_activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityExamResultBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    missingId: {
      // The check order follows the field order, starting at tv_exam_pass_score. If both
      // tv_exam_score and tv_look_answer are absent, only tv_exam_score is reported, because the
      // break skips the rest.
      id = R.id.tv_exam_pass_score;
      TextView tvExamPassScore = rootView.findViewById(id);
      if (tvExamPassScore == null) {
        break missingId;
      }

      id = R.id.tv_exam_result;
      TextView tvExamResult = rootView.findViewById(id);
      if (tvExamResult == null) {
        break missingId;
      }

      id = R.id.tv_exam_result_finish;
      TextView tvExamResultFinish = rootView.findViewById(id);
      if (tvExamResultFinish == null) {
        break missingId;
      }

      id = R.id.tv_exam_score;
      TextView tvExamScore = rootView.findViewById(id);
      if (tvExamScore == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = rootView.findViewById(id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_total_score;
      TextView tvExamTotalScore = rootView.findViewById(id);
      if (tvExamTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_look_answer;
      TextView tvLookAnswer = rootView.findViewById(id);
      if (tvLookAnswer == null) {
        break missingId;
      }

      // The root cast is unchecked; a non-RelativeLayout root throws ClassCastException here.
      return new ModuleActivityExamResultBinding((RelativeLayout) rootView, tvExamPassScore, tvExamResult, tvExamResultFinish, tvExamScore, tvExamTime, tvExamTotalScore, tvLeft, tvLookAnswer);
    }
    // The id left at the break is converted to a name such as package:id/tv_left, so the exception
    // names the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
