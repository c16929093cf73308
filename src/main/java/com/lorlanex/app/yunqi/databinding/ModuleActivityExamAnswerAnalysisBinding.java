/*
 * Inflates the module_activity_exam_answer_analysis layout and exposes seven of its views as final
 * fields: a container, a RecyclerView, three text views, a NoPreloadViewPager and the included
 * title, which is wrapped in its own binding. The inflate overloads create the tree, optionally
 * attach it, and pass the root to bind. bind checks each id in a fixed order and builds the object
 * through the private constructor only when nothing is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.NoPreloadViewPager;

public final class ModuleActivityExamAnswerAnalysisBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so that root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAnalysis;

  /**
   * The binding for the included title view, built inside bind; it is not the raw view found under
   * rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final TextView tvExpanded;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * The field name follows the tv_totle_num id that bind looks up, so renaming either side breaks
   * the lookup or the field.
   */
  @NonNull
  public final TextView tvTotleNum;

  @NonNull
  public final NoPreloadViewPager vpContent;

  private ModuleActivityExamAnswerAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAnalysis, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RecyclerView rvSheet, @NonNull TextView tvExpanded,
      @NonNull TextView tvQuestionType, @NonNull TextView tvTotleNum,
      @NonNull NoPreloadViewPager vpContent) {
    this.rootView = rootView;
    this.rlAnalysis = rlAnalysis;
    this.rlPageTitle = rlPageTitle;
    this.rvSheet = rvSheet;
    this.tvExpanded = tvExpanded;
    this.tvQuestionType = tvQuestionType;
    this.tvTotleNum = tvTotleNum;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityExamAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityExamAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attachment to the addView call below; that call throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_activity_exam_answer_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityExamAnswerAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_analysis;
      RelativeLayout rlAnalysis = rootView.findViewById(id);
      if (rlAnalysis == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The nested title binding is created before rv_sheet and the later views are checked, so it
      // exists even if the call then throws.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_sheet;
      RecyclerView rvSheet = rootView.findViewById(id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.tv_expanded;
      TextView tvExpanded = rootView.findViewById(id);
      if (tvExpanded == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_totle_num;
      TextView tvTotleNum = rootView.findViewById(id);
      if (tvTotleNum == null) {
        break missingId;
      }

      // This is the last check, so it runs only after the six earlier views were found.
      id = R.id.vp_content;
      NoPreloadViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to RelativeLayout still fails if
      // bind was given a root of another type.
      return new ModuleActivityExamAnswerAnalysisBinding((RelativeLayout) rootView, rlAnalysis,
          binding_rlPageTitle, rvSheet, tvExpanded, tvQuestionType, tvTotleNum, vpContent);
    }
    // For example, a missing vp_content yields "com.lorlanex.app.yunqi:id/vp_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
