/*
 * Binds the module_recycler_item_collect_document layout to typed references: a RelativeLayout
 * root, two ImageViews, a nested RelativeLayout, three TextViews for browse count, date and title,
 * and a View typed only as View. Both inflate overloads create the tree and hand the root to bind,
 * which can also take a root inflated elsewhere. bind resolves the seven children in field order
 * and constructs the object only when all are present, so each public field of an instance is
 * non-null.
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

public final class ModuleRecyclerItemCollectDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocumentSelect;

  @NonNull
  public final ImageView ivPdfIcon;

  @NonNull
  public final RelativeLayout rlCollectDocumentInfo;

  @NonNull
  public final TextView tvDocumentBrowseNum;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvDocumentTitle;

  @NonNull
  public final View viewLine;

  private ModuleRecyclerItemCollectDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocumentSelect, @NonNull ImageView ivPdfIcon,
      @NonNull RelativeLayout rlCollectDocumentInfo, @NonNull TextView tvDocumentBrowseNum,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvDocumentTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDocumentSelect = ivDocumentSelect;
    this.ivPdfIcon = ivPdfIcon;
    this.rlCollectDocumentInfo = rlCollectDocumentInfo;
    this.tvDocumentBrowseNum = tvDocumentBrowseNum;
    this.tvDocumentDate = tvDocumentDate;
    this.tvDocumentTitle = tvDocumentTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemCollectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes are then not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemCollectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToRoot false, inflate returns the item
    // root, which bind needs as its search root.
    View root = inflater.inflate(R.layout.module_recycler_item_collect_document, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemCollectDocumentBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_document_select;
      ImageView ivDocumentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentSelect == null) {
        break missingId;
      }

      id = R.id.iv_pdf_icon;
      ImageView ivPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfIcon == null) {
        break missingId;
      }

      id = R.id.rl_collect_document_info;
      // rl_collect_document_info must be a RelativeLayout; the typed result means another view
      // class under this id throws ClassCastException.
      RelativeLayout rlCollectDocumentInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectDocumentInfo == null) {
        break missingId;
      }

      id = R.id.tv_document_browse_num;
      TextView tvDocumentBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_document_title;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any widget with view_line satisfies this lookup; only its absence
      // fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ModuleRecyclerItemCollectDocumentBinding((RelativeLayout) rootView,
          ivDocumentSelect, ivPdfIcon, rlCollectDocumentInfo, tvDocumentBrowseNum, tvDocumentDate,
          tvDocumentTitle, viewLine);
    }
    // Example: if the first five views exist and tv_document_title is missing, the break leaves id
    // at R.id.tv_document_title, so view_line is never looked up and the message names
    // tv_document_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
