/*
 * Holds the course notices pushed by SuiteService and decides which ones should still be shown,
 * remembering per user which notice ids were dismissed. onInit registers a suite listener. A
 * successful login loads the dismissed ids from shared preferences, and each course notice update
 * rebuilds the full list and the notify list, which holds enabled notices not yet dismissed. Each
 * list is replaced, with its own EventBus event, only when its ids change. Dismissals arrive as
 * IgnoreNoticeEvent or through ignoreNotices and are saved at once under a key built from
 * getMyYYUid().
 */
package com.zaltenex.edu.component.notice;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.notice.message.IgnoreNoticeEvent;
import com.zaltenex.edu.module.notice.message.OnAllNoticesChangedEvent;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.liveclass.Notice;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 公告数据组件
 */
public class NoticeComponent extends BaseComponent {
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;

    /**
     * The getters hand out this field itself, so a caller keeps the list current at call time; an
     * update swaps in a new list rather than editing it.
     */
    private CopyOnWriteArrayList<Notice> mAllNotices = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Notice> mNotifyNotices = new CopyOnWriteArrayList<>();
    /**
     * Used as a set, mapping each id to itself.
     */
    private Map<Long, Long> mIgnoreNoticeIds = new HashMap<>();

    @Override
    public ComponentType getType() {
        return ComponentType.Notice;
    }

    @Override
    protected void onInit() {
        mSuiteService = (SuiteService) getService(ServiceType.Suite);

        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onLoginResp(boolean success, int errorCode, String errorMsg, long myYYUid) {
                if (success) {
                    // Replaces the in-memory set with the saved one, dropping ids added in memory
                    // before login.
                    mIgnoreNoticeIds = getIgnoreNoticeIds();
                }
            }

            @Override
            public void onCourseNoticeUpdate(List<Notice> notices, boolean isNoNotice) {
                updateNotices(notices, isNoNotice);
            }
        };
        mSuiteService.addListener(mSuiteListener);

        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(IgnoreNoticeEvent event) {
        ignoreNotice(event.getNotice(), false);
    }

    @Override
    protected void onUninit() {
        mSuiteService.removeListener(mSuiteListener);
        EventBus.getDefault().unregister(this);
    }

    public List<Notice> getAllNotices() {
        return mAllNotices;
    }

    public List<Notice> getNotifyNotices() {
        return mNotifyNotices;
    }

    /**
     * Disabled notices are skipped entirely and appear in neither list.
     */
    private void updateNotices(List<Notice> notices, boolean isNoNotice) {
        CopyOnWriteArrayList<Notice> allNotices = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<Notice> canNotifyNotices = new CopyOnWriteArrayList<>();
        for (Notice notice : notices) {
            if (!notice.enable) {
                continue;
            }

            allNotices.add(notice);

            // A no-notice update marks every enabled notice non-scrolling and records it as
            // dismissed without posting events. The stored lists are then left untouched.
            if (isNoNotice) {
                notice.isScroll = false;
                ignoreNotice(notice, true);
                continue;
            }

            // Example: with saved ids {5} and incoming enabled ids 4, 5, 6, the full list is
            // [4,5,6] and the notify list is [4,6].
            if (!mIgnoreNoticeIds.containsKey(notice.id)) {
                canNotifyNotices.add(notice);
            }
        }

        if (isNoNotice) {
            return;
        }

        // Comparing ids in order avoids posting events for a repeated identical push.
        if (!isNoticeListHasSameContent(mAllNotices, allNotices)) {
            mAllNotices = allNotices;
            EventBus.getDefault().post(new OnAllNoticesChangedEvent(mAllNotices));
        }

        if (!isNoticeListHasSameContent(mNotifyNotices, canNotifyNotices)) {
            mNotifyNotices = canNotifyNotices;
            EventBus.getDefault().post(new OnNotifyNoticesChangedEvent(mNotifyNotices));
        }
    }

    /**
     * Dismisses everything in the notify list, saving the whole id set after each notice. The loop
     * runs over the list's snapshot, so removing entries does not disturb it. No event is posted.
     */
    public void ignoreNotices() {
        for (Notice notice : mNotifyNotices) {
            if (!notice.enable) {
                continue;
            }

            notice.isScroll = false;
            mIgnoreNoticeIds.put(notice.id, notice.id);
            saveIgnoreNoticeIds(mIgnoreNoticeIds);
            mNotifyNotices.remove(notice);
        }
    }

    /**
     * A notice with isScroll false counts as dismissed: its id is saved and it is removed from the
     * notify list. With isScroll true, only the matching entry's flag is updated and nothing is
     * saved. isSilent suppresses the event and is used by updateNotices.
     */
    private void ignoreNotice(Notice ignoredNotice, boolean isSilent) {
        if (ignoredNotice == null) {
            return;
        }

        // Already-dismissed ids return early, so no duplicate save or event happens.
        if (mIgnoreNoticeIds.containsKey(ignoredNotice.id)) {
            return;
        }

        if (!ignoredNotice.isScroll) {
            mIgnoreNoticeIds.put(ignoredNotice.id, ignoredNotice.id);
            saveIgnoreNoticeIds(mIgnoreNoticeIds);
        }

        for (Notice notice : mNotifyNotices) {
            if (notice.id == ignoredNotice.id) {
                if (!ignoredNotice.isScroll) {
                    mNotifyNotices.remove(notice);
                }
                notice.isScroll = ignoredNotice.isScroll;
                break;
            }
        }

        if (!isSilent) {
            EventBus.getDefault().post(new OnNotifyNoticesChangedEvent(mNotifyNotices));
        }
    }

    private Map<Long, Long> getIgnoreNoticeIds() {
        Map<Long, Long> ignoreNoticeIds = new HashMap<>();

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            String savedStr = prefs.getString("IGNORE_NOTICES_" +
                    getMyYYUid(), "");
            // A missing key yields "" and an empty map. Malformed JSON is logged, and the ids read
            // before the failure are kept.
            if (!TextUtils.isEmpty(savedStr)) {
                JSONArray jsonArray = new JSONArray(savedStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    long id = jsonArray.getLong(i);
                    ignoreNoticeIds.put(id, id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ignoreNoticeIds;
    }

    /**
     * Rewrites the full id array under the same key that getIgnoreNoticeIds reads; commit writes
     * synchronously.
     */
    private void saveIgnoreNoticeIds(Map<Long, Long> ignoreNoticeIds) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Long id : ignoreNoticeIds.keySet()) {
                jsonArray.put(id.longValue());
            }

            String savedStr = jsonArray.toString();
            SharedPreferences.Editor edit =
                    PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
            edit.putString("IGNORE_NOTICES_" + getMyYYUid(), savedStr);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notices are equal when their ids match position by position, whatever their other fields
     * hold. Example: ids [1,2] against [1,2] match, but [1,2] against [2,1] does not.
     */
    private boolean isNoticeListHasSameContent(CopyOnWriteArrayList<Notice> noticesA,
                                               CopyOnWriteArrayList<Notice> noticesB) {
        if (noticesA == null && noticesB == null) return true;
        if ((noticesA == null && noticesB != null) ||
                (noticesA != null && noticesB == null)) return false;

        if (noticesA.size() != noticesB.size()) return false;
        int size = noticesA.size();
        if (size == 0) {
            return true;
        }
        Notice nA;
        Notice nB;
        for (int i = 0; i < size; i++) {
            nA = noticesA.get(i);
            nB = noticesB.get(i);
            if (nA.id != nB.id) {
                return false;
            }
        }

        return true;
    }
}
