/*
 * MVP contract. The view can be shown, and the presenter returns the ShareData for a ShareType as
 * an RxJava Observable.
 */
package com.zaltenex.edu.module.share.view;

import com.zaltenex.edu.component.share.ShareData;
import com.zaltenex.edu.component.share.ShareType;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

import rx.Observable;

public class ShareContract {
    /**
     * Package-private, so only classes in this package can implement the view side.
     */
    interface View extends IView<ShareContract.Presenter> {

        void showView();
    }

    public interface Presenter extends IPresenter<ShareContract.View> {

        Observable<ShareData> getShareData(ShareType shareType);
    }
}
