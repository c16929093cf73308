/*
 * Binds the question-bank score list item layout, whose RelativeLayout root holds three text
 * views. inflate creates the tree and passes it to bind, which checks the three ids in order and
 * throws on the first one absent. Callers then read tvDate, tvScore and tvTime directly.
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
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemQuestionBankScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind, after its null checks, creates instances.
   */
  private ModuleRecyclerItemQuestionBankScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the item root. parent still supplies layout
    // params when given.
    View root = inflater.inflate(R.layout.module_recycler_item_question_bank_score, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each branch breaks with id set to the view just searched for, so the code after the block
    // knows which one failed. If only tv_score is missing, the message names tv_score.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ModuleRecyclerItemQuestionBankScoreBinding((RelativeLayout) rootView, tvDate,
          tvScore, tvTime);
    }
    // The numeric id is turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
