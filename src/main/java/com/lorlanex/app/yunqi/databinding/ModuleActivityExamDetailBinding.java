/*
 * Holds the thirteen required views of module_activity_exam_detail under a RelativeLayout root.
 * inflate creates the tree, optionally attaches it to a parent, and passes it to bind. bind
 * resolves every id in field order and either returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find. Because the constructor is private
 * and reached only after all lookups pass, no field of an existing instance is null.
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
 * View binding for {@code module_activity_exam_detail.xml}.
 */
public final class ModuleActivityExamDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView examTvDate;

  @NonNull
  public final TextView examTvIntro;

  @NonNull
  public final TextView examTvPassingScore;

  @NonNull
  public final TextView examTvResidueDegree;

  @NonNull
  public final TextView examTvTime;

  @NonNull
  public final TextView examTvTimeUnit;

  @NonNull
  public final TextView examTvTitle;

  @NonNull
  public final TextView examTvTotalPoints;

  @NonNull
  public final RelativeLayout rlExamCount;

  @NonNull
  public final TextView tvExamIntro;

  @NonNull
  public final TextView tvStartExam;

  @NonNull
  public final View viewExamLine;

  /**
   * Reached only from bind, after all thirteen lookups have succeeded; the arguments arrive in the
   * same order as the field declarations.
   */
  private ModuleActivityExamDetailBinding(@NonNull RelativeLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView examTvDate, @NonNull TextView examTvIntro, @NonNull TextView examTvPassingScore, @NonNull TextView examTvResidueDegree, @NonNull TextView examTvTime, @NonNull TextView examTvTimeUnit, @NonNull TextView examTvTitle, @NonNull TextView examTvTotalPoints, @NonNull RelativeLayout rlExamCount, @NonNull TextView tvExamIntro, @NonNull TextView tvStartExam, @NonNull View viewExamLine) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.examTvDate = examTvDate;
    this.examTvIntro = examTvIntro;
    this.examTvPassingScore = examTvPassingScore;
    this.examTvResidueDegree = examTvResidueDegree;
    this.examTvTime = examTvTime;
    this.examTvTimeUnit = examTvTimeUnit;
    this.examTvTitle = examTvTitle;
    this.examTvTotalPoints = examTvTotalPoints;
    this.rlExamCount = rlExamCount;
    this.tvExamIntro = tvExamIntro;
    this.tvStartExam = tvStartExam;
    this.viewExamLine = viewExamLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so that bind always receives the layout's own root. Attaching
    // happens afterwards only when requested, and requesting it with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.module_activity_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityExamDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // A break skips every remaining lookup. If exam_tv_time and tv_start_exam were both absent, id
    // would hold R.id.exam_tv_time and only that view would be reported.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title root is found as a plain View and wrapped in ModuleIncludeCommTitleBinding,
      // which is what the rlPageTitle field stores.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.exam_tv_date;
      TextView examTvDate = rootView.findViewById(id);
      if (examTvDate == null) {
        break missingId;
      }

      id = R.id.exam_tv_intro;
      TextView examTvIntro = rootView.findViewById(id);
      if (examTvIntro == null) {
        break missingId;
      }

      id = R.id.exam_tv_passing_score;
      TextView examTvPassingScore = rootView.findViewById(id);
      if (examTvPassingScore == null) {
        break missingId;
      }

      id = R.id.exam_tv_residue_degree;
      TextView examTvResidueDegree = rootView.findViewById(id);
      if (examTvResidueDegree == null) {
        break missingId;
      }

      id = R.id.exam_tv_time;
      TextView examTvTime = rootView.findViewById(id);
      if (examTvTime == null) {
        break missingId;
      }

      id = R.id.exam_tv_time_unit;
      TextView examTvTimeUnit = rootView.findViewById(id);
      if (examTvTimeUnit == null) {
        break missingId;
      }

      id = R.id.exam_tv_title;
      TextView examTvTitle = rootView.findViewById(id);
      if (examTvTitle == null) {
        break missingId;
      }

      id = R.id.exam_tv_total_points;
      TextView examTvTotalPoints = rootView.findViewById(id);
      if (examTvTotalPoints == null) {
        break missingId;
      }

      id = R.id.rl_exam_count;
      RelativeLayout rlExamCount = rootView.findViewById(id);
      if (rlExamCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_intro;
      TextView tvExamIntro = rootView.findViewById(id);
      if (tvExamIntro == null) {
        break missingId;
      }

      id = R.id.tv_start_exam;
      TextView tvStartExam = rootView.findViewById(id);
      if (tvStartExam == null) {
        break missingId;
      }

      id = R.id.view_exam_line;
      // viewExamLine is looked up as a plain View, so a widget of any type with this id passes the
      // check.
      View viewExamLine = rootView.findViewById(id);
      if (viewExamLine == null) {
        break missingId;
      }

      // The root cast is unchecked; a layout whose root is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ModuleActivityExamDetailBinding((RelativeLayout) rootView, binding_rlPageTitle, examTvDate, examTvIntro, examTvPassingScore, examTvResidueDegree, examTvTime, examTvTimeUnit, examTvTitle, examTvTotalPoints, rlExamCount, tvExamIntro, tvStartExam, viewExamLine);
    }
    // The numeric id is turned into its resource name, such as package:id/rl_exam_count, so the
    // failure message points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
