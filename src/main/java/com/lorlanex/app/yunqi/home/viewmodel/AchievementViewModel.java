/*
 * Loads achievement data for one class through ClassDetailModel and publishes it in a
 * SimpleLiveData that the screen observes. The caller supplies the context and the lifecycle
 * transformer, and failures go to the base class's firstLoadError.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.course.model.ClassDetailModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.AchievementBean;

import io.reactivex.ObservableTransformer;

public class AchievementViewModel extends BaseViewModel {

    private final ClassDetailModel model = new ClassDetailModel();

    private SimpleLiveData<AchievementBean> mAchievementLiveData = new SimpleLiveData<>();

    public SimpleLiveData<AchievementBean> getAchievementLiveData() {
        return mAchievementLiveData;
    }

    /**
     * rxUtil is handed to the model untouched as a raw ObservableTransformer, together with
     * classId and isDialog.
     */
    public void getAchievementData(Context context, String classId, boolean isDialog, ObservableTransformer rxUtil) {
        model.onGetAchievementData(context, classId, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<AchievementBean>>() {
            @Override
            public void onSuccess(BaseResponse<AchievementBean> achievementBeanBaseResponse) {
                // A null result is dropped silently: the LiveData keeps its previous value and no
                // error is raised, so observers see nothing for that call.
                if (achievementBeanBaseResponse.getResult()!=null){
                    mAchievementLiveData.setValue(achievementBeanBaseResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // Errors always take the first-load path, because no page number exists to tell a
                // load-more failure apart.
                firstLoadError(errorMsg, errorCode);
            }
        });
    }


}
