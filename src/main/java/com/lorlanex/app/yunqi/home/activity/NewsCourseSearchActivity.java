/*
 * Runs a search screen with no presenter, since createPresenter and createView return null. A
 * search starts from the keyboard's search action or a tap on a history word. Each search puts the
 * word at the front of a saved history of at most ten, hides the history, and tells both tab
 * fragments to search. The history is stored as a JSON string array in preferences and redrawn
 * after every change. selectTab keeps the tab colors in step with the pager.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityNewsCourseSearchBinding;
import com.lorlanex.app.yunqi.databinding.ModuleItemSearchHistoryBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.util.KeyboardUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.home.adapter.NewsPagerAdapter;
import com.lorlanex.app.yunqi.home.fragment.FragmentSerachDocument;
import com.lorlanex.app.yunqi.home.fragment.FragmentSerachNews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索资讯和文档: the search history until a word is searched, then the news and document tabs,
 * which read the word through getSerachContent().
 */
public class NewsCourseSearchActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityNewsCourseSearchBinding> implements View.OnClickListener {
    /**
     * Preference key for the history, whose value is a JSON array of strings with the newest
     * first.
     */
    private static final String SEARCH_HISTORY = "news_course_search_history";
    /**
     * An eleventh distinct word drops the oldest, which is the last entry.
     */
    private static final int SEARCH_HISTORY_MAX = 10;
    /**
     * Stays null until the first search.
     */
    private String mSerachContent;
    private List<String> mHistoryList;
    private FragmentSerachNews mNewsFragment;
    private FragmentSerachDocument mDocumentFragment;

    @Override
    protected ModuleActivityNewsCourseSearchBinding getViewBinding() {
        return ModuleActivityNewsCourseSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        mBinding.tvSearchCancel.setOnClickListener(this);
        mBinding.ivDelSearch.setOnClickListener(this);
        mBinding.ivDelAll.setOnClickListener(this);
        mBinding.tvNews.setOnClickListener(this);
        mBinding.tvDocument.setOnClickListener(this);
        // Only the news and document tabs are used here; the others are hidden.
        mBinding.tvAll.setVisibility(View.GONE);
        mBinding.tvCourse.setVisibility(View.GONE);
        mBinding.rlLoading.setVisibility(View.GONE);
        mBinding.rlContent.setVisibility(View.GONE);
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action starts a search. Returning false for other actions leaves
            // them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSerach(v.getText().toString().trim());
                return true;
            }
            return false;
        });

        mNewsFragment = new FragmentSerachNews();
        mDocumentFragment = new FragmentSerachDocument();
        List<Fragment> fragments = Arrays.asList(mNewsFragment, mDocumentFragment);
        // Titles and fragments must stay in the same order, with 0 as news and 1 as documents,
        // because selectTab and onClick assume it.
        mBinding.vpSearch.setAdapter(new NewsPagerAdapter(getSupportFragmentManager(), Arrays.asList("资讯", "文档"), fragments));
        mBinding.vpSearch.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colors the first tab up front, because onPageSelected does not fire for the initial
        // page.
        selectTab(0);

        // The default "[]" gives an empty list on first run. Gson builds a mutable ArrayList here,
        // which the later remove and add calls need.
        mHistoryList = new Gson().fromJson(SpUtils.getString(SEARCH_HISTORY, "[]"), new TypeToken<List<String>>() {
        }.getType());
        showHistory();
    }

    public String getSerachContent() {
        return mSerachContent;
    }

    private void onSerach(String content) {
        // Empty input, after the caller's trim, is ignored and leaves the current results in
        // place.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mSerachContent = content;
        // Removing first moves a repeated word to the front instead of listing it twice. For
        // example, with [a, b, c], searching b gives [b, a, c].
        mHistoryList.remove(content);
        mHistoryList.add(0, content);
        // A search adds at most one entry, so removing index 10 brings the list back to ten.
        if (mHistoryList.size() > SEARCH_HISTORY_MAX) {
            mHistoryList.remove(SEARCH_HISTORY_MAX);
        }
        // Saves and redraws the history right away, even though it is hidden just below.
        saveHistory();
        KeyboardUtil.hideKeyboard(this, mBinding.etSearch.getWindowToken());
        mBinding.rlRecord.setVisibility(View.GONE);
        mBinding.rlContent.setVisibility(View.VISIBLE);
        // Both tabs search on every query, not just the visible one, so switching tabs shows
        // results for the same word.
        mNewsFragment.onSerach();
        mDocumentFragment.onSerach();
    }

    private void selectTab(int position) {
        mBinding.tvNews.setTextColor(getResources().getColor(position == 0 ? R.color.comm_blue_color : R.color.comm_content_color));
        mBinding.tvDocument.setTextColor(getResources().getColor(position == 1 ? R.color.comm_blue_color : R.color.comm_content_color));
    }

    private void saveHistory() {
        SpUtils.putString(SEARCH_HISTORY, new Gson().toJson(mHistoryList));
        showHistory();
    }

    /**
     * Rebuilds every item view from the list on each call, and each item's listeners capture their
     * own word.
     */
    private void showHistory() {
        List<View> views = new ArrayList<>();
        for (String word : mHistoryList) {
            ModuleItemSearchHistoryBinding item = ModuleItemSearchHistoryBinding.inflate(getLayoutInflater());
            item.tvName.setText(word);
            item.getRoot().setOnClickListener(v -> {
                mBinding.etSearch.setText(word);
                onSerach(word);
            });
            // Deleting one word saves and redraws the whole list.
            item.ivDel.setOnClickListener(v -> {
                mHistoryList.remove(word);
                saveHistory();
            });
            views.add(item.getRoot());
        }
        mBinding.flowLayout.setViews(views);
        // With no history, the clear-all icon and the section title are hidden.
        mBinding.ivDelAll.setVisibility(mHistoryList.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.tvSearchTitle.setVisibility(mHistoryList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.iv_del_search:
                // Clears only the input; the results and mSerachContent keep the last search.
                mBinding.etSearch.setText("");
                break;
            case R.id.iv_del_all:
                // Clears the list, then saves it empty and redraws it.
                mHistoryList.clear();
                saveHistory();
                break;
            case R.id.tv_news:
                mBinding.vpSearch.setCurrentItem(0);
                break;
            case R.id.tv_document:
                mBinding.vpSearch.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
