/*
 * Binds the module_activity_my_wrong_question layout, rooted in a LinearLayout, to a title-include
 * binding, a RecyclerView and a ViewPager. Both inflate overloads end in bind. bind resolves each
 * ID among the root's children in a fixed order and stops at the first miss with a
 * NullPointerException naming it. A successful bind returns an instance whose public final fields
 * give direct, cast-free access to those views.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.app.yunqi.R;

public final class ModuleActivityMyWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIncludeCommTitleBinding rlPageTitle;

  @NonNull
  public final RecyclerView rvWrongQuestionTab;

  @NonNull
  public final ViewPager vpWrongQuestion;

  /**
   * Private; the only caller is bind, once every lookup has succeeded.
   */
  private ModuleActivityMyWrongQuestionBinding(@NonNull LinearLayout rootView, @NonNull ModuleIncludeCommTitleBinding rlPageTitle, @NonNull RecyclerView rvWrongQuestionTab, @NonNull ViewPager vpWrongQuestion) {
    this.rootView = rootView;
    this.rlPageTitle = rlPageTitle;
    this.rvWrongQuestionTab = rvWrongQuestionTab;
    this.vpWrongQuestion = vpWrongQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMyWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMyWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than passed to inflate. A true value with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_my_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMyWrongQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.rl_page_title;
      // Searches the children of rootView only; a root that is not a ViewGroup yields null and a
      // break.
      View rlPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPageTitle == null) {
        break missingId;
      }
      ModuleIncludeCommTitleBinding binding_rlPageTitle = ModuleIncludeCommTitleBinding.bind(rlPageTitle);

      id = R.id.rv_wrong_question_tab;
      RecyclerView rvWrongQuestionTab = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongQuestionTab == null) {
        break missingId;
      }

      id = R.id.vp_wrong_question;
      ViewPager vpWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpWrongQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException.
      return new ModuleActivityMyWrongQuestionBinding((LinearLayout) rootView, binding_rlPageTitle, rvWrongQuestionTab, vpWrongQuestion);
    }
    // Example: if both rv_wrong_question_tab and vp_wrong_question are absent, the break happens
    // at the RecyclerView, so only rv_wrong_question_tab appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
