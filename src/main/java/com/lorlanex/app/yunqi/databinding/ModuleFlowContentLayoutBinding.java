/*
 * Binds the module_flow_content_layout resource: inflate creates the view tree under a
 * RelativeLayout root, and bind finds two FlowLayout children by ID, failing fast if either is
 * missing. Callers read mFlowLayout, mFontFlowLayout and getRoot from the returned instance.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.home.widget.flow.FlowLayout;

public final class ModuleFlowContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout mFlowLayout;

  @NonNull
  public final FlowLayout mFontFlowLayout;

  private ModuleFlowContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout mFlowLayout, @NonNull FlowLayout mFontFlowLayout) {
    this.rootView = rootView;
    this.mFlowLayout = mFlowLayout;
    this.mFontFlowLayout = mFontFlowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFlowContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFlowContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root rather than parent. When attachToParent is true,
    // parent must be non-null, and it is joined only by the addView below.
    View root = inflater.inflate(R.layout.module_flow_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFlowContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mFlowLayout is looked up before mFontFlowLayout, so when both are missing the error names
    // mFlowLayout.
    missingId: {
      id = R.id.mFlowLayout;
      FlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.mFontFlowLayout;
      FlowLayout mFontFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFontFlowLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ModuleFlowContentLayoutBinding((RelativeLayout) rootView, mFlowLayout,
          mFontFlowLayout);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
