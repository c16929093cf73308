/*
 * Drives sequence practice screens through a SequencePracticeModel, using the same
 * request-and-callback shape as the random practice presenter. Each public method forwards its
 * arguments, the stored Context, isDialog and the view's lifecycle binding to the matching model
 * method, together with an anonymous listener. A successful reply is cast to the bean the view
 * expects (a page of questions, a practice record or a submit result), or is sent with no payload
 * for collect and cancel. Every failure goes to the view's onError. The view must be attached at
 * call time because bindLifecycle() is called on getView() directly.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeRecordBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.SequencePracticeModel;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

public class SequencePracticePresenter extends HomeContract.AbsractSequencePracticePresenter {

    /**
     * This single model instance is made in the constructor. Because it is raw-typed, its replies
     * reach the callbacks as untyped BaseResponse objects.
     */
    private SequencePracticeModel mModel;
    private Context mContext;

    public SequencePracticePresenter(Context context) {
        this.mContext = context;
        this.mModel = new SequencePracticeModel<>();
    }

    @Override
    public void onGetSequencePractice(int pageNo, int pageSize, String exerciseId, boolean isDialog) {
        // Paging comes before exerciseId here, unlike the id-first order used by
        // RandomPracticeAnswerPresenter, and matches this model's parameter order.
        mModel.onGetSequencePractice(mContext, pageNo, pageSize, exerciseId, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        // Skipping the call when getView() is null keeps a late reply from
                        // reaching a view that has already been detached.
                        if (getView() != null) {
                            // The reply is cast to SequencePracticeBean, the same type the random
                            // practice request yields; a result of another type would throw
                            // ClassCastException.
                            getView().onGetSequencePracticeSuccess((SequencePracticeBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onGetSequencePracticeRecord(String exerciseId , boolean isDialog) {
        // Only exerciseId and isDialog are sent, so no paging applies to the record request.
        mModel.onGetSequencePracticeRecord(mContext, exerciseId, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            getView().onGetSequencePracticeRecordSuccess((SequencePracticeRecordBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onSequencePracticeAnswerSubmit(String json, boolean isDialog) {
        mModel.onSequencePracticeAnswerSubmit(mContext, json, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The submit reply becomes an AnswerSubmitResultBean for the view. A
                            // failed submit reaches the generic onError, not a submit-specific
                            // callback.
                            getView().onSequencePracticeAnswerSubmitSuccess((AnswerSubmitResultBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onCollect(String requestJson, boolean isDialog) {
        mModel.onCollect(mContext, requestJson, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // Collect and collect-cancel succeed without reading the response
                            // body, and both use the view's onError for failures.
                            getView().onCollectSuccess();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onCollectCancel(String requestJson, boolean isDialog) {
        mModel.onCollectCancel(mContext, requestJson, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            getView().onCollectCancelSuccess();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }
}
