/*
 * Serves a teaching management screen through a single TeachMangerModel. It loads a
 * status-filtered list of face-to-face courses, loads one course's detail by faceCourseId, and
 * sends score and mark submissions. The two loads publish to their own SimpleLiveData holders and
 * skip null results. The two submissions only show a short toast on success and publish nothing.
 * Every failure goes to firstLoadError.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.bean.TeachMangerDetailBean;
import com.lorlanex.app.yunqi.home.bean.TeachMangerListBean;
import com.lorlanex.app.yunqi.home.model.TeachMangerModel;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class TeachMangerViewModel extends BaseViewModel {
    /**
     * Replaced as a whole each time a non-null list arrives; entries are not merged across calls.
     * For example, loading status 1 and then status 2 leaves only the second list.
     */
    private SimpleLiveData<List<TeachMangerListBean>> mTeachMangerListLiveData = new SimpleLiveData<>();
    private SimpleLiveData<TeachMangerDetailBean> mTeachMangerDetailLiveData = new SimpleLiveData<>();
    private final TeachMangerModel mTeachMangerModel;

    public SimpleLiveData<List<TeachMangerListBean>> getTeachMangerListLiveData() {
        return mTeachMangerListLiveData;
    }

    public SimpleLiveData<TeachMangerDetailBean> getTeachMangerDetailLiveData() {
        return mTeachMangerDetailLiveData;
    }

    public TeachMangerViewModel() {
        mTeachMangerModel = new TeachMangerModel();
    }


    /**
     * status is forwarded unchanged to onGetFaceCourseList.
     */
    public void getFaceListData(Context context, int status, boolean isShowDialog, ObservableTransformer transformer) {
        mTeachMangerModel.onGetFaceCourseList(context, status, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<List<TeachMangerListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TeachMangerListBean>> baseResponse) {
                if (baseResponse.getResult() != null) {
                    mTeachMangerListLiveData.setValue(baseResponse.getResult());
                }

            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }
    /**
     * faceCourseId is an int here, while other screens pass course ids as strings; it goes to the
     * model as given.
     */
    public void getFaceDetailsData(Context context, int  faceCourseId, boolean isShowDialog, ObservableTransformer transformer) {
        mTeachMangerModel.onGetFaceCourseDetail(context, faceCourseId, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<TeachMangerDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<TeachMangerDetailBean> baseResponse) {
                if (baseResponse.getResult() != null) {
                    mTeachMangerDetailLiveData.setValue(baseResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }
    /**
     * params is a pre-built string that the caller assembles; it is handed to the model untouched.
     */
    public void onSaveScore(Context context, String params, boolean isShowDialog, ObservableTransformer transformer){
        mTeachMangerModel.onSaveScore(context, params, isShowDialog, transformer, new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Success is shown only as a toast and nothing is set on any LiveData, so no
                // observer of this ViewModel learns that the score was saved.
                ToastUtil.showShortToast("录入成功");
            }

            @Override
            public void onError(String msg, int code) {
                firstLoadError(msg, code);
            }
        });

    }
    /**
     * Same flow as onSaveScore, with a different model call and toast text. Callers get no
     * LiveData update on success, and failures go to firstLoadError.
     */
    public void onMark(Context context, String params, boolean isShowDialog, ObservableTransformer transformer) {
        mTeachMangerModel.onMark(context, params, isShowDialog, transformer, new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShortToast("标记成功");

            }

            @Override
            public void onError(String msg, int code) {
                firstLoadError(msg, code);
            }
        });
    }
}
