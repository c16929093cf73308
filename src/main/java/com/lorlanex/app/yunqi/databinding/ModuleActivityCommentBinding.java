/*
 * Binds the module_activity_comment layout, whose ConstraintLayout root holds a page-title
 * include, a RecyclerView, a ShadowLayout, a SmartRefreshLayout and two text views. inflate builds
 * the tree and passes it to bind. bind verifies all six ids in order and throws on the first
 * missing one. Only after every id is found does it call the private constructor.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleActivityCommentBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the RelativeLayout roots of the other bindings here, so getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding of the shared title include, giving typed access to its inner views.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ShadowLayout slBottomComment;

  /**
   * The SmartRefreshLayout found in the layout; this binding only stores it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvToComment;

  /**
   * Only bind constructs this, with every argument already checked for null.
   */
  private ModuleActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvComment,
      @NonNull ShadowLayout slBottomComment, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvEmpty, @NonNull TextView tvToComment) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvComment = rvComment;
    this.slBottomComment = slBottomComment;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
    this.tvToComment = tvToComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own ConstraintLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.module_activity_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCommentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path can report which view was missing.
    int id;
    // A null result at any step breaks out to the exception; reaching the return means all six
    // views exist.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The include is wrapped immediately, before the RecyclerView and later ids are checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.sl_bottom_comment;
      ShadowLayout slBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (slBottomComment == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_to_comment;
      TextView tvToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvToComment == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ModuleActivityCommentBinding((ConstraintLayout) rootView, binding_rlPageTitle,
          rvComment, slBottomComment, smartRefresh, tvEmpty, tvToComment);
    }
    // Example: if only tv_to_comment is missing, id holds R.id.tv_to_comment, and getResourceName
    // yields its full package:id/ name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
