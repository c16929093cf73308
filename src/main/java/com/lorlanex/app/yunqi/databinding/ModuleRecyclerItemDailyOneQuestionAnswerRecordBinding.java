/*
 * Binds one answer-record row for a daily question: a ShapeableImageView and four TextViews under
 * a RelativeLayout root. inflate creates the row from its layout and passes the root to bind, and
 * bind can also wrap an existing row. The five lookups run in a fixed order, and the first view
 * that is missing ends bind with a NullPointerException naming its resource, so a returned binding
 * holds only non-null views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ShapeableImageView, so bind's cast requires the layout element with this id to be
   * that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; reached only from bind after all five lookups succeed.
   */
  private ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivPortrait, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvFinishTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvAccuracy = tvAccuracy;
    this.tvAnswerTime = tvAnswerTime;
    this.tvFinishTime = tvFinishTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so layout attributes set on the root element have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: the parent only supplies layout params, and the inflater returns the
    // row root, which bind expects.
    View root = inflater.inflate(R.layout.module_recycler_item_daily_one_question_answer_record, parent, false);
    // With a null parent, passing true here throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just checked; later
      // views are then not looked up.
      id = R.id.iv_portrait;
      ShapeableImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemDailyOneQuestionAnswerRecordBinding((RelativeLayout) rootView,
          ivPortrait, tvAccuracy, tvAnswerTime, tvFinishTime, tvUserName);
    }
    // Example: if tv_finish_time is absent, id holds R.id.tv_finish_time and the message names
    // that resource, even if tv_user_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
