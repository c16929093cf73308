/*
 * Binds module_fragment_serach_news, a LinearLayout root with a RecyclerView, a SmartRefreshLayout
 * and two TextViews. inflate passes the inflated tree to bind, which looks up the four IDs in
 * order and builds the binding only when every one was found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ModuleFragmentSerachNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * From com.scwang.smart.refresh.layout; a view of the other SmartRefreshLayout package under
   * smart_refresh would fail the assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Arguments are positional and the two TextViews share a type, so their order must match the
   * call in bind.
   */
  private ModuleFragmentSerachNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNews, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.rvNews = rvNews;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentSerachNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentSerachNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.module_fragment_serach_news, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentSerachNewsBinding bind(@NonNull View rootView) {
    int id;
    // tv_news_title is looked up last, so it is reported only when the three views before it were
    // all found.
    missingId: {
      id = R.id.rv_news;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ModuleFragmentSerachNewsBinding((LinearLayout) rootView, rvNews, smartRefresh, tvEmpty, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
