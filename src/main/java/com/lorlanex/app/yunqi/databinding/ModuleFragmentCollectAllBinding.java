/*
 * Binds the module_fragment_collect_all layout, whose root is a SmartRefreshLayout holding six
 * parallel sections: course, daily one question, document, fcbk question, news and question bank
 * practice. Each section contributes five views: an outer RelativeLayout, a title RelativeLayout,
 * a RecyclerView, a title TextView and a count TextView, while tvEmpty stands apart. inflate
 * builds the tree and hands its root to bind, which looks up all thirty-one child views in a fixed
 * order and throws on the first missing one, so any returned instance has every field set. The
 * root itself is exposed twice, through getRoot and through smartRefresh.
 */
package com.lorlanex.app.yunqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.app.yunqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleFragmentCollectAllBinding implements ViewBinding {
  /**
   * Same object as smartRefresh; kept private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The RelativeLayout fields come in pairs per section, found by the IDs rl_collect_all_<section>
   * and rl_collect_all_<section>_title.
   */
  @NonNull
  public final RelativeLayout rlCollectAllCourse;

  @NonNull
  public final RelativeLayout rlCollectAllCourseTitle;

  @NonNull
  public final RelativeLayout rlCollectAllDailyOneQuestion;

  @NonNull
  public final RelativeLayout rlCollectAllDailyOneQuestionTitle;

  @NonNull
  public final RelativeLayout rlCollectAllDocument;

  @NonNull
  public final RelativeLayout rlCollectAllDocumentTitle;

  @NonNull
  public final RelativeLayout rlCollectAllFcbkQuestion;

  @NonNull
  public final RelativeLayout rlCollectAllFcbkQuestionTitle;

  @NonNull
  public final RelativeLayout rlCollectAllNews;

  @NonNull
  public final RelativeLayout rlCollectAllNewsTitle;

  @NonNull
  public final RelativeLayout rlCollectAllQuestionBankPractice;

  @NonNull
  public final RelativeLayout rlCollectAllQuestionBankPracticeTitle;

  /**
   * One RecyclerView per section. The binding only holds the reference, so an adapter and a layout
   * manager must be attached elsewhere before any items appear.
   */
  @NonNull
  public final RecyclerView rvCollectAllCourse;

  @NonNull
  public final RecyclerView rvCollectAllDailyOneQuestion;

  @NonNull
  public final RecyclerView rvCollectAllDocument;

  @NonNull
  public final RecyclerView rvCollectAllFcbkQuestion;

  @NonNull
  public final RecyclerView rvCollectAllNews;

  @NonNull
  public final RecyclerView rvCollectAllQuestionBankPractice;

  /**
   * Not a child lookup: bind assigns the root itself here, so smartRefresh and getRoot() return
   * the same object.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Six title TextViews, one per section, which are separate views from the title RelativeLayouts.
   */
  @NonNull
  public final TextView tvCollectAllCourseTitle;

  @NonNull
  public final TextView tvCollectAllDailyOneQuestionTitle;

  @NonNull
  public final TextView tvCollectAllDocumentTitle;

  @NonNull
  public final TextView tvCollectAllFcbkQuestionTitle;

  @NonNull
  public final TextView tvCollectAllNewsTitle;

  @NonNull
  public final TextView tvCollectAllQuestionBankPracticeTitle;

  /**
   * The *Num TextViews are one per section; the binding stores no counts, so their text is
   * whatever the layout or the caller sets.
   */
  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvDailyOneQuestionNum;

  @NonNull
  public final TextView tvDocumentNum;

  /**
   * tvEmpty is the only view not tied to a section.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFcbkQuestionNum;

  @NonNull
  public final TextView tvNewsNum;

  @NonNull
  public final TextView tvQuestionBankPracticeNum;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so the parameter
   * order must match the argument order in bind; a swap would compile but wire the wrong view.
   */
  private ModuleFragmentCollectAllBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RelativeLayout rlCollectAllCourse, @NonNull RelativeLayout rlCollectAllCourseTitle,
      @NonNull RelativeLayout rlCollectAllDailyOneQuestion,
      @NonNull RelativeLayout rlCollectAllDailyOneQuestionTitle,
      @NonNull RelativeLayout rlCollectAllDocument,
      @NonNull RelativeLayout rlCollectAllDocumentTitle,
      @NonNull RelativeLayout rlCollectAllFcbkQuestion,
      @NonNull RelativeLayout rlCollectAllFcbkQuestionTitle,
      @NonNull RelativeLayout rlCollectAllNews, @NonNull RelativeLayout rlCollectAllNewsTitle,
      @NonNull RelativeLayout rlCollectAllQuestionBankPractice,
      @NonNull RelativeLayout rlCollectAllQuestionBankPracticeTitle,
      @NonNull RecyclerView rvCollectAllCourse, @NonNull RecyclerView rvCollectAllDailyOneQuestion,
      @NonNull RecyclerView rvCollectAllDocument,
      @NonNull RecyclerView rvCollectAllFcbkQuestion, @NonNull RecyclerView rvCollectAllNews,
      @NonNull RecyclerView rvCollectAllQuestionBankPractice,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvCollectAllCourseTitle,
      @NonNull TextView tvCollectAllDailyOneQuestionTitle,
      @NonNull TextView tvCollectAllDocumentTitle,
      @NonNull TextView tvCollectAllFcbkQuestionTitle, @NonNull TextView tvCollectAllNewsTitle,
      @NonNull TextView tvCollectAllQuestionBankPracticeTitle, @NonNull TextView tvCourseNum,
      @NonNull TextView tvDailyOneQuestionNum, @NonNull TextView tvDocumentNum,
      @NonNull TextView tvEmpty, @NonNull TextView tvFcbkQuestionNum, @NonNull TextView tvNewsNum,
      @NonNull TextView tvQuestionBankPracticeNum) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.rlCollectAllCourse = rlCollectAllCourse;
    this.rlCollectAllCourseTitle = rlCollectAllCourseTitle;
    this.rlCollectAllDailyOneQuestion = rlCollectAllDailyOneQuestion;
    this.rlCollectAllDailyOneQuestionTitle = rlCollectAllDailyOneQuestionTitle;
    this.rlCollectAllDocument = rlCollectAllDocument;
    this.rlCollectAllDocumentTitle = rlCollectAllDocumentTitle;
    this.rlCollectAllFcbkQuestion = rlCollectAllFcbkQuestion;
    this.rlCollectAllFcbkQuestionTitle = rlCollectAllFcbkQuestionTitle;
    this.rlCollectAllNews = rlCollectAllNews;
    this.rlCollectAllNewsTitle = rlCollectAllNewsTitle;
    this.rlCollectAllQuestionBankPractice = rlCollectAllQuestionBankPractice;
    this.rlCollectAllQuestionBankPracticeTitle = rlCollectAllQuestionBankPracticeTitle;
    this.rvCollectAllCourse = rvCollectAllCourse;
    this.rvCollectAllDailyOneQuestion = rvCollectAllDailyOneQuestion;
    this.rvCollectAllDocument = rvCollectAllDocument;
    this.rvCollectAllFcbkQuestion = rvCollectAllFcbkQuestion;
    this.rvCollectAllNews = rvCollectAllNews;
    this.rvCollectAllQuestionBankPractice = rvCollectAllQuestionBankPractice;
    this.smartRefresh = smartRefresh;
    this.tvCollectAllCourseTitle = tvCollectAllCourseTitle;
    this.tvCollectAllDailyOneQuestionTitle = tvCollectAllDailyOneQuestionTitle;
    this.tvCollectAllDocumentTitle = tvCollectAllDocumentTitle;
    this.tvCollectAllFcbkQuestionTitle = tvCollectAllFcbkQuestionTitle;
    this.tvCollectAllNewsTitle = tvCollectAllNewsTitle;
    this.tvCollectAllQuestionBankPracticeTitle = tvCollectAllQuestionBankPracticeTitle;
    this.tvCourseNum = tvCourseNum;
    this.tvDailyOneQuestionNum = tvDailyOneQuestionNum;
    this.tvDocumentNum = tvDocumentNum;
    this.tvEmpty = tvEmpty;
    this.tvFcbkQuestionNum = tvFcbkQuestionNum;
    this.tvNewsNum = tvNewsNum;
    this.tvQuestionBankPracticeNum = tvQuestionBankPracticeNum;
  }

  /**
   * Returns SmartRefreshLayout rather than View, so callers can use refresh-layout methods on it
   * without a cast. It is the same object as smartRefresh.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentCollectAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentCollectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. With true it would
    // return parent, and bind would then try to cast parent to SmartRefreshLayout.
    View root = inflater.inflate(R.layout.module_fragment_collect_all, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate, as long as it is a SmartRefreshLayout
   * containing all thirty-one IDs. A root from another layout fails on the first absent ID.
   */
  @NonNull
  public static ModuleFragmentCollectAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id first, so after a break id names the missing view. Only the
    // first missing view in this order is reported, even if later ones are missing too.
    missingId: {
      // Lookups search the descendants of rootView, so these views can sit at any depth under the
      // refresh layout.
      id = R.id.rl_collect_all_course;
      RelativeLayout rlCollectAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllCourse == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_course_title;
      RelativeLayout rlCollectAllCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllCourseTitle == null) {
        break missingId;
      }

      // Sections are checked in field order: course, daily one question, document, fcbk question,
      // news, question bank practice, each as the pair without and with _title.
      id = R.id.rl_collect_all_daily_one_question;
      RelativeLayout rlCollectAllDailyOneQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllDailyOneQuestion == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_daily_one_question_title;
      RelativeLayout rlCollectAllDailyOneQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllDailyOneQuestionTitle == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_document;
      RelativeLayout rlCollectAllDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllDocument == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_document_title;
      RelativeLayout rlCollectAllDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllDocumentTitle == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_fcbk_question;
      RelativeLayout rlCollectAllFcbkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllFcbkQuestion == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_fcbk_question_title;
      RelativeLayout rlCollectAllFcbkQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllFcbkQuestionTitle == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_news;
      RelativeLayout rlCollectAllNews = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllNews == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_news_title;
      RelativeLayout rlCollectAllNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllNewsTitle == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_question_bank_practice;
      RelativeLayout rlCollectAllQuestionBankPractice = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllQuestionBankPractice == null) {
        break missingId;
      }

      id = R.id.rl_collect_all_question_bank_practice_title;
      RelativeLayout rlCollectAllQuestionBankPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectAllQuestionBankPracticeTitle == null) {
        break missingId;
      }

      // The RecyclerView lookups follow the twelve RelativeLayout ones, so a missing list is
      // reported only if every RelativeLayout was found.
      id = R.id.rv_collect_all_course;
      RecyclerView rvCollectAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectAllCourse == null) {
        break missingId;
      }

      id = R.id.rv_collect_all_daily_one_question;
      RecyclerView rvCollectAllDailyOneQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectAllDailyOneQuestion == null) {
        break missingId;
      }

      id = R.id.rv_collect_all_document;
      RecyclerView rvCollectAllDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectAllDocument == null) {
        break missingId;
      }

      id = R.id.rv_collect_all_fcbk_question;
      RecyclerView rvCollectAllFcbkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectAllFcbkQuestion == null) {
        break missingId;
      }

      id = R.id.rv_collect_all_news;
      RecyclerView rvCollectAllNews = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectAllNews == null) {
        break missingId;
      }

      id = R.id.rv_collect_all_question_bank_practice;
      RecyclerView rvCollectAllQuestionBankPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectAllQuestionBankPractice == null) {
        break missingId;
      }

      // There is no ID check here. The root is cast directly, so a root of another type fails at
      // this point with ClassCastException, before any TextView lookup, and not with the
      // missing-view exception.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // TextView lookups run the six titles first, then the counts, with tvEmpty placed between
      // the document and fcbk question counts.
      id = R.id.tv_collect_all_course_title;
      TextView tvCollectAllCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAllCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect_all_daily_one_question_title;
      TextView tvCollectAllDailyOneQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAllDailyOneQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect_all_document_title;
      TextView tvCollectAllDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAllDocumentTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect_all_fcbk_question_title;
      TextView tvCollectAllFcbkQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAllFcbkQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect_all_news_title;
      TextView tvCollectAllNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAllNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect_all_question_bank_practice_title;
      TextView tvCollectAllQuestionBankPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAllQuestionBankPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_daily_one_question_num;
      TextView tvDailyOneQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyOneQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_document_num;
      TextView tvDocumentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNum == null) {
        break missingId;
      }

      // tvEmpty is required like every other view, so a layout without tv_empty fails to bind even
      // when every section is present.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fcbk_question_num;
      TextView tvFcbkQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFcbkQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_news_num;
      TextView tvNewsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsNum == null) {
        break missingId;
      }

      id = R.id.tv_question_bank_practice_num;
      TextView tvQuestionBankPracticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankPracticeNum == null) {
        break missingId;
      }

      // The first argument and smartRefresh are the same object, cast again. The argument order
      // mirrors the constructor's parameters.
      return new ModuleFragmentCollectAllBinding((SmartRefreshLayout) rootView, rlCollectAllCourse,
          rlCollectAllCourseTitle, rlCollectAllDailyOneQuestion, rlCollectAllDailyOneQuestionTitle,
          rlCollectAllDocument, rlCollectAllDocumentTitle, rlCollectAllFcbkQuestion,
          rlCollectAllFcbkQuestionTitle, rlCollectAllNews, rlCollectAllNewsTitle,
          rlCollectAllQuestionBankPractice, rlCollectAllQuestionBankPracticeTitle, rvCollectAllCourse,
          rvCollectAllDailyOneQuestion, rvCollectAllDocument, rvCollectAllFcbkQuestion, rvCollectAllNews,
          rvCollectAllQuestionBankPractice, smartRefresh, tvCollectAllCourseTitle,
          tvCollectAllDailyOneQuestionTitle, tvCollectAllDocumentTitle, tvCollectAllFcbkQuestionTitle,
          tvCollectAllNewsTitle, tvCollectAllQuestionBankPracticeTitle, tvCourseNum,
          tvDailyOneQuestionNum, tvDocumentNum, tvEmpty, tvFcbkQuestionNum, tvNewsNum,
          tvQuestionBankPracticeNum);
    }
    // Example: if only tv_news_num is absent, every earlier lookup succeeds and id ends as
    // R.id.tv_news_num. The thrown message then reads Missing required view with ID: followed by a
    // name of the form package:id/tv_news_num.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and a layout lacking any
    // required ID fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
