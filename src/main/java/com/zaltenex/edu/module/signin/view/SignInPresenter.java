/*
 * Decides when the sign-in dialog appears and relays sign-in traffic between an InteractiveService
 * and a SignInContract.View. The constructor registers a listener on the service. Pushed
 * activities go through handleSignInActivity, which filters them by stored ids, time window and
 * current id before telling the view to show. signIn and disable act on the last accepted
 * activity. Both a successful sign-in and disable write that activity's id to IdStorage, a set
 * persisted in shared preferences, so the filter survives restarts. destroy unregisters the
 * listener, while attachView and detachView only swap the view that callbacks reach.
 */
package com.zaltenex.edu.module.signin.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.interactive.SignInActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SignInPresenter extends EventPresenter implements SignInContract.Presenter {
    private static final String TAG = "SignInPresenter";

    private InteractiveService mInteractiveService;
    private InteractiveListener mInteractiveListener;
    private SignInContract.View mView;

    private IdStorage mIdStorage;
    /**
     * Starts as a default-constructed activity so signIn and disable have an object before any
     * push arrives; handleSignInActivity replaces it.
     */
    private SignInActivity mActivity = new SignInActivity();
    private String mNickName;

    public SignInPresenter(InteractiveService interactiveService, String nickName) {
        mNickName = nickName;
        mInteractiveService = interactiveService;
        mInteractiveListener = new InteractiveListenerImpl() {

            @Override
            public void onSignInActivity(SignInActivity signInActivity) {
                handleSignInActivity(signInActivity);
            }

            @Override
            public void onSignInResp(long signActivityId, boolean ret) {
                if (ret) {
                    // Records the id of the activity that was signed. Once stored, that activity
                    // is never shown again.
                    mIdStorage.add(signActivityId);
                }

                // The view may be detached; a response arriving then is dropped after its id is
                // stored.
                if (mView != null) {
                    mView.onSignInResp(ret);
                }
            }

            @Override
            public void onSignSortActivity(String data) {
                if (mView != null) {
                    mView.onSignSortActivity(data);
                }
            }

        };
        // Removed only in destroy.
        mInteractiveService.addListener(mInteractiveListener);

        // Loads the previously stored ids from the default shared preferences, under this key, at
        // construction.
        mIdStorage = new IdStorage(App.getContext(), "KEY_SIGN_IN");
    }

    /*=======================Public Methods=======================*/
    @Override
    public void attachView(SignInContract.View view) {
        CLog.i(TAG, "attachView");
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        mInteractiveService.removeListener(mInteractiveListener);
    }

    @Override
    public void signIn() {
        // Signs in with the id of the last activity that handleSignInActivity accepted; the id is
        // stored only when the response reports success.
        mInteractiveService.signIn(mActivity.getId());
    }

    @Override
    public void disable() {
        // Storing the id makes handleSignInActivity ignore later pushes of this activity, the same
        // as a successful sign-in.
        mIdStorage.add(mActivity.getId());
    }

    @Override
    public void querySignSortActivity() {
        if (mInteractiveService != null) {
            mInteractiveService.querySignSortActivity();
        }
    }

    /*======================Private Methods=======================*/
    private void handleSignInActivity(SignInActivity signInActivity) {
        CLog.i(TAG, "handleSignInActivity " + signInActivity.toString());
        // Ids stored after a sign-in or a close are never shown again, even after a restart.
        if (mIdStorage.has(signInActivity.getId())) {
            return;
        }

        long beginTime = signInActivity.getBeginTime();
        long endTime = signInActivity.getEndTime();
        long now = System.currentTimeMillis();
        // Rejects an empty or reversed window. The two checks below then require begin <= now <=
        // end, so with begin 1000 and end 61000 a push at now 30000 is shown and one at now 70000
        // is not.
        if (beginTime >= endTime) {
            return;
        }

        if (now < beginTime) {
            return;
        }

        if (now > endTime) {
            return;
        }

        // A repeated push of the activity already held is ignored, so show is not called again for
        // it.
        if (mActivity.getId() == signInActivity.getId()) {
            return;
        }

        // The accepted activity becomes the target of later signIn and disable calls.
        mActivity = signInActivity;
        if (mView != null) {
            mView.show(beginTime, endTime, mNickName);
        }
    }

    /**
     * 签到ID存储
     */
    private static class IdStorage {
        private Context context;
        private String key;
        /**
         * Used as a set: each id maps to itself and only the keys are read.
         */
        private Map<Long, Long> mIds;
        public IdStorage(Context context, String key) {
            this.context = context;
            this.key = key;

            mIds = new HashMap<>();

            restore();
        }

        public boolean has(long id) {
            return mIds.containsKey(id);
        }

        public void add(long id) {
            // Duplicates are skipped, so preferences are written only when the set grows.
            if (!has(id)) {
                mIds.put(id, id);
                save();
            }
        }

        private void restore() {
            try {
                // Clearing first makes the set reflect only the stored value.
                mIds.clear();
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                String json = settings.getString(key, "");
                // A missing key reads as empty and leaves the set empty.
                if (!TextUtils.isEmpty(json)) {
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        long id = jsonArray.getLong(i);
                        mIds.put(id, id);
                    }
                }
            } catch (JSONException e) {
                // A malformed value is only logged; ids parsed before the bad element stay in the
                // set.
                e.printStackTrace();
            }
        }

        private void save() {
            // Rewrites the whole set as a JSON array of numbers in hash-map order, for example ids
            // 7 and 9 become [7,9].
            JSONArray jsonArray = new JSONArray();
            Iterator<Long> iterator = mIds.keySet().iterator();
            while (iterator.hasNext()) {
                jsonArray.put((long) iterator.next());
            }

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, jsonArray.toString());
            // commit writes synchronously, so the id is on disk before add returns.
            editor.commit();
        }
    }


}
