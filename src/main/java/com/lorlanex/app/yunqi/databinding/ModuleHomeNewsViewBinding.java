/*
 * Binds a news block with a LinearLayout root and two numbered sets of views, each a LinearLayout,
 * a title TextView and a time TextView. bind looks up all six children by id and returns them as
 * final fields only when every one is present. Otherwise it throws naming the first missing id.
 * The numbers pair the fields, so set 1 is rlNews1 with tvTitleNews1 and tvTimeNews1.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleHomeNewsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlNews1;

  @NonNull
  public final LinearLayout rlNews2;

  @NonNull
  public final TextView tvTimeNews1;

  @NonNull
  public final TextView tvTimeNews2;

  @NonNull
  public final TextView tvTitleNews1;

  @NonNull
  public final TextView tvTitleNews2;

  private ModuleHomeNewsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlNews1, @NonNull LinearLayout rlNews2,
      @NonNull TextView tvTimeNews1, @NonNull TextView tvTimeNews2,
      @NonNull TextView tvTitleNews1, @NonNull TextView tvTitleNews2) {
    this.rootView = rootView;
    this.rlNews1 = rlNews1;
    this.rlNews2 = rlNews2;
    this.tvTimeNews1 = tvTimeNews1;
    this.tvTimeNews2 = tvTimeNews2;
    this.tvTitleNews1 = tvTitleNews1;
    this.tvTitleNews2 = tvTitleNews2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.module_home_news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeNewsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search order is rl_news1, rl_news2, tv_time_news1, tv_time_news2, tv_title_news1,
    // tv_title_news2, and id is set before each, so a break leaves the first absent one in id.
    missingId: {
      id = R.id.rl_news1;
      LinearLayout rlNews1 = ViewBindings.findChildViewById(rootView, id);
      if (rlNews1 == null) {
        break missingId;
      }

      id = R.id.rl_news2;
      LinearLayout rlNews2 = ViewBindings.findChildViewById(rootView, id);
      if (rlNews2 == null) {
        break missingId;
      }

      id = R.id.tv_time_news1;
      TextView tvTimeNews1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNews1 == null) {
        break missingId;
      }

      id = R.id.tv_time_news2;
      TextView tvTimeNews2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNews2 == null) {
        break missingId;
      }

      id = R.id.tv_title_news1;
      TextView tvTitleNews1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNews1 == null) {
        break missingId;
      }

      id = R.id.tv_title_news2;
      TextView tvTitleNews2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNews2 == null) {
        break missingId;
      }

      // Reached only with all six lookups non-null; the cast fails with ClassCastException unless
      // the layout root is a LinearLayout.
      return new ModuleHomeNewsViewBinding((LinearLayout) rootView, rlNews1, rlNews2, tvTimeNews1,
          tvTimeNews2, tvTitleNews1, tvTitleNews2);
    }
    // For example, if both rl_news2 and tv_title_news1 are absent, the search stops at rl_news2
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
