/*
 * Holds the visibility state for the goods list and the coupon prompt, and publishes changes on
 * EventBus. Coupon visibility follows suite broadcasts: a push with at least one coupon id shows
 * it, and a no-more-coupons broadcast hides it. Goods visibility and the goods count are set by
 * callers through setGoodsVisible. onInit attaches one listener to the suite service and one to
 * the interactive service, and onUninit detaches and clears both.
 */
package com.zaltenex.edu.component.goods;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.coupon.message.OnCouponVisibleChangedEvent;
import com.zaltenex.edu.module.goods.message.OnGoodsVisibleChangedEvent;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商品列表/优惠信息组件
 */
public class GoodsComponent extends BaseComponent {
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;
    private InteractiveService mInteractiveService;
    private InteractiveListener mInteractiveListener;

    private boolean mGoodsVisible = false;//商品列表窗口显示
    /**
     * True while the latest coupon push carried at least one coupon id and no no-more-coupons
     * broadcast has arrived since.
     */
    private boolean mCouponVisible = false;

    /**
     * The goods count from the last setGoodsVisible call, or 0 until then.
     */
    private int mGoodsNum;

    @Override
    public ComponentType getType() {
        return ComponentType.Goods;
    }

    @Override
    protected void onInit() {
        mSuiteService = (SuiteService) getService(ServiceType.Suite);
        mInteractiveService = (InteractiveService) getService(ServiceType.Interactive);

        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onCouponPushBroadcast(boolean enabled, List<Integer> couponList) {
                // The enabled flag is ignored; only the list matters, and a null or empty list
                // hides the coupon.
                boolean couponVisible = couponList != null && couponList.size() > 0;
                setCouponVisible(couponVisible);
            }

            @Override
            public void onNoMoreCouponBroadcast() {
                setCouponVisible(false);
            }
        };
        mSuiteService.addListener(mSuiteListener);

        mInteractiveListener = new InteractiveListenerImpl() {
        };
        mInteractiveService.addListener(mInteractiveListener);
    }

    @Override
    protected void onUninit() {
        mSuiteService.removeListener(mSuiteListener);
        // The listener references are cleared after removal, so onUninit must not run before
        // onInit has set them.
        mSuiteListener = null;
        mInteractiveService.removeListener(mInteractiveListener);
        mInteractiveListener = null;
    }

    public boolean isGoodsVisible() {
        return mGoodsVisible;
    }

    public int getGoodsNum() {
        return mGoodsNum;
    }

    /**
     * Unlike setCouponVisible, this posts on every call even when nothing changed, always with
     * false as the middle argument.
     */
    public void setGoodsVisible(boolean show, int goodsNum) {
        mGoodsVisible = show;
        mGoodsNum = goodsNum;
        EventBus.getDefault().post(new OnGoodsVisibleChangedEvent(mGoodsVisible, false, mGoodsNum));
    }

    public boolean isCouponVisible() {
        return mCouponVisible;
    }

    private void setCouponVisible(boolean visible) {
        // An event is posted only on an actual change, so repeated pushes with coupons post once.
        if (mCouponVisible != visible) {
            mCouponVisible = visible;
            EventBus.getDefault().post(new OnCouponVisibleChangedEvent(mCouponVisible));
        }
    }
}
