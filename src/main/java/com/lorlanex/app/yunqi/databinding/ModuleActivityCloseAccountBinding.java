/*
 * Binds the module_activity_close_account layout, whose RelativeLayout root holds a shared
 * page-title include and a WebView. inflate creates the tree without letting the inflater attach
 * it and passes it to bind. bind checks both ids in order before building the object.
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
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityCloseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, once both views are known to exist.
   */
  private ModuleActivityCloseAccountBinding(@NonNull RelativeLayout rootView,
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
  public static ModuleActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, which bind
    // needs; the optional addView follows.
    View root = inflater.inflate(R.layout.module_activity_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCloseAccountBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view; reaching the return means both
    // views were found.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title include is wrapped before web_view is checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ModuleActivityCloseAccountBinding((RelativeLayout) rootView, binding_rlPageTitle,
          webView);
    }
    // For a missing web_view, id is R.id.web_view and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
