/*
 * Inflates the document-class list item layout and keeps typed references to its RelativeLayout
 * root, one ImageView and one TextView. Both inflate overloads end in bind. bind looks up the two
 * children by ID and either builds the binding or throws an exception that names the first ID it
 * could not find.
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

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemDocumentClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvDocumentClassifyName;

  private ModuleRecyclerItemDocumentClassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNext, @NonNull TextView tvDocumentClassifyName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvDocumentClassifyName = tvDocumentClassifyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemDocumentClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemDocumentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the root, which is
    // attached only by addView below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_recycler_item_document_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemDocumentClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both views are absent, the exception names iv_next, because
      // it is checked first.
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_document_classify_name;
      TextView tvDocumentClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentClassifyName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ModuleRecyclerItemDocumentClassBinding((RelativeLayout) rootView, ivNext,
          tvDocumentClassifyName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
