/*
 * Fetches two mock exam lists through one MockExamModel: the major list, and the scope list for a
 * given majorId. Each result goes into its own SimpleLiveData without filtering, and both failures
 * go to firstLoadError. The type parameter T appears only in the type of the ObservableTransformer
 * that callers pass in.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.MockExamBean;
import com.lorlanex.app.yunqi.my.model.MockExamModel;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MockExamViewModel<T> extends BaseViewModel {
    /**
     * Both list holders are final and exposed directly, so observers attach to these same
     * instances for the ViewModel's whole life.
     */
    private final SimpleLiveData<List<MockExamBean>> mMajorMockExamList = new SimpleLiveData<>();
    private final SimpleLiveData<List<MockExamBean>> mScopeMockExamList = new SimpleLiveData<>();

    private final MockExamModel model = new MockExamModel();

    public MockExamViewModel() {
    }

    public SimpleLiveData<List<MockExamBean>> getMajorMockExamList() {
        return mMajorMockExamList;
    }

    public SimpleLiveData<List<MockExamBean>> getScopeMockExamList() {
        return mScopeMockExamList;
    }

    public void getMajorMockExam(Context context, boolean isDialog, ObservableTransformer<T, T> transformer) {
        model.getMajorMockExam(context, isDialog, transformer, new ObserverResponseListener<BaseResponse<List<MockExamBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MockExamBean>> listBaseResponse) {
                // getResult() is set as is, so a null list reaches observers as null rather than
                // as an empty list.
                mMajorMockExamList.setValue(listBaseResponse.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }


    /**
     * majorId is passed to the model unchanged. Calls with different ids all write
     * mScopeMockExamList, so only the list from the most recently answered request remains.
     */
    public void getScopeMockExam(Context context, int majorId, boolean isDialog, ObservableTransformer<T, T> transformer) {
        model.getScopeMockExam(context, majorId, isDialog, transformer, new ObserverResponseListener<BaseResponse<List<MockExamBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MockExamBean>> listBaseResponse) {
                mScopeMockExamList.setValue(listBaseResponse.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }
}
