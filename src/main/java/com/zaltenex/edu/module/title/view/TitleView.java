/*
 * A fragment that draws the title bar: course name, online count, signal, and buttons for back,
 * courseware download, notices, consultation and share. Most buttons post events on the event bus
 * instead of calling the presenter; only the notice button calls it, through ignoreNotices.
 * setPresenter must run before onCreateView, which attaches this view at its end once every widget
 * is bound. Notices are cached in mNotices and shown in a NoticeDialog created on first use.
 */
package com.zaltenex.edu.module.title.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.courseware.message.DownloadCoursewareEvent;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.module.signal.widget.SignalView;
import com.zaltenex.edu.module.title.widget.NoticeDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.liveclass.Notice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TitleView extends Fragment implements TitleContract.View {

    private static final String TAG = "LC:TitleView";
    private TextView mTvTitle;
    private TextView mTvCount;
    private SignalView mSignalView;
    private NoticeDialog mNoticeDialog;
    private View mBtnNotice;
    private View mNoticeReddot;
    private View mBtnShare;
    private View mBtnCourseware;

    private TitleContract.Presenter mPresenter;
    private View mConsultation;
    private View mConsultationReddot;
    /**
     * Passed to NoticeDialog when it is created, so it must be set before the first notice click.
     */
    private GroupManager mGroupManager;
    /**
     * The latest notices from the presenter, starting empty. They are shown whenever the dialog
     * opens.
     */
    private List<Notice> mNotices = new ArrayList<>();

    public TitleView() {
    }

    public void setGroupManager(GroupManager groupManager) {
        mGroupManager = groupManager;
    }

    @Override
    public void setPresenter(TitleContract.Presenter presenter) {
        CLog.i(TAG, "setPresenter");
        mPresenter = presenter;
    }

    @Override
    public void destroy() {
        dismissNoticePopup();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        CLog.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.lc_fragment_title, container, false);

        mSignalView = (SignalView) view.findViewById(R.id.lc_title_signal);
        mTvTitle = (TextView) view.findViewById(R.id.lc_title_class_name);
        mTvCount = (TextView) view.findViewById(R.id.lc_title_count);
        // Back does not close the page; it asks for a switch to portrait orientation.
        view.findViewById(R.id.lc_title_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Portrait));
                    }
                });

        mBtnCourseware = view.findViewById(R.id.lc_title_courseware);
        mBtnCourseware.setClickable(true);
        mBtnCourseware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DownloadCoursewareEvent());
            }
        });

        mBtnNotice = view.findViewById(R.id.lc_title_notice);
        mNoticeReddot = view.findViewById(R.id.lc_title_notice_red_dot);
        mBtnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticePopup();
            }
        });

        mConsultation = view.findViewById(R.id.lc_title_consultation);
        mConsultationReddot = view.findViewById(R.id.lc_title_consultation_red_dot);
        mConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击咨询
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(true));
            }
        });

        mBtnShare = view.findViewById(R.id.lc_title_share);
        mBtnShare.setClickable(true);
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowShareEvent());
            }
        });
        // Runs after every widget is bound, because attachView immediately calls updateSignal,
        // updateCourseware, setShareVisible and setNoticesUnread, which use those fields without
        // null checks. updateTitle then fills in the name and count.
        mPresenter.attachView(this);
        updateTitle();
        return view;
    }

    @Override
    public void setConsultationEnable(boolean enable, boolean loaded) {
        if (mConsultation != null) {
            // Visible only when both flags hold; enable true with loaded false gives GONE.
            mConsultation.setVisibility(enable && loaded ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setConsultationUnread(boolean unread) {
        if (mConsultationReddot != null) {
            mConsultationReddot.setVisibility(unread ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setNoticesUnread(boolean unread) {
        // Unlike the consultation setters this has no null check, so it is valid only after
        // onCreateView.
        mNoticeReddot.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showView() {
        // Commits only when the state actually changes. commitAllowingStateLoss lets the change
        // run even after the activity has saved its state, accepting that it may be lost on
        // restore.
        if (!isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.show(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideView() {
        if (isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void updateTitle() {
        // A null name leaves the previous title text. A count of 12 renders as "[12人在线] ".
        String title = mPresenter.getCourseName();
        if (title != null) {
            mTvTitle.setText(title);
        }
        int count = mPresenter.getOnlineCount();
        mTvCount.setText("[" + count + "人在线] ");
    }

    @Override
    public void updateSignal(SignalLevel level) {
        mSignalView.setLevel(level);
    }

    @Override
    public void updateAllNotices(List<Notice> notices) {
        // Keeps the given list reference as the cache and refreshes the dialog right away if it
        // exists.
        mNotices = notices;
        if (mNoticeDialog != null) {
            mNoticeDialog.showNotices(notices);
        }
    }

    @Override
    public void updateCourseware(boolean downloadVisible) {
        mBtnCourseware.setVisibility(downloadVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShareVisible(boolean visible) {
        mBtnShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opening the dialog counts as reading the notices. It clears the red dot locally, asks the
     * presenter to ignore the notices, and posts an event that closes the marquee notice.
     */
    private void showNoticePopup() {
        if (mNoticeDialog == null) {
            mNoticeDialog = new NoticeDialog(getActivity(), mGroupManager);
        }
        mNoticeDialog.show();
        mNoticeDialog.showNotices(mNotices);
        setNoticesUnread(false);
        if (mPresenter != null) {
            mPresenter.ignoreNotices();
        }

        // 主动关闭跑马灯公告
        EventBus.getDefault().post(new OnCloseMarqueeNoticeEvent());
    }

    /**
     * Dismisses, releases and forgets the dialog, so the next notice click builds a new one.
     */
    private void dismissNoticePopup() {
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
            mNoticeDialog.destroy();
            mNoticeDialog = null;
        }
    }
}
