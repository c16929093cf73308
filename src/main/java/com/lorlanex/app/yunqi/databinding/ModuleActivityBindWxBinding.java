/*
 * Wraps one inflated layout and exposes its root plus twenty-two child views as final fields typed
 * to their widget classes. Callers either inflate the layout resource through an inflate overload
 * or pass an existing view to bind. Both paths end in bind, which looks up each id once and only
 * then calls the private constructor, so a returned object has every field non-null. If a view is
 * absent from the layout, binding stops with a NullPointerException that names that id, and no
 * partly filled object is returned.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityBindWxBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the passed view to RelativeLayout before this is set, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBindwxHint1;

  @NonNull
  public final ImageView ivBindwxHint2;

  @NonNull
  public final ImageView ivBindwxHint3;

  @NonNull
  public final ImageView ivBindwxHint4;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivOpenWx;

  @NonNull
  public final ImageView ivWxCode;

  @NonNull
  public final LinearLayout llHint1;

  @NonNull
  public final LinearLayout llHint2;

  @NonNull
  public final LinearLayout llHint3;

  @NonNull
  public final RelativeLayout rlBindwx1;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlCodeInfo;

  @NonNull
  public final RelativeLayout rlPageTitle;

  @NonNull
  public final TextView tvBindWx1;

  @NonNull
  public final TextView tvBindWx2;

  @NonNull
  public final TextView tvBindWx3;

  @NonNull
  public final TextView tvBindwxHint;

  @NonNull
  public final TextView tvBindwxHint3;

  @NonNull
  public final TextView tvBindwxHint4;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded. It stores the references as
   * given and checks nothing, so the argument order must match the call inside bind.
   */
  private ModuleActivityBindWxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBindwxHint1, @NonNull ImageView ivBindwxHint2,
      @NonNull ImageView ivBindwxHint3, @NonNull ImageView ivBindwxHint4,
      @NonNull ImageView ivHint, @NonNull ImageView ivOpenWx, @NonNull ImageView ivWxCode,
      @NonNull LinearLayout llHint1, @NonNull LinearLayout llHint2, @NonNull LinearLayout llHint3,
      @NonNull RelativeLayout rlBindwx1, @NonNull RelativeLayout rlCode,
      @NonNull RelativeLayout rlCodeInfo, @NonNull RelativeLayout rlPageTitle,
      @NonNull TextView tvBindWx1, @NonNull TextView tvBindWx2, @NonNull TextView tvBindWx3,
      @NonNull TextView tvBindwxHint, @NonNull TextView tvBindwxHint3,
      @NonNull TextView tvBindwxHint4, @NonNull TextView tvLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBindwxHint1 = ivBindwxHint1;
    this.ivBindwxHint2 = ivBindwxHint2;
    this.ivBindwxHint3 = ivBindwxHint3;
    this.ivBindwxHint4 = ivBindwxHint4;
    this.ivHint = ivHint;
    this.ivOpenWx = ivOpenWx;
    this.ivWxCode = ivWxCode;
    this.llHint1 = llHint1;
    this.llHint2 = llHint2;
    this.llHint3 = llHint3;
    this.rlBindwx1 = rlBindwx1;
    this.rlCode = rlCode;
    this.rlCodeInfo = rlCodeInfo;
    this.rlPageTitle = rlPageTitle;
    this.tvBindWx1 = tvBindWx1;
    this.tvBindWx2 = tvBindWx2;
    this.tvBindWx3 = tvBindWx3;
    this.tvBindwxHint = tvBindwxHint;
    this.tvBindwxHint3 = tvBindwxHint3;
    this.tvBindwxHint4 = tvBindwxHint4;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only so the root gets layout params that match it; attaching is done by hand
   * below. attachToParent true with a null parent reaches addView on null and throws
   * NullPointerException, so a parent is required in that case.
   */
  @NonNull
  public static ModuleActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.module_activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Binds to a view that already holds this layout. The 22 ids are looked up under rootView in a
   * fixed order, and only the first missing one is reported even if several are absent.
   */
  @NonNull
  public static ModuleActivityBindWxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a break leaves the block, id still names the
      // view that came back null. For example, if iv_bindwx_hint1 through iv_wx_code are found but
      // ll_hint1 is not, the block exits with id equal to R.id.ll_hint1.
      id = R.id.iv_bindwx_hint1;
      ImageView ivBindwxHint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBindwxHint1 == null) {
        break missingId;
      }

      id = R.id.iv_bindwx_hint2;
      ImageView ivBindwxHint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBindwxHint2 == null) {
        break missingId;
      }

      id = R.id.iv_bindwx_hint3;
      ImageView ivBindwxHint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBindwxHint3 == null) {
        break missingId;
      }

      id = R.id.iv_bindwx_hint4;
      ImageView ivBindwxHint4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBindwxHint4 == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_open_wx;
      ImageView ivOpenWx = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenWx == null) {
        break missingId;
      }

      id = R.id.iv_wx_code;
      ImageView ivWxCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWxCode == null) {
        break missingId;
      }

      id = R.id.ll_hint1;
      LinearLayout llHint1 = ViewBindings.findChildViewById(rootView, id);
      if (llHint1 == null) {
        break missingId;
      }

      id = R.id.ll_hint2;
      LinearLayout llHint2 = ViewBindings.findChildViewById(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = R.id.ll_hint3;
      LinearLayout llHint3 = ViewBindings.findChildViewById(rootView, id);
      if (llHint3 == null) {
        break missingId;
      }

      id = R.id.rl_bindwx1;
      RelativeLayout rlBindwx1 = ViewBindings.findChildViewById(rootView, id);
      if (rlBindwx1 == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_code_info;
      RelativeLayout rlCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeInfo == null) {
        break missingId;
      }

      id = R.id.rl_page_title;
      RelativeLayout rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx1;
      TextView tvBindWx1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx1 == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx2;
      TextView tvBindWx2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx2 == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx3;
      TextView tvBindWx3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx3 == null) {
        break missingId;
      }

      id = R.id.tv_bindwx_hint;
      TextView tvBindwxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindwxHint == null) {
        break missingId;
      }

      id = R.id.tv_bindwx_hint3;
      TextView tvBindwxHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindwxHint3 == null) {
        break missingId;
      }

      id = R.id.tv_bindwx_hint4;
      TextView tvBindwxHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindwxHint4 == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null.
      return new ModuleActivityBindWxBinding((RelativeLayout) rootView, ivBindwxHint1,
          ivBindwxHint2, ivBindwxHint3, ivBindwxHint4, ivHint, ivOpenWx, ivWxCode, llHint1, llHint2,
          llHint3, rlBindwx1, rlCode, rlCodeInfo, rlPageTitle, tvBindWx1, tvBindWx2, tvBindWx3,
          tvBindwxHint, tvBindwxHint3, tvBindwxHint4, tvLeft, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // reads, for example, "Missing required view with ID: <package>:id/ll_hint1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true. A caller that must
    // survive a layout mismatch has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
