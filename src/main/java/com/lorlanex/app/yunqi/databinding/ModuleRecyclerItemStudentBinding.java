/*
 * Wraps the module_recycler_item_student layout, whose root is a ConstraintLayout holding two
 * divider views, three text views and an image view. The inflate overloads create the tree and
 * always finish in bind. bind resolves the six children in a fixed order and returns a binding
 * only when every one is present. Otherwise it throws a NullPointerException that carries the
 * resource name of the first missing id.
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

public final class ModuleRecyclerItemStudentBinding implements ViewBinding {
  /**
   * The row's ConstraintLayout root. bind accepts any View but casts it to ConstraintLayout, so
   * binding a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id and bind never fails on
   * its type.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView tvMarkComplete;

  @NonNull
  public final TextView tvRecordScore;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Declared as ImageView, so the element with id tv_student_photo must be an ImageView or a
   * subclass of it. Any other type raises ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView tvStudentPhoto;

  private ModuleRecyclerItemStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerHorizontal, @NonNull View dividerVertical,
      @NonNull TextView tvMarkComplete, @NonNull TextView tvRecordScore,
      @NonNull TextView tvStudentName, @NonNull ImageView tvStudentPhoto) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.tvMarkComplete = tvMarkComplete;
    this.tvRecordScore = tvRecordScore;
    this.tvStudentName = tvStudentName;
    this.tvStudentPhoto = tvStudentPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for a detached row. It is the same as passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The actual attach, if any,
    // happens on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.module_recycler_item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemStudentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The six lookups run top to bottom. For example, if the dividers and tv_mark_complete exist
    // but tv_record_score does not, the block exits with id equal to R.id.tv_record_score.
    // tv_student_name and tv_student_photo are then never searched.
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.tv_mark_complete;
      TextView tvMarkComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkComplete == null) {
        break missingId;
      }

      id = R.id.tv_record_score;
      TextView tvRecordScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordScore == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_photo;
      ImageView tvStudentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPhoto == null) {
        break missingId;
      }

      return new ModuleRecyclerItemStudentBinding((ConstraintLayout) rootView, dividerHorizontal,
          dividerVertical, tvMarkComplete, tvRecordScore, tvStudentName, tvStudentPhoto);
    }
    // Reports only the first missing id. Other absent views show up one at a time as each one is
    // added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
