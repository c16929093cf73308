/*
 * Shows one text lesson as HTML in a WebView inside a scroll view, with the course's expandable
 * directory below it. init asks the presenter for the lesson; the success callback loads the HTML
 * and requests the directory. Reaching the bottom sends the finish once per lesson, after which
 * the directory is fetched again. Tapping a directory entry either swaps in another text lesson on
 * this screen or opens the video or audio activity.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.adapter.CourseDirectoryAdapter;
import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseGraphicPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseGraphicBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.SpUtils;

import java.util.List;

/**
 * 图文课时: the lesson's text above the course directory. The lesson is finished once its text has been
 * read to the end (at once when it fits on the screen).
 */
public class CourseGraphicActivity extends BaseActivity<CourseContract.ICourseGraphicView, CourseContract.AbstractCourseGraphicPresenter, ModuleActivityCourseGraphicBinding>
        implements View.OnClickListener, ExpandableListView.OnChildClickListener, CourseContract.ICourseGraphicView {

    private String mClassId;
    private String mCourseId;
    private String mTitle;
    private List<CourseDirectoryBean> mDirectoryList;
    /** The finish of the current lesson has been sent. */
    private boolean mIsFinishSent;

    @Override
    protected ModuleActivityCourseGraphicBinding getViewBinding() {
        return ModuleActivityCourseGraphicBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractCourseGraphicPresenter createPresenter() {
        return new CourseGraphicPresenter(this);
    }

    @Override
    public CourseContract.ICourseGraphicView createView() {
        return this;
    }

    @Override
    public void init() {
        // Extras may be absent, which leaves these null; they are passed to the presenter
        // unchanged.
        mClassId = getIntent().getStringExtra("classId");
        mCourseId = getIntent().getStringExtra("courseId");
        mTitle = getIntent().getStringExtra("title");
        mBinding.rlPageTitle.tvTitle.setText("图文详情");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.elGraphicDirectory.setOnChildClickListener(this);
        mBinding.slView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false once nothing lies below; this fires on every
                // scroll event at the bottom, so onReadToEnd must tolerate repeated calls.
                if (!v.canScrollVertically(1)) {
                    onReadToEnd();
                }
            }
        });
        getPresenter().onGetClassDetailSuccess(mCourseId, mClassId, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
        }
    }

    @Override
    public void onGetClassDetailSuccess(ClassDetailBean bean) {
        // Stores the current class id under the key "vodeo_id" before the null check, so it is
        // saved even when no detail comes back; the directory is also requested for every result.
        SpUtils.putString("vodeo_id", mClassId);
        getPresenter().onGetCourseDirectory(mCourseId, false);
        if (bean == null) {
            return;
        }
        // Cleared for each new lesson so that its finish can be sent even after the previous
        // lesson's was.
        mIsFinishSent = false;
        mBinding.tvGraphicTitle.setText(bean.getTitle());
        mBinding.wvGraphic.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // post defers the check to a later turn of the main loop, after pending layout, so
                // a page shorter than the screen is measured at its real height and counts as read
                // at once.
                mBinding.slView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mBinding.slView.canScrollVertically(1)) {
                            onReadToEnd();
                        }
                    }
                });
            }
        });
        // Null content is loaded as an empty page rather than passed on.
        mBinding.wvGraphic.loadDataWithBaseURL(null, bean.getContent() == null ? "" : bean.getContent(), "text/html", "utf-8", null);
    }

    private void onReadToEnd() {
        // Both the scroll listener and the page-load check call here; the flag lets the finish go
        // out only once per lesson.
        if (!mIsFinishSent) {
            mIsFinishSent = true;
            getPresenter().onFinishLeamClass(mCourseId, mClassId, YqApplication.getContext().getUid(), false);
        }
    }

    @Override
    public void onGetCourseDirectorySuccess(List<CourseDirectoryBean> list) {
        // A null list leaves the current directory and adapter in place.
        if (list == null) {
            return;
        }
        mDirectoryList = list;
        mBinding.elGraphicDirectory.setAdapter(new CourseDirectoryAdapter(this, list));
        // Groups without lessons are expanded; onChildClick treats such a group as a lesson in
        // itself.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLessons() == null || list.get(i).getLessons().size() == 0) {
                mBinding.elGraphicDirectory.expandGroup(i);
            }
        }
    }

    @Override
    public void onFinishLeamClassSuccess() {
        // Fetches the directory again so that item fields such as isLock are reloaded after the
        // finish.
        getPresenter().onGetCourseDirectory(mCourseId, false);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // mDirectoryList is set together with the adapter, so a clickable child always has a
        // matching group here.
        CourseDirectoryBean group = mDirectoryList.get(groupPosition);
        String type;
        String lessonId;
        int isLock;
        // A group with no lessons is the lesson itself; otherwise childPosition picks one of its
        // lessons.
        if (group.getLessons() == null || group.getLessons().size() == 0) {
            type = group.getType();
            lessonId = group.getId();
            isLock = group.getIsLock();
        } else {
            type = group.getLessons().get(childPosition).getType();
            lessonId = group.getLessons().get(childPosition).getId();
            isLock = group.getLessons().get(childPosition).getIsLock();
        }
        if (isLock == 1) {
            showToast("请先完成上一个课时学习");
            // Returning false leaves the click unhandled by this listener.
            return false;
        }
        // A text lesson replaces the current one on this screen, while video and audio open their
        // own activity with the same three extras. Any other type does nothing but still consumes
        // the click.
        if ("text".equals(type)) {
            mClassId = lessonId;
            getPresenter().onGetClassDetailSuccess(mCourseId, mClassId, true);
        } else if ("video".equals(type) || "audio".equals(type)) {
            Intent intent = new Intent(this, "video".equals(type) ? CourseVideoActivity.class : CourseVoiceActivity.class);
            intent.putExtra("classId", lessonId);
            intent.putExtra("courseId", mCourseId);
            intent.putExtra("title", mTitle);
            startActivity(intent);
        }
        return true;
    }
}
