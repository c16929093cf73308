/*
 * Stores whether the new-function guide has been shown, as one boolean per app user in the default
 * SharedPreferences. The key is "is_show_new_funcition_guide_" plus the launcher's app uid.
 * isShowNewFuncitionGuide reads it with a default of false, and setShowNewFuncitionGuide writes
 * true. Both methods build the key the same way, so changing the prefix in only one of them breaks
 * the check.
 */
package com.zaltenex.edu.module.newfunctionguide.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

/**
 * 显示 app 新功能引导
 */
public class NewFunctionGuidePresenter extends EventPresenter implements NewFunctionGuideContract.Presenter {
    private NewFunctionGuideContract.View mView;
    private EduLauncher mEduLauncher;
    public NewFunctionGuidePresenter(EduLauncher eduLauncher){
        mEduLauncher = eduLauncher;
    }

    @Override
    public void attachView(NewFunctionGuideContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public boolean isShowNewFuncitionGuide() {
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        String key = "is_show_new_funcition_guide_" + mEduLauncher.getAppUid();
        return spf.getBoolean(key, false);
    }

    @Override
    public void setShowNewFuncitionGuide() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
        editor.putBoolean("is_show_new_funcition_guide_" +
                mEduLauncher.getAppUid(), true);
        // commit writes synchronously, so a read right after this call already sees true.
        editor.commit();
    }


}
