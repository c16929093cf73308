/*
 * Binds the question-bank rank list item layout: a RelativeLayout root, also exposed as itemBg,
 * with a portrait image and four text views below it. inflate creates the tree from the layout
 * resource, attaches it to a parent only on request, and hands the root to bind. bind resolves
 * each child by id in declaration order and throws a NullPointerException naming the first id it
 * cannot find. The resulting fields never change after construction.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;

public final class ModuleRecyclerItemQuestionBankRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemBg;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  /**
   * Private, so instances exist only after bind has confirmed every child is present.
   */
  private ModuleRecyclerItemQuestionBankRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemBg, @NonNull ImageView ivUserPortrait,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.ivUserPortrait = ivUserPortrait;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ModuleRecyclerItemQuestionBankRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root itself. With true it would return parent, and
    // bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.module_recycler_item_question_bank_rank, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerItemQuestionBankRankBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view's id. With
    // tv_time and tv_user_name both absent, tv_time is reported because it is checked first.
    missingId: {
      // The background is the root itself, so it is cast rather than looked up. A root of another
      // type throws ClassCastException.
      RelativeLayout itemBg = (RelativeLayout) rootView;

      id = R.id.iv_user_portrait;
      // The search covers only views below rootView, so the root's own id is never matched here.
      ImageView ivUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rank;
      TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRank == null) {
        break missingId;
      }

      return new ModuleRecyclerItemQuestionBankRankBinding((RelativeLayout) rootView, itemBg,
          ivUserPortrait, tvSource, tvTime, tvUserName, tvUserRank);
    }
    // getResourceName gives the id's resource name, making the exception text point at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
