/*
 * Exposes the views of the module_activity_course_search layout as typed fields: a search input
 * with a clear icon, a list inside a SmartRefreshLayout, an empty-state text and buttons. Callers
 * obtain an instance only through inflate or bind, since the constructor is private. inflate
 * creates the layout and calls bind. bind resolves each required id in order and either returns
 * the filled holder or throws NullPointerException naming the first absent id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleActivityCourseSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelSearch;

  /**
   * Like the other fields, this is looked up directly by id; the title is not wrapped in a nested
   * binding.
   */
  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final RecyclerView rvCourseSearch;

  /**
   * Typed as the library's SmartRefreshLayout, so the view found under smart_refresh must be that
   * class. Otherwise the implicit cast in findViewById throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSearchBtn;

  private ModuleActivityCourseSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivDelSearch,
      @NonNull RelativeLayout rlPageTitle, @NonNull RecyclerView rvCourseSearch,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty, @NonNull TextView tvLeft,
      @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelSearch = ivDelSearch;
    this.rlPageTitle = rlPageTitle;
    this.rvCourseSearch = rvCourseSearch;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
    this.tvLeft = tvLeft;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root. Because no parent is given, root-level layout attributes are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static ModuleActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params and never attaches. Attaching is done
   * afterwards with addView, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ModuleActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_activity_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityCourseSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and the first null ends the block. Example: if both
    // tv_empty and tv_left are missing, only tv_empty is reported, because it is checked first.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_del_search;
      ImageView ivDelSearch = rootView.findViewById(id);
      if (ivDelSearch == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.rv_course_search;
      RecyclerView rvCourseSearch = rootView.findViewById(id);
      if (rvCourseSearch == null) {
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

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      TextView tvSearchBtn = rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root is cast to RelativeLayout, which throws
      // ClassCastException if bind was given a different view type.
      return new ModuleActivityCourseSearchBinding((RelativeLayout) rootView, etSearch, ivDelSearch,
          rlPageTitle, rvCourseSearch, smartRefresh, tvEmpty, tvLeft, tvSearchBtn);
    }
    // id still holds the value set just before the failed lookup, and getResourceName makes it
    // readable in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
