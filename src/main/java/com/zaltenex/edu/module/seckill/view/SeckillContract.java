/*
 * MVP contract for flash sales. The view receives an array of flash sale ids with URL parameters,
 * can be pushed one more id, and can be shown or hidden.
 */
package com.zaltenex.edu.module.seckill.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SeckillContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void setSeckillData(long[] flashSaleIds, UrlParamsModel paramsModel);

        void pushFlashSaleId(long flashSaleId);

        void showView();

        void hideView();
    }
}
