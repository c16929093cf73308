/*
 * Binds the fourteen required views of module_activity_exam, whose root is a RelativeLayout, to
 * public final fields. Calls flow from inflate(inflater) to inflate(inflater, parent, attach) to
 * bind, and bind can also be used on its own with a view tree that is already inflated. bind
 * checks ids in declaration order, from the page title down to the ViewPager, and stops at the
 * first one it cannot find. A layout change that drops or renames any of these views therefore
 * fails at binding time instead of leaving a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

/**
 * View binding for {@code module_activity_exam.xml}.
 */
public final class ModuleActivityExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView examTvQuestionType;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlExamContinue;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvExamContinue;

  @NonNull
  public final TextView tvExamSubmit;

  @NonNull
  public final TextView tvExpanded;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPauseWhen;

  @NonNull
  public final TextView tvTotleNum;

  @NonNull
  public final ViewPager vpExam;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the life of the binding.
   */
  private ModuleActivityExamBinding(@NonNull RelativeLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView examTvQuestionType, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlExamContinue, @NonNull TextView tvCountDown, @NonNull TextView tvCurrentNum, @NonNull TextView tvExamContinue, @NonNull TextView tvExamSubmit, @NonNull TextView tvExpanded, @NonNull TextView tvLast, @NonNull TextView tvNext, @NonNull TextView tvPauseWhen, @NonNull TextView tvTotleNum, @NonNull ViewPager vpExam) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.examTvQuestionType = examTvQuestionType;
    this.rlContent = rlContent;
    this.rlExamContinue = rlExamContinue;
    this.tvCountDown = tvCountDown;
    this.tvCurrentNum = tvCurrentNum;
    this.tvExamContinue = tvExamContinue;
    this.tvExamSubmit = tvExamSubmit;
    this.tvExpanded = tvExpanded;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvPauseWhen = tvPauseWhen;
    this.tvTotleNum = tvTotleNum;
    this.vpExam = vpExam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false so that LayoutInflater returns the inflated root,
    // which bind needs. When attachToParent is true the root is added afterwards, and a null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.module_activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityExamBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // Each step stores the id before its lookup. A break therefore leaves id naming the failed
    // view, for instance R.id.tv_count_down when the countdown text is missing, and skips all
    // later lookups.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // Only the included title root is null-checked here; the nested binding built from it is
      // stored in place of the raw view.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.exam_tv_question_type;
      TextView examTvQuestionType = rootView.findViewById(id);
      if (examTvQuestionType == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_exam_continue;
      RelativeLayout rlExamContinue = rootView.findViewById(id);
      if (rlExamContinue == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = rootView.findViewById(id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_exam_continue;
      TextView tvExamContinue = rootView.findViewById(id);
      if (tvExamContinue == null) {
        break missingId;
      }

      id = R.id.tv_exam_submit;
      TextView tvExamSubmit = rootView.findViewById(id);
      if (tvExamSubmit == null) {
        break missingId;
      }

      id = R.id.tv_expanded;
      TextView tvExpanded = rootView.findViewById(id);
      if (tvExpanded == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pause_when;
      TextView tvPauseWhen = rootView.findViewById(id);
      if (tvPauseWhen == null) {
        break missingId;
      }

      id = R.id.tv_totle_num;
      TextView tvTotleNum = rootView.findViewById(id);
      if (tvTotleNum == null) {
        break missingId;
      }

      id = R.id.vp_exam;
      ViewPager vpExam = rootView.findViewById(id);
      if (vpExam == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is unchecked, so a layout with another root type
      // throws ClassCastException instead of the missing-view error.
      return new ModuleActivityExamBinding((RelativeLayout) rootView, binding_rlPageTitle, examTvQuestionType, rlContent, rlExamContinue, tvCountDown, tvCurrentNum, tvExamContinue, tvExamSubmit, tvExpanded, tvLast, tvNext, tvPauseWhen, tvTotleNum, vpExam);
    }
    // getResourceName turns the numeric id into a name of the form package:id/vp_exam, so the
    // thrown NullPointerException names the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
