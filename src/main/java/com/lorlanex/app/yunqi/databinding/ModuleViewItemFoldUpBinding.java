/*
 * Binds the fold-up item layout, a FrameLayout with one required image child. inflate creates the
 * views and passes the root to bind. bind looks the image up by id and throws if it is missing, so
 * the binding never holds a null field.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleViewItemFoldUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEx;

  private ModuleViewItemFoldUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEx) {
    this.rootView = rootView;
    this.ivEx = ivEx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleViewItemFoldUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleViewItemFoldUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent informing layout params only. It is added
    // to the parent after inflation only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_view_item_fold_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleViewItemFoldUpBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labelled block jumps past the constructor to the error path, with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.iv_ex;
      ImageView ivEx = ViewBindings.findChildViewById(rootView, id);
      if (ivEx == null) {
        break missingId;
      }

      // This cast assumes the layout root is a FrameLayout.
      return new ModuleViewItemFoldUpBinding((FrameLayout) rootView, ivEx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
