package com.lorlanex.app.yunqi.framework.base;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.progress.ProgressObserver;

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
}
