/*
 * Binds module_fragment_serach_document, a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and two TextViews. Either inflate overload inflates the layout and passes it
 * to bind, which looks up the four IDs in order and builds the binding only when all were found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleFragmentSerachDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchDocument;

  /**
   * From com.scwang.smart.refresh.layout; the layout's view must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDocumentTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Arguments are positional and the two TextViews share a type, so their order must match the
   * call in bind.
   */
  private ModuleFragmentSerachDocumentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearchDocument, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvDocumentTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvSearchDocument = rvSearchDocument;
    this.smartRefresh = smartRefresh;
    this.tvDocumentTitle = tvDocumentTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentSerachDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentSerachDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.module_fragment_serach_document, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentSerachDocumentBinding bind(@NonNull View rootView) {
    int id;
    // If tv_empty were missing, the three lookups before it succeed and id is R.id.tv_empty when
    // the break lands below.
    missingId: {
      id = R.id.rv_search_document;
      RecyclerView rvSearchDocument = rootView.findViewById(id);
      if (rvSearchDocument == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_document_title;
      TextView tvDocumentTitle = rootView.findViewById(id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ModuleFragmentSerachDocumentBinding((LinearLayout) rootView, rvSearchDocument, smartRefresh, tvDocumentTitle, tvEmpty);
    }
    // The ID is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
