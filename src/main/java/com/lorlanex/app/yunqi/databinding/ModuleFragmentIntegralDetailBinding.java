/*
 * Binds module_fragment_integral_detail, whose LinearLayout root holds a RecyclerView and a
 * SmartRefreshLayout. Either inflate overload inflates the layout and hands it to bind, which
 * looks up both views in order and throws naming the first one missing, so a returned binding
 * always holds both.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.app.yunqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleFragmentIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIntegralDetail;

  /**
   * Uses the com.scwang.smartrefresh.layout class, so the view under smart_refresh in this layout
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ModuleFragmentIntegralDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvIntegralDetail, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvIntegralDetail = rvIntegralDetail;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.module_fragment_integral_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentIntegralDetailBinding bind(@NonNull View rootView) {
    int id;
    // If rv_integral_detail is found but smart_refresh is not, id is R.id.smart_refresh when the
    // break jumps below, and that is the name in the message.
    missingId: {
      id = R.id.rv_integral_detail;
      RecyclerView rvIntegralDetail = rootView.findViewById(id);
      if (rvIntegralDetail == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ModuleFragmentIntegralDetailBinding((LinearLayout) rootView, rvIntegralDetail, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
