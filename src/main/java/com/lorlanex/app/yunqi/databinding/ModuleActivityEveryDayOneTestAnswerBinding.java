/*
 * Inflates the module_activity_every_day_one_test_answer layout and exposes a WebView, two text
 * views and the included title sub-layout, wrapped in its own binding, as final fields. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind verifies each required id in order and builds the object only when all four views
 * exist, otherwise throwing a NullPointerException with the first missing id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityEveryDayOneTestAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final WebView webView;

  private ModuleActivityEveryDayOneTestAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvComplete,
      @NonNull TextView tvType, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tvComplete = tvComplete;
    this.tvType = tvType;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityEveryDayOneTestAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityEveryDayOneTestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching is done by the addView call below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.module_activity_every_day_one_test_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityEveryDayOneTestAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // The title is the only nested binding in this layout, and it is created before the
      // remaining three views are checked.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after rl_page_title, tv_complete, tv_type and web_view were all found beneath
      // the root.
      return new ModuleActivityEveryDayOneTestAnswerBinding((RelativeLayout) rootView,
          binding_rlPageTitle, tvComplete, tvType, webView);
    }
    // For example, if only web_view is absent, id holds R.id.web_view from the last check, and the
    // message ends with the resource name of web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
