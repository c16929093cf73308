/*
 * Binds the feedback layout to final fields: its question text, a LabelsView, a content EditText
 * and a submit TextView, all under a title bar. Both inflate methods funnel into bind, which
 * checks five ids in order. It either returns a fully populated instance or throws, naming the
 * first id it could not find.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.LabelsView;

/**
 * 问题，答案反馈页面
 */
public final class ModuleActivityAnswerAndAnalyticFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackContent;

  /**
   * LabelsView is the app's own class from its framework util package; bind throws
   * ClassCastException if the view under labels is of another class.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvQuest;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; reached only from bind once all five lookups have returned non-null views, so no
   * field is ever null.
   */
  private ModuleActivityAnswerAndAnalyticFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedbackContent, @NonNull LabelsView labels,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvQuest,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etFeedbackContent = etFeedbackContent;
    this.labels = labels;
    this.rlPageTitle = rlPageTitle;
    this.tvQuest = tvQuest;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityAnswerAndAnalyticFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityAnswerAndAnalyticFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached here; attaching happens only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_answer_and_analytic_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityAnswerAndAnalyticFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The block ends in a return, so the code after it runs only on a break.
    missingId: {
      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // Fetched as a plain View because it is an included layout, then handed to
      // ModuleIncludeCommTitleBinding.bind to build the nested binding held in rlPageTitle.
      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_quest;
      TextView tvQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvQuest == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ModuleActivityAnswerAndAnalyticFeedbackBinding((LinearLayout) rootView,
          etFeedbackContent, labels, binding_rlPageTitle, tvQuest, tvSubmit);
    }
    // Only the first missing id in lookup order is named, given as a resource name in
    // package:type/entry form rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
