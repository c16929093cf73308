/*
 * Binds a gap-fill row, with an editable answer field, a hint image and a number label, to final
 * fields. inflate builds the row from its layout and hands the root to bind, which looks up the
 * three children by id and throws, naming the first missing one, if any is absent. So a binding
 * always holds non-null views.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemGapFillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAnswers;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvGapFillNum;

  /**
   * Private so that bind, after its checks, is the only place instances are made.
   */
  private ModuleRecyclerItemGapFillBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAnswers, @NonNull ImageView ivHint, @NonNull TextView tvGapFillNum) {
    this.rootView = rootView;
    this.etAnswers = etAnswers;
    this.ivHint = ivHint;
    this.tvGapFillNum = tvGapFillNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemGapFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemGapFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the row's root; the parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.module_recycler_item_gap_fill, parent, false);
    // The row is added by hand here, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemGapFillBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // id is recorded before each lookup so a break leaves it on the missing view.
      id = R.id.et_answers;
      EditText etAnswers = rootView.findViewById(R.id.et_answers);
      if (etAnswers == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(R.id.iv_hint);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_gap_fill_num;
      TextView tvGapFillNum = rootView.findViewById(R.id.tv_gap_fill_num);
      if (tvGapFillNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemGapFillBinding((RelativeLayout) rootView, etAnswers, ivHint,
          tvGapFillNum);
    }
    // The resource name of the failing id is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
