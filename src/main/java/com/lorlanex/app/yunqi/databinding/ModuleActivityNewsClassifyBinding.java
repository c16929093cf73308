/*
 * Binds the module_activity_news_classify layout, a LinearLayout root holding a title include and
 * a GridView, to typed fields. inflate creates the tree and delegates to bind, which finds both
 * views by ID. bind throws a NullPointerException naming the first ID it cannot resolve.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityNewsClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final GridView gvClassify;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ModuleActivityNewsClassifyBinding(@NonNull LinearLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull GridView gvClassify) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.gvClassify = gvClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityNewsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityNewsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. It adds root to parent afterwards only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_activity_news_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityNewsClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose break skips the constructor call and lands on the error path with id
    // still set.
    missingId: {
      id = R.id.rl_page_title;
      // View.findViewById also matches rootView itself if it carries the ID, not just its
      // descendants.
      View rlPageTitle = rootView.findViewById(id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.gv_classify;
      GridView gvClassify = rootView.findViewById(id);
      if (gvClassify == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ModuleActivityNewsClassifyBinding((LinearLayout) rootView, binding_rlPageTitle, gvClassify);
    }
    // Example: with gv_classify missing, id is R.id.gv_classify here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
