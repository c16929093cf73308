/*
 * Inflates a layout resource, or adopts an already inflated tree, and resolves its required
 * children by id into typed final fields. Both inflate overloads end in bind, which does every
 * lookup once and either returns a fully populated instance or throws, so no instance holds a null
 * view. The title bar is exposed as a nested include binding rather than a bare View.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, created by that include's own bind from the view
   * found under rl_page_title.
   */
  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final WebView wvNewsDetail;

  private ModuleActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle, @NonNull WebView wvNewsDetail) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.wvNewsDetail = wvNewsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and the
    // explicit addView below does the attach, so a null parent with attachToParent true ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each step writes the id before its lookup, so a break lands on the throw with the failing
    // id; if tv_news_time and tv_news_title were both absent, the message names tv_news_time, the
    // earlier check.
    int id;
    missingId: {
      View rlPageTitle;
      id = R.id.rl_page_title;
      rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle != null) {
        ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);
        id = R.id.tv_news_time;
        TextView tvNewsTime = rootView.findViewById(id);
        if (tvNewsTime == null) {
          break missingId;
        }

        id = R.id.tv_news_title;
        TextView tvNewsTitle = rootView.findViewById(id);
        if (tvNewsTitle == null) {
          break missingId;
        }

        id = R.id.wv_news_detail;
        WebView wvNewsDetail = rootView.findViewById(id);
        if (wvNewsDetail == null) {
          break missingId;
        }

        return new ModuleActivityNewsDetailBinding((LinearLayout) rootView, binding_rlPageTitle,
            tvNewsTime, tvNewsTitle, wvNewsDetail);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
