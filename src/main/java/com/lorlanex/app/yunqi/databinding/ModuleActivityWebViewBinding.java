/*
 * Binds module_activity_web_view, whose root is a RelativeLayout holding the shared title include
 * and a WebView with ID web_view. inflate creates the tree, and bind resolves both children,
 * throwing with the resource name of the first one missing.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included title layout, not the include's view; its own views are reached
   * through it.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final WebView webView;

  private ModuleActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, then attaches by hand when attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.module_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ModuleActivityWebViewBinding((RelativeLayout) rootView, binding_rlPageTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
