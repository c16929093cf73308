/*
 * Binds the module_recycler_item_collect_course layout to typed references: a RelativeLayout root,
 * an ImageView, a ShapeableImageView cover and TextViews for class count, name and people count.
 * The inflate overloads build the tree and pass the root to bind, which callers may also invoke on
 * an existing root. bind finds all five children in field order before the private constructor
 * runs, so a returned instance never holds a null field.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemCollectCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseSelect;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvClassNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNum;

  private ModuleRecyclerItemCollectCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseSelect, @NonNull ShapeableImageView ivCover,
      @NonNull TextView tvClassNum, @NonNull TextView tvName, @NonNull TextView tvPeopleNum) {
    this.rootView = rootView;
    this.ivCourseSelect = ivCourseSelect;
    this.ivCover = ivCover;
    this.tvClassNum = tvClassNum;
    this.tvName = tvName;
    this.tvPeopleNum = tvPeopleNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item detached from any container, so the root's layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; because attachToRoot is false, inflate returns the
    // item root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.module_recycler_item_collect_course, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCollectCourseBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_course_select;
      ImageView ivCourseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSelect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The result is cast to ShapeableImageView, so a plain ImageView under this id throws
      // ClassCastException instead of reaching the null check.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_class_num;
      TextView tvClassNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException.
      return new ModuleRecyclerItemCollectCourseBinding((RelativeLayout) rootView, ivCourseSelect,
          ivCover, tvClassNum, tvName, tvPeopleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
