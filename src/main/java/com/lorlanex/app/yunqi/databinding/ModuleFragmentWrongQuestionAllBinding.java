/*
 * Holds typed references to the views of the module_fragment_wrong_question_all layout, so callers
 * reach each view through a field instead of looking it up by id. A caller either uses one of the
 * inflate methods, which end in bind, or passes an already inflated root straight to bind. bind
 * resolves sixteen views in a fixed order and stops at the first one that is absent. It builds the
 * object only when all sixteen are found. The fields are final and set once, so the references
 * never change afterwards.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleFragmentWrongQuestionAllBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout by bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six RelativeLayouts come in pairs, a container and a title row for each of the daily one
   * question, question bank practice and fcbk practice sections; none of them is null once bind
   * has returned.
   */
  @NonNull
  public final RelativeLayout rlWrongAllDailyOneQuestion;

  @NonNull
  public final RelativeLayout rlWrongAllDailyOneQuestionTitle;

  @NonNull
  public final RelativeLayout rlWrongAllQuestionBankPractice;

  @NonNull
  public final RelativeLayout rlWrongAllQuestionBankPracticeTitle;

  @NonNull
  public final RelativeLayout rlWrongFcbkPractice;

  @NonNull
  public final RelativeLayout rlWrongFcbkPracticeTitle;

  /**
   * The three RecyclerViews match the containers above by name; bind gives them no adapter or
   * layout manager, so the code that owns the binding must set both before any item shows.
   */
  @NonNull
  public final RecyclerView rvWrongAllDailyOneQuestion;

  @NonNull
  public final RecyclerView rvWrongAllQuestionBankPractice;

  @NonNull
  public final RecyclerView rvWrongFcbkPractice;

  /**
   * SmartRefreshLayout from the scwang refresh library; it is looked up like the other views, so a
   * layout without it makes bind throw.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The Num text views, tvEmpty and the two title texts are plain TextViews; the binding sets no
   * text or visibility on any of them.
   */
  @NonNull
  public final TextView tvDailyOneQuestionNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFcbkPracticeNum;

  @NonNull
  public final TextView tvQuestionBankPracticeNum;

  @NonNull
  public final TextView tvWrongAllDailyOneQuestionTitle;

  @NonNull
  public final TextView tvWrongAllQuestionBankPracticeTitle;

  /**
   * Private, so instances come only from bind or from the inflate methods that call it; each
   * argument is stored as is in the field of the same name.
   */
  private ModuleFragmentWrongQuestionAllBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlWrongAllDailyOneQuestion, @NonNull RelativeLayout rlWrongAllDailyOneQuestionTitle, @NonNull RelativeLayout rlWrongAllQuestionBankPractice, @NonNull RelativeLayout rlWrongAllQuestionBankPracticeTitle, @NonNull RelativeLayout rlWrongFcbkPractice, @NonNull RelativeLayout rlWrongFcbkPracticeTitle, @NonNull RecyclerView rvWrongAllDailyOneQuestion, @NonNull RecyclerView rvWrongAllQuestionBankPractice, @NonNull RecyclerView rvWrongFcbkPractice, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvDailyOneQuestionNum, @NonNull TextView tvEmpty, @NonNull TextView tvFcbkPracticeNum, @NonNull TextView tvQuestionBankPracticeNum, @NonNull TextView tvWrongAllDailyOneQuestionTitle, @NonNull TextView tvWrongAllQuestionBankPracticeTitle) {
    this.rootView = rootView;
    this.rlWrongAllDailyOneQuestion = rlWrongAllDailyOneQuestion;
    this.rlWrongAllDailyOneQuestionTitle = rlWrongAllDailyOneQuestionTitle;
    this.rlWrongAllQuestionBankPractice = rlWrongAllQuestionBankPractice;
    this.rlWrongAllQuestionBankPracticeTitle = rlWrongAllQuestionBankPracticeTitle;
    this.rlWrongFcbkPractice = rlWrongFcbkPractice;
    this.rlWrongFcbkPracticeTitle = rlWrongFcbkPracticeTitle;
    this.rvWrongAllDailyOneQuestion = rvWrongAllDailyOneQuestion;
    this.rvWrongAllQuestionBankPractice = rvWrongAllQuestionBankPractice;
    this.rvWrongFcbkPractice = rvWrongFcbkPractice;
    this.smartRefresh = smartRefresh;
    this.tvDailyOneQuestionNum = tvDailyOneQuestionNum;
    this.tvEmpty = tvEmpty;
    this.tvFcbkPracticeNum = tvFcbkPracticeNum;
    this.tvQuestionBankPracticeNum = tvQuestionBankPracticeNum;
    this.tvWrongAllDailyOneQuestionTitle = tvWrongAllDailyOneQuestionTitle;
    this.tvWrongAllQuestionBankPracticeTitle = tvWrongAllQuestionBankPracticeTitle;
  }

  /**
   * Satisfies ViewBinding, and the return type narrows View to LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ModuleFragmentWrongQuestionAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added with
   * parent.addView after inflating.
   */
  @NonNull
  public static ModuleFragmentWrongQuestionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent, while
    // the explicit addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.module_fragment_wrong_question_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already holds this layout, for example one inflated elsewhere; the root
   * must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ModuleFragmentWrongQuestionAllBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that was missing.
    int id;
    // Labeled block: each failed lookup breaks to the error path below it, and the return inside
    // is reached only when all sixteen views were found. Example: if smart_refresh is absent, the
    // first nine lookups succeed, the tenth breaks out with id equal to R.id.smart_refresh, and
    // the exception names that id.
    missingId: {
      id = R.id.rl_wrong_all_daily_one_question;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup.
      RelativeLayout rlWrongAllDailyOneQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongAllDailyOneQuestion == null) {
        break missingId;
      }

      id = R.id.rl_wrong_all_daily_one_question_title;
      RelativeLayout rlWrongAllDailyOneQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongAllDailyOneQuestionTitle == null) {
        break missingId;
      }

      id = R.id.rl_wrong_all_question_bank_practice;
      RelativeLayout rlWrongAllQuestionBankPractice = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongAllQuestionBankPractice == null) {
        break missingId;
      }

      id = R.id.rl_wrong_all_question_bank_practice_title;
      RelativeLayout rlWrongAllQuestionBankPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongAllQuestionBankPracticeTitle == null) {
        break missingId;
      }

      id = R.id.rl_wrong_fcbk_practice;
      RelativeLayout rlWrongFcbkPractice = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongFcbkPractice == null) {
        break missingId;
      }

      id = R.id.rl_wrong_fcbk_practice_title;
      RelativeLayout rlWrongFcbkPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongFcbkPracticeTitle == null) {
        break missingId;
      }

      id = R.id.rv_wrong_all_daily_one_question;
      RecyclerView rvWrongAllDailyOneQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongAllDailyOneQuestion == null) {
        break missingId;
      }

      id = R.id.rv_wrong_all_question_bank_practice;
      RecyclerView rvWrongAllQuestionBankPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongAllQuestionBankPractice == null) {
        break missingId;
      }

      id = R.id.rv_wrong_fcbk_practice;
      RecyclerView rvWrongFcbkPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongFcbkPractice == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_daily_one_question_num;
      TextView tvDailyOneQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyOneQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fcbk_practice_num;
      TextView tvFcbkPracticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFcbkPracticeNum == null) {
        break missingId;
      }

      id = R.id.tv_question_bank_practice_num;
      TextView tvQuestionBankPracticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankPracticeNum == null) {
        break missingId;
      }

      id = R.id.tv_wrong_all_daily_one_question_title;
      TextView tvWrongAllDailyOneQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAllDailyOneQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong_all_question_bank_practice_title;
      TextView tvWrongAllQuestionBankPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAllQuestionBankPracticeTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a root of the wrong
      // type surfaces as ClassCastException only once all ids were found.
      return new ModuleFragmentWrongQuestionAllBinding((LinearLayout) rootView, rlWrongAllDailyOneQuestion, rlWrongAllDailyOneQuestionTitle, rlWrongAllQuestionBankPractice, rlWrongAllQuestionBankPracticeTitle, rlWrongFcbkPractice, rlWrongFcbkPracticeTitle, rvWrongAllDailyOneQuestion, rvWrongAllQuestionBankPractice, rvWrongFcbkPractice, smartRefresh, tvDailyOneQuestionNum, tvEmpty, tvFcbkPracticeNum, tvQuestionBankPracticeNum, tvWrongAllDailyOneQuestionTitle, tvWrongAllQuestionBankPracticeTitle);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its resource
    // name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any one id fails here, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
