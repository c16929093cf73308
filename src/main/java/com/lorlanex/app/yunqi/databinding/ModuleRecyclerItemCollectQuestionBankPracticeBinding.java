/*
 * Binds a question-bank practice row in a collected-items list: inflate builds the row from its
 * layout and hands the root to bind, which finds three TextViews by id and stores them with the
 * RelativeLayout root. bind can also wrap a row that is already inflated. Lookups run in a fixed
 * order, and the first missing view raises a NullPointerException naming it, so a returned binding
 * never holds a null view.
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

public final class ModuleRecyclerItemCollectQuestionBankPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionSeq;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private ModuleRecyclerItemCollectQuestionBankPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionSeq,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionSeq = tvQuestionSeq;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCollectQuestionBankPracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCollectQuestionBankPracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params
    // here, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.module_recycler_item_collect_question_bank_practice, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCollectQuestionBankPracticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The check order decides what is reported: if both the count and the title views are
      // missing, the count id is the one named.
      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_question_seq;
      TextView tvQuestionSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSeq == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a root of any other type throws
      // ClassCastException.
      return new ModuleRecyclerItemCollectQuestionBankPracticeBinding((RelativeLayout) rootView,
          tvQuestionCount, tvQuestionSeq, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
