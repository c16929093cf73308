/*
 * Fragment that draws the portrait tab bar: three tabs, two unread dots and an online-count label.
 * It keeps no state of its own. The presenter is given through setPresenter, attached in
 * onCreateView, detached in onDestroyView, and pushes all state through the setters. A tab click
 * does not select the tab; it posts ChangePortraitPageEvent on the default EventBus, and selection
 * changes only when setCurrentPage is called.
 */
package com.zaltenex.edu.module.tabbar.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.viewstate.message.ChangePortraitPageEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

import de.greenrobot.event.EventBus;

public class TabBarView extends Fragment implements TabBarContract.View {
    private TabBarContract.Presenter mPresenter;

    private TextView mTabDiscuss;
    private TextView mTabTeacherInfo;
    private TextView mTabNotices;
    private View mDiscussUnread;
    private View mNoticesUnread;
    private TextView mTxtOnlineCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fragment_tab_bar, container, false);
        mTabDiscuss = (TextView) view.findViewById(R.id.lc_p_tab_discuss);
        mTabTeacherInfo = (TextView) view.findViewById(R.id.lc_p_tab_teacher_info);
        mTabNotices = (TextView) view.findViewById(R.id.lc_p_tab_notices);
        mDiscussUnread = view.findViewById(R.id.lc_p_tab_discuss_unread);
        mNoticesUnread = view.findViewById(R.id.lc_p_tab_notices_unread);
        mTxtOnlineCount = (TextView) view.findViewById(R.id.lc_p_tab_online_count);

        mTabDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only posts a page-change request; the tab's selected state is left to
                // setCurrentPage.
                EventBus.getDefault().post(new ChangePortraitPageEvent(PortraitPage.Discuss));
            }
        });
        mTabTeacherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangePortraitPageEvent(PortraitPage.TeacherInfo));
            }
        });
        mTabNotices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangePortraitPageEvent(PortraitPage.Notices));
            }
        });
        // Attach only after every child view is bound, because attachView at once calls each
        // setter. setPresenter must have run before this, or mPresenter is null here.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenter from calling these setters on views that no longer exist.
        mPresenter.detachView();
    }

    @Override
    public void setPresenter(TabBarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setOnlineCount(boolean isTeacher, int count) {
        // The text is updated even when isTeacher hides the label, so showing it again displays
        // the latest count.
        mTxtOnlineCount.setText(String.valueOf(count));
        mTxtOnlineCount.setVisibility(isTeacher ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDiscussUnread(boolean isShow) {
        mDiscussUnread.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoticesUnread(boolean isShow) {
        mNoticesUnread.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTeacherInfoVisible(boolean isVisible) {
        mTabTeacherInfo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCurrentPage(PortraitPage page) {
        // Each tab is selected only when it matches the page, so a page other than these three
        // leaves all tabs unselected.
        mTabDiscuss.setSelected(page == PortraitPage.Discuss);
        mTabTeacherInfo.setSelected(page == PortraitPage.TeacherInfo);
        mTabNotices.setSelected(page == PortraitPage.Notices);
    }
}
