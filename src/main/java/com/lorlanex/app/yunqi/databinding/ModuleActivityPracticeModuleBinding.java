/*
 * Inflates a layout resource, or adopts an inflated tree, and resolves an included title bar and
 * three TextViews by id into final fields. bind checks the title first and the three text views
 * inside its if body, so one absent id aborts construction with an exception naming it; inflate
 * creates the tree and passes it to bind.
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

public final class ModuleActivityPracticeModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested include binding; title children are reached through it.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvErrorQuestionPractice;

  @NonNull
  public final TextView tvQuestionBank;

  @NonNull
  public final TextView tvSimulationExam;

  private ModuleActivityPracticeModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull TextView tvErrorQuestionPractice, @NonNull TextView tvQuestionBank,
      @NonNull TextView tvSimulationExam) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tvErrorQuestionPractice = tvErrorQuestionPractice;
    this.tvQuestionBank = tvQuestionBank;
    this.tvSimulationExam = tvSimulationExam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityPracticeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityPracticeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent is honoured by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_practice_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityPracticeModuleBinding bind(@NonNull View rootView) {
    // Updated before every lookup; if tv_question_bank is absent, id holds that value when the
    // break reaches the throw.
    int id;
    missingId: {
      View rlPageTitle;
      id = R.id.rl_page_title;
      rlPageTitle = rootView.findViewById(id);
      // An absent title skips the body and reaches the throw with id rl_page_title, before any
      // TextView is searched.
      if (rlPageTitle != null) {
        ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);
        id = R.id.tv_error_question_practice;
        TextView tvErrorQuestionPractice = rootView.findViewById(id);
        if (tvErrorQuestionPractice == null) {
          break missingId;
        }

        id = R.id.tv_question_bank;
        TextView tvQuestionBank = rootView.findViewById(id);
        if (tvQuestionBank == null) {
          break missingId;
        }

        id = R.id.tv_simulation_exam;
        TextView tvSimulationExam = rootView.findViewById(id);
        if (tvSimulationExam == null) {
          break missingId;
        }

        return new ModuleActivityPracticeModuleBinding((RelativeLayout) rootView,
            binding_rlPageTitle, tvErrorQuestionPractice, tvQuestionBank, tvSimulationExam);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
