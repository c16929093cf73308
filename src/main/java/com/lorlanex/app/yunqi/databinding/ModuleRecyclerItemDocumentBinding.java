/*
 * Binds one document row: an ImageView, three TextViews and a plain View named viewLine under a
 * RelativeLayout root. inflate builds the row and hands its root to bind, which can also be used
 * on a row that is already inflated, such as one being reused. bind looks the five views up in a
 * fixed order and throws a NullPointerException naming the first missing one, so every field of a
 * returned binding is non-null.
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

public final class ModuleRecyclerItemDocumentBinding implements ViewBinding {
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

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind calls it, after all five views are found.
   */
  private ModuleRecyclerItemDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPdfIcon, @NonNull TextView tvDocumentBrowseNum,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvDocumentTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPdfIcon = ivPdfIcon;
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
  public static ModuleRecyclerItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToRoot is false, so the returned view
    // is the row root and attaching is left to the next step.
    View root = inflater.inflate(R.layout.module_recycler_item_document, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup that returns null decides the reported id; later lookups are skipped.
      id = R.id.iv_pdf_icon;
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ModuleRecyclerItemDocumentBinding((RelativeLayout) rootView, ivPdfIcon,
          tvDocumentBrowseNum, tvDocumentDate, tvDocumentTitle, viewLine);
    }
    // Example: if view_line is the only missing view, the four earlier lookups pass, id holds
    // R.id.view_line, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
