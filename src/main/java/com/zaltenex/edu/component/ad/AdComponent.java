/*
 * Tracks course ads from the suite service and announces at most one per change through EventBus.
 * On a successful login it loads the user's ignore set from default shared preferences, then
 * processes the service's current ad list. Later pushes from the service take the same updateAds
 * path. Each ad that is announced is added to the ignore set and saved as a JSON array under a key
 * built from the user id, so it is filtered out of later updates and sessions. IgnoreAdEvent
 * clears the remembered current notice.
 */
package com.zaltenex.edu.component.ad;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.ad.message.IgnoreAdEvent;
import com.zaltenex.edu.module.ad.message.OnNotifyAdsChangedEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.liveclass.Notice;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AdComponent extends BaseComponent {

    private SuiteListener mSuiteListener;
    private SuiteService mSuiteService;
    private List<Notice> mNotifyAds = new ArrayList<>();
    private Notice curNotice;
    /**
     * Used as a set: each id maps to itself and only the keys are ever read.
     */
    private Map<Long, Long> mIgnoreAdIds = new HashMap<>();

    @Override
    public ComponentType getType() {
        return ComponentType.Ad;
    }

    @Override
    protected void onInit() {
        mSuiteService = (SuiteService) getService(ServiceType.Suite);
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onLoginResp(boolean success, int errnoReason, String errmsg, long myUid) {
                if (success) {
                    // Reloaded at login because the preference key includes the logged-in user's
                    // id.
                    mIgnoreAdIds = getIgnoreAdIds();
                    List<Notice> ads = mSuiteService.getAdList();
                    updateAds(ads);
                }
            }

            @Override
            public void onCourseAdUpdate(List<Notice> ads, boolean isForce) {
                updateAds(ads);
            }
        };
        mSuiteService.addListener(mSuiteListener);
        // Init EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        mSuiteService.removeListener(mSuiteListener);
        // UnInit EventBus
        EventBus.getDefault().unregister(this);
    }

    public List<Notice> getNotifyAds() {
        return mNotifyAds;
    }

    /**
     * EventBus calls this on the main thread for each IgnoreAdEvent.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(IgnoreAdEvent event) {
        curNotice = null;
    }

    /**
     * Keeps only enabled, non-ignored ads and notes whether curNotice now arrives disabled.
     * Example: stored list empty and source ids 5 and 7 enabled and not ignored, so the lists
     * differ; curNotice becomes 5, both ids are ignored and saved, mNotifyAds ends empty, and one
     * event is posted for 5.
     */
    private void updateAds(List<Notice> source) {
        List<Notice> ads = new ArrayList<>();
        boolean hasCurNoticeChanged = false;
        for (Notice ad : source) {
            if (ad.enable && !mIgnoreAdIds.containsKey(ad.id)) {
                ads.add(ad);
            }
            // This check runs even when the filtered list is unchanged, so listeners can be told
            // with a null notice to take the shown ad down.
            if (curNotice != null && curNotice.id == ad.id && !ad.enable) {
                hasCurNoticeChanged = true;
            }
        }

        // Lists are compared by id in order; an empty filtered list never reaches the announcement
        // branch.
        if (!isAdListHasSameContent(mNotifyAds, ads)) {
            mNotifyAds = ads;
            if (mNotifyAds.size() > 0) {
                curNotice = mNotifyAds.get(0);

                // 广告只显示一次，不用弹广告时会提前关闭 Event，已显示的广告在这里直接忽略
                while (mNotifyAds.size() > 0) {
                    Notice ignoreNotice = mNotifyAds.remove(0);
                    if (!mIgnoreAdIds.containsKey(ignoreNotice.id)) {
                        mIgnoreAdIds.put(ignoreNotice.id, ignoreNotice.id);
                        // The ignore set is saved after each new id, so storage keeps pace with
                        // the map while the list drains.
                        saveIgnoreAdIds(mIgnoreAdIds);
                    }
                }
                EventBus.getDefault().post(new OnNotifyAdsChangedEvent(curNotice));
                // Returning here skips the null post below, so a new ad replaces the announcement
                // instead of clearing it.
                return;
            }
        }

        if (hasCurNoticeChanged) {
            EventBus.getDefault().post(new OnNotifyAdsChangedEvent(null));
        }
    }

    /**
     * 忽略指定的广告，注意：因为Ad有效期很长，所以暂时制定忽略一次就永久忽略
     */
    private void ignoreAd(Notice ad) {
        // Null or already ignored ads leave both the state and storage untouched; otherwise the id
        // is saved and the first matching entry is removed, and the break stops iteration right
        // after that removal.
        if (ad == null) {
            return;
        }
        if (mIgnoreAdIds.containsKey(ad.id)) {
            return;
        }
        mIgnoreAdIds.put(ad.id, ad.id);
        saveIgnoreAdIds(mIgnoreAdIds);
        for (Notice notice : mNotifyAds) {
            if (notice.id == ad.id) {
                mNotifyAds.remove(notice);
                break;
            }
        }
    }

    private Map<Long, Long> getIgnoreAdIds() {
        Map<Long, Long> ignoreAdIds = new HashMap<>();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        try {
            // A missing key yields an empty string and so an empty set; on malformed JSON the
            // error is logged and any ids parsed before it are kept.
            String savedIgnoreAdIDs = preferences.getString("IGNORE_ADS_" + getMyYYUid(), "");
            if (!TextUtils.isEmpty(savedIgnoreAdIDs)) {
                JSONArray jsonArray = new JSONArray(savedIgnoreAdIDs);
                for (int i = 0; i < jsonArray.length(); i++) {
                    long id = jsonArray.getLong(i);
                    ignoreAdIds.put(id, id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ignoreAdIds;
    }

    private void saveIgnoreAdIds(Map<Long, Long> ignoreAdIds) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Long ignoreAdId : ignoreAdIds.keySet()) {
                jsonArray.put(ignoreAdId.longValue());
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("IGNORE_ADS_" + getMyYYUid(), jsonArray.toString());
            // commit writes to storage synchronously before returning.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAdListHasSameContent(List<Notice> first, List<Notice> second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (first.size() != second.size()) {
            return false;
        }
        // Two empty lists count as equal; otherwise ids are compared position by position, so the
        // same ids in another order count as a change.
        int lastIndex = first.size() - 1;
        if (lastIndex < 0) {
            return true;
        }
        for (int i = 0; i <= lastIndex; i++) {
            Notice firstAd = first.get(i);
            Notice secondAd = second.get(i);
            if (firstAd.id != secondAd.id) {
                return false;
            }
        }
        return true;
    }
}
