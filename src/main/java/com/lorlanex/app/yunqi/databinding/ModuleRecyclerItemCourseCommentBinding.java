/*
 * Gives typed access to one course comment row on a RelativeLayout root, including a MyRatingBar
 * from the app's course widget package. inflate builds the row with the given parent and passes it
 * to bind. bind resolves five views in order and constructs the binding only when every one is
 * present.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.widget.MyRatingBar;

/**
 * Binding for module_recycler_item_course_comment: one course comment with the avatar tvCommentPhoto,
 * the stars rbCommentStar and the name, content and time texts.
 */
public final class ModuleRecyclerItemCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRatingBar rbCommentStar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  /**
   * Typed as ImageView despite the tv prefix, so the layout element under this id must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvCommentPhoto;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Private; each view found by bind is stored unchanged in the field of the same name.
   */
  private ModuleRecyclerItemCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRatingBar rbCommentStar, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull ImageView tvCommentPhoto,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.rbCommentStar = rbCommentStar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentPhoto = tvCommentPhoto;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument inflate exists here, so callers always supply the parent and the attach flag;
   * with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ModuleRecyclerItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_recycler_item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCourseCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_comment_star;
      // findViewById is generic, so the result is assigned as MyRatingBar without a written cast;
      // a view of another type under this id throws ClassCastException at this assignment.
      MyRatingBar rbCommentStar = rootView.findViewById(id);
      if (rbCommentStar == null) {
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
      // Looked up fourth, after the stars, content and name have been found.
      id = R.id.tv_comment_photo;
      ImageView tvCommentPhoto = rootView.findViewById(id);
      if (tvCommentPhoto == null) {
        break missingId;
      }
      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }
      return new ModuleRecyclerItemCourseCommentBinding((RelativeLayout) rootView, rbCommentStar,
          tvCommentContent, tvCommentName, tvCommentPhoto, tvCommentTime);
    }
    // Names the first missing id; for example tv_comment_photo when the stars, content and name
    // were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
