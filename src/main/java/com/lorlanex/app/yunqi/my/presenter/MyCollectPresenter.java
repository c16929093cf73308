/*
 * Backs a collections screen with seven requests through one MyCollectModel. It loads pages of
 * collected news, courses, documents and questions, fetches the question total for a type, opens a
 * course, and deletes a collection entry. Each method passes the stored Context, the view's
 * bindLifecycle() value and a listener; success goes to a callback named after the request, and
 * any failure goes to the shared onError. The two question calls also return the type argument, so
 * a view that loads several types at once can match each reply. The view must be attached when any
 * method is called.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.MyCollectModel;

public class MyCollectPresenter extends MyContract.AbstractMyCollectPresenter {
    private Context mContext;
    /**
     * A single model instance serves all seven kinds of request.
     */
    private MyCollectModel mModel;

    public MyCollectPresenter(Context context) {
        super();
        mContext = context;
        mModel = new MyCollectModel();
    }

    @Override
    public void onGetCollectNews(int pageNo, int pageSize, boolean isShowDialog) {
        mModel.onGetCollectNews(mContext, pageNo, pageSize, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if(getView()!=null){
                            // The listener is raw, so the result is cast to CollectNewsBean; a
                            // different result type would throw ClassCastException.
                            getView().onGetCollectNewsSuccess((CollectNewsBean)t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if(getView()!=null){
                            getView().onError(msg,code);
                        }
                    }
                });
    }

    @Override
    public void onGetCollectCourse(int pageNo, int pageSize, boolean isShowDialog) {
        mModel.onGetCollectCourse(mContext, pageNo, pageSize, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if(getView()!=null){
                            getView().onGetCollectCourseSuccess((CollectBean)t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if(getView()!=null){
                            getView().onError(msg,code);
                        }
                    }
                });
    }

    @Override
    public void onGetCollectDocument(int pageNo, int pageSize, boolean isShowDialog) {
        mModel.onGetCollectDocument(mContext, pageNo, pageSize, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if(getView()!=null){
                            // Documents use DocumentBean from the document package, under the same
                            // raw-listener cast.
                            getView().onGetCollectDocumentSuccess((DocumentBean)t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if(getView()!=null){
                            getView().onError(msg,code);
                        }
                    }
                });
    }

    @Override
    public void onGetCollectQuestion(int type, int pageNo, int pageSize, boolean isShowDialog) {
        // This calls the model's onGetCollectQuestionBank, not the practice method that
        // CollectQuestionBankPracticePresenter uses, though the parameters are the same.
        mModel.onGetCollectQuestionBank(mContext, type, pageNo, pageSize, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<CollectQuestionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CollectQuestionBean> t) {
                        if(getView()!=null){
                            // type is captured from the method argument (it is effectively final)
                            // and returned with the page. If requests for types 1 and 2 are in
                            // flight together, each reply reaches the view with its own type.
                            getView().onGetCollectQuestionSuccess(type,t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if(getView()!=null){
                            getView().onError(msg,code);
                        }
                    }
                });
    }

    @Override
    public void onOpenCourse(String courseId, boolean isShowDialog) {
        // Only the course id is sent, and success reaches the view without any returned data.
        mModel.onOpenCourse(mContext, courseId, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if(getView()!=null){
                            getView().onOpenCourseSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if(getView()!=null){
                            getView().onError(msg,code);
                        }
                    }
                });
    }

    @Override
    public void onDeleteCollect(String request, boolean isShowDialog) {
        // The view-facing onDeleteCollect maps to the model's onCollectDelete; request is the
        // already-built body string.
        mModel.onCollectDelete(mContext, request, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if(getView()!=null){
                            getView().onDeleteCollectSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if(getView()!=null){
                            getView().onError(msg,code);
                        }
                    }
                });
    }

    @Override
    public void onGetCollectQuestionTotalNumber(int type, boolean isShowDialog) {
        // The count comes from onGetCollectQuestionBankPracticeTotalNumber, the same model method
        // name that the practice presenter uses.
        mModel.onGetCollectQuestionBankPracticeTotalNumber(mContext, type, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        if (getView() != null) {
                            // The count is a String from getResult() and is passed unparsed along
                            // with type, for example type 2 with "15".
                            getView().onGetCollectQuestionTotalNumberSuccess(type,t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (getView() != null) {
                            // Errors carry no type, so a failed count and a failed page load look
                            // alike to the view.
                            getView().onError(msg, code);
                        }
                    }
                });
    }
}
