/*
 * Binds one question bank practice row, module_recycler_item_question_bank_practice, with name and
 * progress TextViews on a RelativeLayout root. Both inflate methods end in bind. bind resolves the
 * name first and the progress second, and builds the binding only when both exist.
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

public final class ModuleRecyclerItemQuestionBankPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvPracticeProgress;

  private ModuleRecyclerItemQuestionBankPracticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPracticeName, @NonNull TextView tvPracticeProgress) {
    this.rootView = rootView;
    this.tvPracticeName = tvPracticeName;
    this.tvPracticeProgress = tvPracticeProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row is neither sized by a container nor attached.
   */
  @NonNull
  public static ModuleRecyclerItemQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps parent-based layout parameters without attaching; addView
    // below attaches only on request.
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
      id = R.id.tv_practice_name;
      TextView tvPracticeName = rootView.findViewById(id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_practice_progress;
      // Reached only when tv_practice_name was found; a miss here leaves id as
      // tv_practice_progress for the message.
      TextView tvPracticeProgress = rootView.findViewById(id);
      if (tvPracticeProgress == null) {
        break missingId;
      }

      return new ModuleRecyclerItemQuestionBankPracticeBinding((RelativeLayout) rootView, tvPracticeName, tvPracticeProgress);
    }
    // Not reached when both views exist; getResourceName gives the text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
