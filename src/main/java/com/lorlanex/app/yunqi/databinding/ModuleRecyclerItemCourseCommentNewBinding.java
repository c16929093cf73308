/*
 * Binds a course comment row: a MyRatingBar, four TextViews and one ImageView under a
 * ConstraintLayout root. inflate builds the row from its layout and hands the root to bind, which
 * can also be called on a view that is already inflated. bind finds the six views by id in a fixed
 * order and throws a NullPointerException naming the first one absent, so a returned binding has
 * no null fields. Unlike list rows with a RelativeLayout root, getRoot here returns a
 * ConstraintLayout.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.MyRatingBar;

public final class ModuleRecyclerItemCourseCommentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRatingBar rbCommentStar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCommentContent;

  /**
   * Typed as ImageView although its id uses a tv prefix; bind casts the lookup result to
   * ImageView, so the layout element with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvCommentPhoto;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvEvaluateLabel;

  /**
   * Private; only bind calls it, once all six views are found.
   */
  private ModuleRecyclerItemCourseCommentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRatingBar rbCommentStar, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCommentContent, @NonNull ImageView tvCommentPhoto,
      @NonNull TextView tvCommentTime, @NonNull TextView tvEvaluateLabel) {
    this.rootView = rootView;
    this.rbCommentStar = rbCommentStar;
    this.tvAuthorName = tvAuthorName;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentPhoto = tvCommentPhoto;
    this.tvCommentTime = tvCommentTime;
    this.tvEvaluateLabel = tvEvaluateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCourseCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCourseCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attachToRoot is false, so the inflater
    // returns the row root and attaching happens below.
    View root = inflater.inflate(R.layout.module_recycler_item_course_comment_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseCommentNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup's result is cast to the declared type, so a view with this id of an unrelated
      // class throws ClassCastException instead of reaching the missing-view report.
      id = R.id.rb_comment_star;
      MyRatingBar rbCommentStar = ViewBindings.findChildViewById(rootView, id);
      if (rbCommentStar == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_photo;
      ImageView tvCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPhoto == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_label;
      TextView tvEvaluateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateLabel == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ModuleRecyclerItemCourseCommentNewBinding((ConstraintLayout) rootView, rbCommentStar,
          tvAuthorName, tvCommentContent, tvCommentPhoto, tvCommentTime, tvEvaluateLabel);
    }
    // Example: with tv_comment_photo missing, the first three lookups pass, id holds
    // R.id.tv_comment_photo at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
