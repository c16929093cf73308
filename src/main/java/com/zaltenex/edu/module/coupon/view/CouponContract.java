/*
 * MVP contract for coupons: the view receives coupon ids with URL parameters and shows or hides
 * itself, and the presenter reports a list of received coupon ids.
 */
package com.zaltenex.edu.module.coupon.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

import java.util.List;

public class CouponContract {
    public interface Presenter extends IPresenter<View> {
        void reportCouponReceived(List<Integer> couponIds);
    }

    public interface View extends IView<Presenter> {
        void setCouponData(List<Integer> couponIds, UrlParamsModel paramsModel);

        void showView();

        void hideView();
    }
}
