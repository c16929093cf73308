/*
 * Binds the detailed update dialog layout: a ConstraintLayout with cancel and confirm buttons, a
 * logo image, a scroll view, and title and content texts. inflate produces the view tree,
 * optionally attaches it to a parent, then passes the root to bind. bind resolves the six children
 * in a fixed order and throws on the first one missing, so callers receive either a fully
 * populated binding or an exception naming the absent view.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ViewUpdateDialogPlentifulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdateCancel;

  @NonNull
  public final TextView btnUpdateSure;

  @NonNull
  public final ImageView ivUpdateLogo;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  private ViewUpdateDialogPlentifulBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdateCancel, @NonNull TextView btnUpdateSure,
      @NonNull ImageView ivUpdateLogo, @NonNull ScrollView scrollView2,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.ivUpdateLogo = ivUpdateLogo;
    this.scrollView2 = scrollView2;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDialogPlentifulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDialogPlentifulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent here only shapes the layout params. The explicit
    // addView below runs when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_update_dialog_plentiful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDialogPlentifulBinding bind(@NonNull View rootView) {
    // The six lookups run in field order, from btn_update_cancel to tv_update_title. If
    // iv_update_logo is absent, for example, both button lookups succeed, id is left at
    // iv_update_logo, and the scroll view and text lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_update_cancel;
      TextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      TextView btnUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.iv_update_logo;
      ImageView ivUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLogo == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // Every child has been checked non-null before this point. The root cast assumes the layout
      // root is a ConstraintLayout.
      return new ViewUpdateDialogPlentifulBinding((ConstraintLayout) rootView, btnUpdateCancel,
          btnUpdateSure, ivUpdateLogo, scrollView2, tvUpdateContent, tvUpdateTitle);
    }
    // The stored id is converted to its resource name so that the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
