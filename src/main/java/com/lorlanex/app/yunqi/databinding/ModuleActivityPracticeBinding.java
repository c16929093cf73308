/*
 * Inflates a layout resource, or adopts an inflated tree, and resolves twelve views by id into
 * final fields: two RelativeLayouts, an included title bar, eight TextViews and a
 * NoPreloadViewPager. Both inflate overloads finish in bind, which searches for each child in a
 * fixed order and builds an instance only after all are found, so every public field is non-null
 * once construction succeeds.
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
import com.lorlanex.app.yunqi.home.widget.NoPreloadViewPager;

public final class ModuleActivityPracticeBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot's return type and the cast in bind both depend on the
   * layout's top element staying one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as the include's binding, so title children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RelativeLayout rlQuestionNum;

  @NonNull
  public final TextView tvAnswerFalseNum;

  @NonNull
  public final TextView tvAnswerTrueNum;

  @NonNull
  public final TextView tvCurrNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPracticeLast;

  @NonNull
  public final TextView tvPracticeNext;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final NoPreloadViewPager vpPractice;

  /**
   * Private: instances come only from bind, which has already null-checked every argument.
   */
  private ModuleActivityPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull ModuleIncludeCommTitleBinding rlPageTitle,
      @NonNull RelativeLayout rlQuestionNum, @NonNull TextView tvAnswerFalseNum,
      @NonNull TextView tvAnswerTrueNum, @NonNull TextView tvCurrNum, @NonNull TextView tvEmpty,
      @NonNull TextView tvPracticeLast, @NonNull TextView tvPracticeNext,
      @NonNull TextView tvQuestionType, @NonNull TextView tvTotalNum,
      @NonNull NoPreloadViewPager vpPractice) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlPageTitle = rlPageTitle;
    this.rlQuestionNum = rlQuestionNum;
    this.tvAnswerFalseNum = tvAnswerFalseNum;
    this.tvAnswerTrueNum = tvAnswerTrueNum;
    this.tvCurrNum = tvCurrNum;
    this.tvEmpty = tvEmpty;
    this.tvPracticeLast = tvPracticeLast;
    this.tvPracticeNext = tvPracticeNext;
    this.tvQuestionType = tvQuestionType;
    this.tvTotalNum = tvTotalNum;
    this.vpPractice = vpPractice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the attach happens on the next lines,
    // and a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityPracticeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the shared throw after the labeled block can name it; for a
    // layout lacking only tv_empty, tv_curr_num and every earlier id resolve and the message names
    // tv_empty.
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      // rl_content is checked before the title, so its absence is reported first even if the title
      // is also absent.
      if (rlContent == null) {
        break missingId;
      }

      View rlPageTitle;
      id = R.id.rl_page_title;
      rlPageTitle = rootView.findViewById(id);
      // An absent title skips the whole body, leaving id as rl_page_title for the throw.
      if (rlPageTitle != null) {
        ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);
        id = R.id.rl_question_num;
        RelativeLayout rlQuestionNum = rootView.findViewById(id);
        if (rlQuestionNum == null) {
          break missingId;
        }

        id = R.id.tv_answer_false_num;
        TextView tvAnswerFalseNum = rootView.findViewById(id);
        if (tvAnswerFalseNum == null) {
          break missingId;
        }

        id = R.id.tv_answer_true_num;
        TextView tvAnswerTrueNum = rootView.findViewById(id);
        if (tvAnswerTrueNum == null) {
          break missingId;
        }

        id = R.id.tv_curr_num;
        TextView tvCurrNum = rootView.findViewById(id);
        if (tvCurrNum == null) {
          break missingId;
        }

        id = R.id.tv_empty;
        TextView tvEmpty = rootView.findViewById(id);
        if (tvEmpty == null) {
          break missingId;
        }

        id = R.id.tv_practice_last;
        TextView tvPracticeLast = rootView.findViewById(id);
        if (tvPracticeLast == null) {
          break missingId;
        }

        id = R.id.tv_practice_next;
        TextView tvPracticeNext = rootView.findViewById(id);
        if (tvPracticeNext == null) {
          break missingId;
        }

        id = R.id.tv_question_type;
        TextView tvQuestionType = rootView.findViewById(id);
        if (tvQuestionType == null) {
          break missingId;
        }

        id = R.id.tv_total_num;
        TextView tvTotalNum = rootView.findViewById(id);
        if (tvTotalNum == null) {
          break missingId;
        }

        id = R.id.vp_practice;
        NoPreloadViewPager vpPractice = rootView.findViewById(id);
        if (vpPractice == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the adopted root is not a RelativeLayout.
        return new ModuleActivityPracticeBinding((RelativeLayout) rootView, rlContent,
            binding_rlPageTitle, rlQuestionNum, tvAnswerFalseNum, tvAnswerTrueNum, tvCurrNum,
            tvEmpty, tvPracticeLast, tvPracticeNext, tvQuestionType, tvTotalNum, vpPractice);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
