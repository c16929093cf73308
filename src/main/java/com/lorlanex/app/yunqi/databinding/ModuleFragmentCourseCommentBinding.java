/*
 * Holds typed references to the views of the module_fragment_course_comment layout. Its
 * LinearLayout root contains an ImageView, a MyRatingBar, two RelativeLayouts, a RecyclerView and
 * five TextViews. inflate produces the views and passes the root on to bind, which fetches each of
 * the ten IDs in turn and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first absent ID. Every field is final and set only in the
 * private constructor, so the references stay fixed for the binding's life, while the views
 * themselves remain mutable.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.MyRatingBar;

@SuppressWarnings("unused")
public final class ModuleFragmentCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentPhoto;

  /**
   * MyRatingBar comes from the course.widget package; bind only requires that the view found under
   * rb_comment is of that class.
   */
  @NonNull
  public final MyRatingBar rbComment;

  @NonNull
  public final RelativeLayout rlEmptyStar;

  @NonNull
  public final RelativeLayout rlMyComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentTitle;

  private ModuleFragmentCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentPhoto, @NonNull MyRatingBar rbComment,
      @NonNull RelativeLayout rlEmptyStar, @NonNull RelativeLayout rlMyComment,
      @NonNull RecyclerView rvComment, @NonNull TextView tvAllComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.ivCommentPhoto = ivCommentPhoto;
    this.rbComment = rbComment;
    this.rlEmptyStar = rlEmptyStar;
    this.rlMyComment = rlMyComment;
    this.rvComment = rvComment;
    this.tvAllComment = tvAllComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_width or layout_height on the root element is not turned into
    // layout params, so the caller sets them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_fragment_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentCourseCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups follow field order, so up to ten findViewById searches run. A miss at rb_comment
      // stops the block after two searches and reports rb_comment.
      id = R.id.iv_comment_photo;
      ImageView ivCommentPhoto = rootView.findViewById(id);
      if (ivCommentPhoto == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      MyRatingBar rbComment = rootView.findViewById(id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.rl_empty_star;
      RelativeLayout rlEmptyStar = rootView.findViewById(id);
      if (rlEmptyStar == null) {
        break missingId;
      }

      id = R.id.rl_my_comment;
      RelativeLayout rlMyComment = rootView.findViewById(id);
      if (rlMyComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // though all ten children were found.
      return new ModuleFragmentCourseCommentBinding((LinearLayout) rootView, ivCommentPhoto,
          rbComment, rlEmptyStar, rlMyComment, rvComment, tvAllComment, tvCommentContent,
          tvCommentName, tvCommentTime, tvCommentTitle);
    }
    // getResourceName turns the failing integer ID into its resource name, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
