/*
 * Binds the module_activity_news layout, whose root is a LinearLayout: an included title bar, a
 * TabLayout and a ViewPager. inflate builds the tree and gives the root to bind, which resolves
 * the title and wraps it in a ModuleIncludeCommTitleBinding, then finds the tab strip and the
 * pager. When any of the three is absent, bind throws instead of returning, and the message names
 * the missing id.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.app.yunqi.R;

public final class ModuleActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final TabLayout tabNews;

  @NonNull
  public final ViewPager vpNews;

  /**
   * Private, so every instance comes from bind, where all three arguments are checked for null
   * first.
   */
  private ModuleActivityNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull TabLayout tabNews,
      @NonNull ViewPager vpNews) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.tabNews = tabNews;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the returned root detached and without
    // parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so that bind searches beneath the layout root; the optional attach
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.module_activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityNewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The title is resolved first, so if both the title and tab_news are missing, the exception
    // names rl_page_title.
    missingId: {
      id = R.id.rl_page_title;
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      // An exception from this nested bind propagates before the tab and pager are looked up.
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.tab_news;
      TabLayout tabNews = rootView.findViewById(id);
      if (tabNews == null) {
        break missingId;
      }

      id = R.id.vp_news;
      ViewPager vpNews = rootView.findViewById(id);
      if (vpNews == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException in this
      // cast.
      return new ModuleActivityNewsBinding((LinearLayout) rootView, binding_rlPageTitle, tabNews,
          vpNews);
    }
    // id still holds the lookup that returned null, for example R.id.vp_news, so the message ends
    // in id/vp_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
