/*
 * A dialog with a title, icon, message, left and right buttons and a close button, all found by
 * fixed ids in a layout the caller chooses. A Builder collects the settings, and the private
 * constructor inflates the layout and applies them through the same public setters that callers
 * can use later. Any of these views may be absent, so each setter checks for null first. After
 * each title or button change, the title row, the button row and the button divider are shown or
 * hidden to match. Each button click dismisses the dialog first and then calls the listener stored
 * for that button.
 */
package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.span.MyClickableSpan;

/**
 * 通用弹框
 */
public class CommonDialog extends Dialog {

    /**
     * Each view is null if the chosen layout has no view with that id, and every setter skips a
     * missing view.
     */
    private TextView mTvTitle;
    private TextView mTvMessage;
    private ImageView mImgIcon;

    /* layout */
    private View mLayTitle;
    private View mLayButton;

    /* button */
    private View mBtnLeft;
    private View mBtnRight;
    private View mBtnClose;

    /* 左右 Button 中间的分隔符 */
    private View mButtonDivider;

    /**
     * Read when a button is clicked, so calling setLeftButton or setRightButton after the dialog
     * is built replaces the action.
     */
    private DialogInterface.OnClickListener mRightButtonListener;
    private DialogInterface.OnClickListener mLeftButtonListener;

    /**
     * 获取弹框构造器
     *
     * @return 弹框构造器
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reached only through Builder.create. The builder's context and layout must be set, because
     * they are passed straight to Dialog and setContentView.
     */
    private CommonDialog(Builder builder) {
        super(builder.context);

        // The content view must be set before the findViewById calls below, since they search it.
        setContentView(builder.layoutId);

        mLayTitle = findViewById(R.id.lc_dlg_common_title_layout);
        mTvTitle = (TextView) findViewById(R.id.lc_dlg_common_title);
        mTvMessage = (TextView) findViewById(R.id.lc_dlg_common_message);
        mImgIcon = (ImageView) findViewById(R.id.lc_dlg_common_icon);

        mLayButton = findViewById(R.id.lc_dlg_common_button_layout);

        mBtnLeft = findViewById(R.id.lc_dlg_common_left_btn);
        if (mBtnLeft != null) {
            mBtnLeft.setClickable(true);
            mBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener receives
                    // an already dismissed dialog along with BUTTON_NEGATIVE.
                    CommonDialog.this.dismiss();

                    if (mLeftButtonListener != null) {
                        mLeftButtonListener.onClick(CommonDialog.this,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        }

        mBtnRight = findViewById(R.id.lc_dlg_common_right_btn);
        if (mBtnRight != null) {
            mBtnRight.setClickable(true);
            mBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the left button, but the listener gets BUTTON_POSITIVE.
                    CommonDialog.this.dismiss();

                    if (mRightButtonListener != null) {
                        mRightButtonListener.onClick(CommonDialog.this,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
        }

        mBtnClose = findViewById(R.id.lc_dlg_common_close_btn);
        if (mBtnClose != null) {
            mBtnClose.setClickable(true);
            mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog and calls no button listener. The dismiss listener
                    // still runs.
                    CommonDialog.this.dismiss();
                }
            });
        }

        mButtonDivider = findViewById(R.id.lc_dlg_common_button_divider);

        // Builder values left unset hide their parts: a null title, icon 0 and empty button text
        // all give GONE.
        setTitle(builder.title);
        setIcon(builder.iconId);
        setMessage(builder.message, builder.messageFromHtml,
                builder.messageSpanClickListener);
        setLeftButton(builder.leftButtonText, builder.leftButtonListener);
        setRightButton(builder.rightButtonText, builder.rightButtonListener);
        setCloseVisible(builder.closeVisible);

        // The builder's cancelable defaults to false, so the dialog cannot be cancelled unless
        // setCancelable(true) was called.
        setCancelable(builder.cancelable);
        setOnCancelListener(builder.onCancelListener);
        setOnDismissListener(builder.onDismissListener);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into the layout's title view. An empty or null
     * title hides both that view and the title row.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        updateTitleLayout();
    }

    public void setMessage(CharSequence message) {
        setMessage(message, false, null);
    }

    /**
     * With isHtml false, the message is shown as given. With isHtml true, the message is parsed as
     * HTML, and each link in it is made clickable through MyClickableSpan with onClickListener.
     * message must not be null when isHtml is true, since toString is called on it.
     */
    public void setMessage(CharSequence message, boolean isHtml,
                           MyClickableSpan.OnClickListener onClickListener) {
        if (mTvMessage != null) {
            if (isHtml) {
                CharSequence text = Html.fromHtml(message.toString());
                if (text instanceof Spanned) {
                    // LinkMovementMethod is what passes taps in the text on to clickable spans,
                    // and without it the spans added below would not react.
                    mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    mTvMessage.setAutoLinkMask(0x01);
                    Spanned spans = (Spanned) text;
                    final int length = text.length();
                    URLSpan[] urlSpans = spans.getSpans(0, length, URLSpan.class);
                    // The builder copies the parsed text along with its spans. Each link's range
                    // then also gets a MyClickableSpan carrying its URL. For example, the input
                    // "<a href='u'>here</a>" becomes the text "here" with a span covering 0 to 4.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    for (URLSpan urlSpan : urlSpans) {
                        String url = urlSpan.getURL();
                        final int start = spans.getSpanStart(urlSpan);
                        final int end = spans.getSpanEnd(urlSpan);
                        ssb.setSpan(new MyClickableSpan(url, onClickListener),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mTvMessage.setText(ssb);
                } else {
                    // The parsed result is not Spanned, so the original message is shown without
                    // link handling.
                    mTvMessage.setText(message);
                }
            } else {
                mTvMessage.setText(message);
            }
        }
    }

    /**
     * Icon id 0 hides the icon. Any other id is loaded as a drawable resource.
     */
    public void setIcon(int iconId) {
        if (mImgIcon != null) {
            if (iconId == 0) {
                mImgIcon.setVisibility(View.GONE);
            } else {
                mImgIcon.setVisibility(View.VISIBLE);
                mImgIcon.setImageResource(iconId);
            }
        }
    }

    /**
     * The listener is stored even when the button is hidden. Empty text hides the button. The
     * button row is updated even when the layout has no right button.
     */
    public void setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (mBtnRight != null) {
            mRightButtonListener = listener;
            if (TextUtils.isEmpty(text)) {
                mBtnRight.setVisibility(View.GONE);
            } else {
                setButtonText(mBtnRight, text);
                mBtnRight.setVisibility(View.VISIBLE);
            }
        }
        updateButtonLayout();
    }

    public void setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (mBtnLeft != null) {
            mLeftButtonListener = listener;
            if (TextUtils.isEmpty(text)) {
                mBtnLeft.setVisibility(View.GONE);
            } else {
                setButtonText(mBtnLeft, text);
                mBtnLeft.setVisibility(View.VISIBLE);
            }
        }
        updateButtonLayout();
    }

    /**
     * Only TextView buttons get text, and other kinds of view keep whatever their layout shows.
     */
    private void setButtonText(View btnView, CharSequence text) {
        if (btnView instanceof TextView) {
            ((TextView) btnView).setText(text);
        }
    }

    public void setCloseVisible(boolean visible) {
        if (mBtnClose != null) {
            mBtnClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The title row follows the title view's visibility, which setTitle sets from whether the text
     * is empty.
     */
    private void updateTitleLayout() {
        boolean titleShown = mTvTitle != null && mTvTitle.getVisibility() == View.VISIBLE;

        if (mLayTitle != null) {
            mLayTitle.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only a left button visible gives a shown row with no divider. Both visible also shows the
     * divider. Neither visible hides the whole row.
     */
    private void updateButtonLayout() {
        boolean leftShown = mBtnLeft != null && mBtnLeft.getVisibility() == View.VISIBLE;
        boolean rightShown = mBtnRight != null && mBtnRight.getVisibility() == View.VISIBLE;

        if (mLayButton != null) {
            mLayButton.setVisibility((leftShown || rightShown) ? View.VISIBLE : View.GONE);
        }
        if (mButtonDivider != null) {
            mButtonDivider.setVisibility((leftShown && rightShown) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds settings until create. Unset fields keep Java defaults: null text, icon 0, and false
     * for closeVisible and cancelable.
     */
    public static class Builder {
        private Context context;
        private int layoutId;
        private CharSequence title;
        private CharSequence message;
        private boolean messageFromHtml;
        private MyClickableSpan.OnClickListener messageSpanClickListener;
        private int iconId;
        private CharSequence leftButtonText;
        private DialogInterface.OnClickListener leftButtonListener;
        private CharSequence rightButtonText;
        private DialogInterface.OnClickListener rightButtonListener;
        private boolean closeVisible;
        private boolean cancelable;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageFromHtml(boolean messageFromHtml) {
            this.messageFromHtml = messageFromHtml;
            return this;
        }

        public Builder setMessageSpanClickListener(MyClickableSpan.OnClickListener listener) {
            this.messageSpanClickListener = listener;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.leftButtonText = text;
            this.leftButtonListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.rightButtonText = text;
            this.rightButtonListener = listener;
            return this;
        }

        public Builder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Builds the dialog without showing it, so callers can change it further before calling
         * show.
         */
        public CommonDialog create() {
            return new CommonDialog(this);
        }

        /**
         * Builds and shows the dialog at once, and returns it so the caller can dismiss it later.
         */
        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

}
