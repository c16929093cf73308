package com.lorlanex.app.yunqi.framework.base;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.progress.ProgressObserver;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the models: runs a request on the io thread, delivers on the main thread through the
 * caller's lifecycle transformer, and reports to the listener through a ProgressObserver.
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    protected <T> void subscribe(Context context, Observable observable, ObserverResponseListener listener,
                                 ObservableTransformer<T, T> transformer, boolean isDialog) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new ProgressObserver(context, listener, isDialog));
    }

    /**
     * Runs the requests together and reports them as one response: the first failed one, or the first
     * with the list results of all of them joined in order.
     */
    @SuppressWarnings("unchecked")
    protected <T> void zipSubscribe(Context context, ObserverResponseListener listener,
                                    ObservableTransformer<T, T> transformer, boolean isDialog, Observable... observables) {
        subscribe(context, Observable.zipArray(results -> {
            BaseResponse first = (BaseResponse) results[0];
            for (Object result : results) {
                BaseResponse response = (BaseResponse) result;
                if (response.getCode() != 200) {
                    return response;
                }
                if (response != first && first.getResult() instanceof List && response.getResult() instanceof List) {
                    ((List) first.getResult()).addAll((List) response.getResult());
                }
            }
            return first;
        }, false, Observable.bufferSize(), observables), listener, transformer, isDialog);
    }
}
