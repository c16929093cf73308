/*
 * Binds the views of the module_activity_sign layout to typed fields: a ConstraintLayout root
 * holding a SignaturePadNative alongside buttons and text views. inflate builds the tree from the
 * layout and hands its root to bind. bind looks up six required children by id and either returns
 * the binding or throws, naming the first id it could not find.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.SignaturePadNative;

public final class ModuleActivitySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPageTitle;

  @NonNull
  public final Button clearButton;

  /**
   * Typed as the app's own signature widget. If the sign_pad id sat on another view type, the
   * assignment in bind would fail with a ClassCastException rather than returning null.
   */
  @NonNull
  public final SignaturePadNative signPad;

  @NonNull
  public final Button tvDone;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNameLabel;

  private ModuleActivitySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPageTitle, @NonNull Button clearButton,
      @NonNull SignaturePadNative signPad, @NonNull Button tvDone, @NonNull TextView tvLeft,
      @NonNull TextView tvNameLabel) {
    this.rootView = rootView;
    this.clPageTitle = clPageTitle;
    this.clearButton = clearButton;
    this.signPad = signPad;
    this.tvDone = tvDone;
    this.tvLeft = tvLeft;
    this.tvNameLabel = tvNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given; the parent only shapes the root's layout
    // params. Attachment happens below through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivitySignBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in declaration order, so when several views are missing the error reports
    // cl_page_title before clear_button, and so on down the list.
    missingId: {
      id = R.id.cl_page_title;
      ConstraintLayout clPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (clPageTitle == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.sign_pad;
      SignaturePadNative signPad = ViewBindings.findChildViewById(rootView, id);
      if (signPad == null) {
        break missingId;
      }

      id = R.id.tv_done;
      Button tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ModuleActivitySignBinding((ConstraintLayout) rootView, clPageTitle, clearButton,
          signPad, tvDone, tvLeft, tvNameLabel);
    }
    // For example, a layout without sign_pad exits the block with id equal to R.id.sign_pad, so
    // the message ends in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
