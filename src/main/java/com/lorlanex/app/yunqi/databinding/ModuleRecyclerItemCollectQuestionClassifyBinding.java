/*
 * Binds a question-classify row in a collected-items list, holding three TextViews and a plain
 * View named viewLine under a RelativeLayout root. inflate creates the row and passes its root to
 * bind, and bind can also be called on an existing row. bind looks the four views up in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names its
 * resource, so every field of a returned binding is non-null.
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

public final class ModuleRecyclerItemCollectQuestionClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionSeq;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; reached only from bind once all four lookups have returned views.
   */
  private ModuleRecyclerItemCollectQuestionClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionSeq,
      @NonNull TextView tvQuestionTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionSeq = tvQuestionSeq;
    this.tvQuestionTitle = tvQuestionTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCollectQuestionClassifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element get no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCollectQuestionClassifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToRoot is false, so the returned view
    // is the row root, not the parent.
    View root = inflater.inflate(R.layout.module_recycler_item_collect_question_classify, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCollectQuestionClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is overwritten before every lookup so a break leaves it on the view just checked.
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

      id = R.id.view_line;
      // Typed as a plain View, so any view type with this id satisfies the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemCollectQuestionClassifyBinding((RelativeLayout) rootView,
          tvQuestionCount, tvQuestionSeq, tvQuestionTitle, viewLine);
    }
    // Example: if only view_line is missing, the first three lookups succeed, id holds
    // R.id.view_line at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
