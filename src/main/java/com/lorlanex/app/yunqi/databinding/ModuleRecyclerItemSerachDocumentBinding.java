/*
 * Binds the serach-document list item layout, a RelativeLayout root with an icon and three text
 * views for browse count, date and title. inflate builds the tree from the layout resource and
 * always finishes in bind. bind looks up each child below the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot resolve. Once built, the binding's fields are
 * final and non-null.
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

public final class ModuleRecyclerItemSerachDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPdfIcon;

  @NonNull
  public final TextView tvDocumentBrowseNum;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvDocumentTitle;

  /**
   * Private, so callers obtain instances only through bind or inflate.
   */
  private ModuleRecyclerItemSerachDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPdfIcon, @NonNull TextView tvDocumentBrowseNum,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvDocumentTitle) {
    this.rootView = rootView;
    this.ivPdfIcon = ivPdfIcon;
    this.tvDocumentBrowseNum = tvDocumentBrowseNum;
    this.tvDocumentDate = tvDocumentDate;
    this.tvDocumentTitle = tvDocumentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerItemSerachDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemSerachDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of parent. A
    // supplied parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.module_recycler_item_serach_document, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemSerachDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The block is left with break as soon as a lookup returns null, and id then holds that
    // lookup's id. If only tv_document_date is missing, the error names it after the first two
    // succeed.
    missingId: {
      id = R.id.iv_pdf_icon;
      // findChildViewById searches the views below rootView, so an id carried by the root itself
      // is not found.
      ImageView ivPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfIcon == null) {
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

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ModuleRecyclerItemSerachDocumentBinding((RelativeLayout) rootView, ivPdfIcon,
          tvDocumentBrowseNum, tvDocumentDate, tvDocumentTitle);
    }
    // getResourceName turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
