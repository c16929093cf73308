package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

/**
 * Holds the views of module_recycler_item_question_bank_practice.
 */
public final class ModuleRecyclerItemQuestionBankPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionNum;

  private ModuleRecyclerItemQuestionBankPracticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvQuestionNum) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvQuestionNum = tvQuestionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_recycler_item_question_bank_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankPracticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = rootView.findViewById(id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      return new ModuleRecyclerItemQuestionBankPracticeBinding((LinearLayout) rootView, tvName, tvQuestionNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
