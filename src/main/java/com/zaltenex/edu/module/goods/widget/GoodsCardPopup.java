/*
 * Shows a small non-modal card for a goods item with its name, a price line and one action button,
 * and closes it by itself ten seconds after it appears. setData picks the price to show, decides
 * whether the member layout applies and picks the button state. It then calls onScreenOrientation,
 * which sets the background, text colour, position and animation from that member flag. show
 * starts the ten-second timer on a main-looper Handler, and onDetachedFromWindow cancels it. Every
 * dismiss, from the close icon, the action button or the timer, ends in the listener's
 * onItemClose.
 */
package com.zaltenex.edu.module.goods.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.model.GoodsGroupInfoModel;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.NumberUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;

import java.text.DecimalFormat;

public class GoodsCardPopup extends DialogExt {

    /**
     * Message code for the auto-close; the same constant is used to post the delayed message and
     * to remove it.
     */
    private static final int EVENT_CLOSE = 10001;


    public interface GoodsCardClickListener {
        /**
         * Receives the button's current text and mBtnState, which is one of 0 to 4.
         */
        void onItemClick(String name, int state);
        void onItemClose();
    }


    /**
     * Indexed by mBtnState (0 to 4) for non-member cards; member cards use only entries 0 and 3.
     */
    private String[] btnNameArr = {"去学习", "免费\n领取", "立即\n购买", "立即\n报名", "领券\n报名"};
    private ScreenOrientation mOrientation;

    private ImageView mBgView;
    private ImageView mCloseView;
    private TextView mNameView;
    private TextView mPriceView;
    private TextView mSubmitView;

    /**
     * Card size and margins, converted from dp to pixels once in the constructor and used by
     * onScreenOrientation to place the card.
     */
    private int mHeight;
    private int mWidth;
    /**
     * In landscape this value is reused as the left X offset, not as a vertical margin.
     */
    private int offsetY;
    private int landscapeOffsetY;

    private Activity mContext;

    private GoodsCardClickListener mListener;

    private int mBtnState;

    /**
     * Set by setData, and read by onScreenOrientation to choose the background and text colour, so
     * setData must set it before the orientation call.
     */
    boolean isVip = false;

    public GoodsCardPopup(Activity ctx, GoodsCardClickListener listener) {
        super(ctx);
        mContext = ctx;
        mListener = listener;
        setDim(false);
        setModal(false);
        setFocusable(false);
        setNoTitle();
        setTransparent();
        setContentView(R.layout.lc_goods_card_popup_view);
        // With TOP|LEFT gravity, the positive X and Y values set in onScreenOrientation count from
        // the top-left corner.
        setGravity(Gravity.TOP | Gravity.LEFT);
        mBgView = findViewById(R.id.lc_goods_card_bg_iv);
        mCloseView = findViewById(R.id.lc_goods_card_close_iv);
        mNameView = findViewById(R.id.lc_goods_card_name_tv);
        mPriceView = findViewById(R.id.lc_goods_card_price_tv);
        mSubmitView = findViewById(R.id.lc_goods_card_submit_tv);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the button does nothing and the card stays open. With a
                // listener, onItemClick runs first and then onItemClose, through dismiss.
                if (mListener != null) {
                    mListener.onItemClick(mSubmitView.getText().toString(), mBtnState);
                    dismiss();
                }
            }
        });

        mHeight = DisplayUtils.dip2px(mContext, 88);
        mWidth = DisplayUtils.dip2px(mContext, 278);
        offsetY = DisplayUtils.dip2px(mContext, 42);
        landscapeOffsetY = DisplayUtils.dip2px(mContext, 36);
    }

    /**
     * Repositions the card against the fixed ViewLayout screen sizes. For example, in portrait Y =
     * PORTRAIT_SCREEN_HEIGHT - 88dp - 42dp and X = PORTRAIT_SCREEN_WIDTH - 278dp, which is the
     * bottom-right corner.
     */
    public void onScreenOrientation(ScreenOrientation orientation) {
        mOrientation = orientation;
        if (isVip) {
            mSubmitView.setTextColor(0xFF68330A);
        } else {
            mSubmitView.setTextColor(0xFFFDFFF7);
        }

        if (orientation == ScreenOrientation.Landscape) {
            if (isVip) {
                mBgView.setImageResource(R.drawable.lc_l_goods_card_vip_bg);
            } else {
                mBgView.setImageResource(R.drawable.lc_l_goods_card_bg);
            }
            setPositiveY(ViewLayout.LANDSCAPE_SCREEN_HEIGHT - mHeight - landscapeOffsetY);
            setPositiveX(offsetY);
            getWindow().setWindowAnimations(R.style.goodsCardLandscapeAnim);
        } else {
            if (isVip) {
                mBgView.setImageResource(R.drawable.lc_p_goods_card_vip_bg);
            } else {
                mBgView.setImageResource(R.drawable.lc_p_goods_card_bg);
            }
            setPositiveY(ViewLayout.PORTRAIT_SCREEN_HEIGHT - mHeight - offsetY);
            setPositiveX(ViewLayout.PORTRAIT_SCREEN_WIDTH - mWidth);
            getWindow().setWindowAnimations(R.style.goodsCardAnim);
        }
    }

    /**
     * Does nothing when the model is null. The card instance may be filled again with other data,
     * so each branch resets the price view's left drawable.
     */
    public void setData(GoodsGroupInfoModel infoModel) {
        if (infoModel == null || mNameView == null) return;

        float showPrice;
        // Both operands are longs, so the division truncates before Math.ceil runs. A sale ending
        // 500 ms from now gives 0 and falls back to min_price. A non-positive end time always uses
        // min_sale_price.
        if (Math.ceil((infoModel.activity_end_time - System.currentTimeMillis()) / 1000L) > 0 || infoModel.activity_end_time <= 0) {
            showPrice = infoModel.min_sale_price;
        } else {
            showPrice = infoModel.min_price;
        }

        // The member layout applies only if member sales are on, the member price is no higher
        // than the shown price, and user_member_count is not 0.
        isVip = infoModel.is_member_sales > 0;
        if (isVip && (infoModel.min_member_price > showPrice || infoModel.user_member_count == 0)) {
            isVip = false;
        }

        // Any requested orientation other than SCREEN_ORIENTATION_PORTRAIT, including unspecified
        // or sensor, is treated as landscape.
        onScreenOrientation(mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? ScreenOrientation.Portrait : ScreenOrientation.Landscape);
        mNameView.setText(infoModel.name);

        // These branches are checked in order, and every one sets a value from 0 to 4, so
        // btnNameArr[mBtnState] below always stays within the array.
        if (infoModel.course_type == 2) {
            mBtnState = 2;
        } else if (infoModel.bought_status == 1) {
            mBtnState = 0;
        } else if (infoModel.max_sale_price == infoModel.min_sale_price && infoModel.min_sale_price == 0) { // 免费
            mBtnState = 1;
        } else {
            if (infoModel.has_coupon > 0) {
                mBtnState = 4;  // 领券
            } else {
                mBtnState = 3;
            }
        }


        if (isVip) {
            SpannableStringBuilder styleText = new SpannableStringBuilder("￥" + getPrice(infoModel.min_member_price));

            // The suffix is added for state 2, or when the item is not bought and goods_ids holds
            // more than one entry. It is then shrunk to 12sp.
            if (mBtnState == 2 || (mBtnState != 0 && infoModel.goods_ids != null && infoModel.goods_ids.size() > 1)) {
                styleText.append("起");
                int startIndex = styleText.length() - 1;
                int endIndex = styleText.length();
                styleText.setSpan(new AbsoluteSizeSpan(12, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 原价，带删除线
            int startIndex = styleText.length() + 2;
            styleText.append("  ￥" + getPrice(infoModel.min_member_origin_price));
            int endIndex = styleText.length();
            styleText.setSpan(new AbsoluteSizeSpan(12, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styleText.setSpan(new ForegroundColorSpan(0xFFACACAC), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styleText.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mPriceView.setText(styleText);

            Drawable drawableLeft  = getContext().getResources().getDrawable(R.drawable.lc_goods_card_vip_icon);
            mPriceView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            mPriceView.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 3));


            // Member cards show only button text 0 or 3, but mBtnState is still passed unchanged
            // to onItemClick.
            if (infoModel.bought_status == 1) {
                mSubmitView.setText(btnNameArr[0]);
            } else {
                mSubmitView.setText(btnNameArr[3]);
            }
        } else {

            mPriceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mPriceView.setText("￥" + getPrice(showPrice));
            mSubmitView.setText(btnNameArr[mBtnState]);
        }
    }

    /**
     * A whole-number float is printed without decimals, so 12.0f becomes "12". Any other value
     * uses Float's default string, so 12.5f becomes "12.5".
     */
    private String getPrice(float price) {
        if (NumberUtils.isInteger(price))// 是否为整数
            return new DecimalFormat("#").format(price);
        return price + "";
    }

    @Override
    public void dismiss() {
        // Calls onItemClose after the dialog is dismissed, whatever path led to the dismiss.
        super.dismiss();
        if (mListener != null) {
            mListener.onItemClose();
        }
    }

    @Override
    public void show() {
        // Nothing is shown or scheduled when the activity is gone or finishing, or while the app
        // is in picture-in-picture mode.
        if (null == mContext || mContext.isFinishing()) return;
        if (OrientationSetting.isInPictureInPictureMode) {
            return;
        }
        super.show();
        // Each show posts one close message for 10,000 ms later. It is removed when the window
        // detaches, so a manual dismiss leaves no stray close.
        mHandler.sendEmptyMessageDelayed(EVENT_CLOSE, 10 * 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(EVENT_CLOSE);
    }

    /**
     * Called from the handler after the delay. It skips the dismiss if the card is already hidden
     * or the activity is finishing or destroyed.
     */
    private void close() {
        if (!isShowing()) return;
        if (null != mContext && !mContext.isFinishing() && !mContext.isDestroyed()) {
            this.dismiss();
        }
    }

    /**
     * Bound to the main looper, so close and dismiss run on the UI thread whichever thread created
     * the popup.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EVENT_CLOSE:
                    close();
                    break;
            }
        }
    };
}
