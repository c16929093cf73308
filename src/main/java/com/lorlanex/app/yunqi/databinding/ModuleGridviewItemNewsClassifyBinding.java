/*
 * Binds a single-label layout, a RelativeLayout root with one TextView found by id, created
 * through inflate or by bind on an existing view.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleGridviewItemNewsClassifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClassify;

  private ModuleGridviewItemNewsClassifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClassify) {
    this.rootView = rootView;
    this.tvClassify = tvClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGridviewItemNewsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGridviewItemNewsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the parent only shapes layout params; a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.module_gridview_item_news_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGridviewItemNewsClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block has one check, so a break always leaves id equal to R.id.tv_classify.
    missingId: {
      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      // The root is cast unchecked; a root of another type throws ClassCastException.
      return new ModuleGridviewItemNewsClassifyBinding((RelativeLayout) rootView, tvClassify);
    }
    // Builds the message from the resource name of the only id that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
