/*
 * A LinearLayout that inflates a caller-chosen layout into itself and fills it with a title, icon,
 * message, left and right buttons and a close button, found by fixed ids. Unlike a dialog
 * subclass, this view works on a Dialog the caller supplies through its Builder. Builder.setup or
 * Builder.show installs a newly built view as that dialog's content. Each button dismisses that
 * dialog and then calls its stored listener. After each change, the title row, the button row and
 * the divider are shown or hidden to match, and any view the layout lacks is skipped.
 */
package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.span.MyClickableSpan;

public class CommonDialogView extends LinearLayout {
    private TextView mTextTitle;
    private TextView mTextMessage;
    private ImageView mImgIcon;

    /* layout */
    private View mLayTitle;
    private View mLayButton;

    /* button */
    private View mBtnLeft;
    private View mBtnRight;
    private View mBtnClose;

    /* 按钮之间的分隔符 */
    private View mButtonDivider;

    /**
     * The caller's dialog, which is dismissed by the buttons and receives the cancel and dismiss
     * settings. It is also the source of this view's context.
     */
    private Dialog mDialog;
    private DialogInterface.OnClickListener mRightButtonListener;
    private DialogInterface.OnClickListener mLeftButtonListener;

    /**
     * Called by Builder.create. builder.dialog must be non-null, since its context is read first,
     * and builder.layoutId must name a layout resource.
     */
    protected CommonDialogView(Builder builder) {
        super(builder.dialog.getContext());
        // Attaching to this view puts the inflated layout inside it, so the findViewById calls
        // below search it.
        LayoutInflater.from(builder.dialog.getContext()).inflate(builder.layoutId, this, true);
        mDialog = builder.dialog;

        mLayTitle = findViewById(R.id.lc_dlg_common_title_layout);
        mLayButton = findViewById(R.id.lc_dlg_common_button_layout);

        mTextTitle = (TextView) findViewById(R.id.lc_dlg_common_title);
        mImgIcon = (ImageView) findViewById(R.id.lc_dlg_common_icon);
        mTextMessage = (TextView) findViewById(R.id.lc_dlg_common_message);

        mBtnRight = findViewById(R.id.lc_dlg_common_right_btn);
        if (mBtnRight != null) {
            mBtnRight.setClickable(true);
            mBtnRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, and the listener gets
                    // BUTTON_POSITIVE.
                    mDialog.dismiss();

                    if (mRightButtonListener != null) {
                        mRightButtonListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
        }

        mBtnLeft = findViewById(R.id.lc_dlg_common_left_btn);
        if (mBtnLeft != null) {
            mBtnLeft.setClickable(true);
            mBtnLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the right button, with BUTTON_NEGATIVE.
                    mDialog.dismiss();

                    if (mLeftButtonListener != null) {
                        mLeftButtonListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        }

        mBtnClose = findViewById(R.id.lc_dlg_common_close_btn);
        if (mBtnClose != null) {
            mBtnClose.setClickable(true);
            mBtnClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses. No button listener is called.
                    mDialog.dismiss();
                }
            });
        }

        mButtonDivider = findViewById(R.id.lc_dlg_common_button_divider);

        // Each button setter updates the button row, so the row and divider reflect both buttons
        // only after the second call.
        setTitle(builder.title);
        setIcon(builder.iconId);
        setMessage(builder.message, builder.messageFromHtml,
                builder.messageSpanClickListener);
        setRightButton(builder.rightButtonText, builder.rightButtonListener);
        setLeftButton(builder.leftButtonText, builder.leftButtonListener);
        setCloseVisible(builder.closeVisible);

        // These settings go to the external dialog when the view is built. cancelable defaults to
        // false in the builder.
        mDialog.setCancelable(builder.cancelable);
        mDialog.setOnCancelListener(builder.onCancelListener);
        mDialog.setOnDismissListener(builder.onDismissListener);
    }

    /**
     * The title view stays visible here. Only the title row is hidden or shown, and only when the
     * title view exists.
     */
    public void setTitle(CharSequence title) {
        if (mTextTitle != null) {
            mTextTitle.setText(title);
            updateTitleLayout();
        }
    }

    public void setMessage(CharSequence message) {
        setMessage(message, false, null);
    }

    /**
     * With isHtml true, the message is parsed as HTML and each link gets a MyClickableSpan with
     * onClickListener. Otherwise the message is shown as given. message must not be null when
     * isHtml is true.
     */
    public void setMessage(CharSequence message, boolean isHtml,
                           MyClickableSpan.OnClickListener onClickListener) {
        if (mTextMessage != null) {
            if (isHtml) {
                CharSequence text = Html.fromHtml(message.toString());
                if (text instanceof Spanned) {
                    // Taps in the text reach clickable spans only through LinkMovementMethod.
                    mTextMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextMessage.setAutoLinkMask(0x01);
                    Spanned spans = (Spanned) text;
                    final int length = text.length();
                    URLSpan[] urlSpans = spans.getSpans(0, length, URLSpan.class);
                    // The builder copies the text and its existing spans. Each link's range then
                    // also gets a MyClickableSpan with the link's URL, for example "<a
                    // href='u'>here</a>" gives "here" with a span from 0 to 4.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    for (URLSpan urlSpan : urlSpans) {
                        String url = urlSpan.getURL();
                        final int start = spans.getSpanStart(urlSpan);
                        final int end = spans.getSpanEnd(urlSpan);
                        ssb.setSpan(new MyClickableSpan(url, onClickListener),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mTextMessage.setText(ssb);
                } else {
                    mTextMessage.setText(message);
                }
            } else {
                mTextMessage.setText(message);
            }
        }
    }

    /**
     * Icon id 0 hides the icon. Any other id is set as its image resource.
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
     * Empty text hides the button while the listener is still stored. The row is recalculated only
     * when the right button exists.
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
            updateButtonLayout();
        }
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
            updateButtonLayout();
        }
    }

    /**
     * Only TextView buttons take text, and other views keep their layout content.
     */
    private void setButtonText(View btnView, CharSequence text) {
        if (btnView instanceof TextView) {
            ((TextView) btnView).setText(text);
        }
    }

    public void setCloseVisible(boolean visible) {
        if (mBtnClose != null) {
            if (visible) {
                mBtnClose.setVisibility(View.VISIBLE);
            } else {
                mBtnClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The row is hidden when the title text is empty. A null title set through setText reads back
     * as empty, so it hides the row too.
     */
    private void updateTitleLayout() {
        if (mLayTitle == null || mTextTitle == null) {
            return;
        }
        boolean hasTitle = !TextUtils.isEmpty(mTextTitle.getText());
        mLayTitle.setVisibility(hasTitle ? VISIBLE : GONE);
    }

    /**
     * With only the right button visible, the row shows and the divider is hidden. With both
     * visible, the divider shows. With neither visible, the row is hidden.
     */
    private void updateButtonLayout() {
        if (mLayButton == null) {
            return;
        }

        boolean isLAdded = mBtnLeft != null && mBtnLeft.getVisibility() == View.VISIBLE;
        boolean isRAdded = mBtnRight != null && mBtnRight.getVisibility() == View.VISIBLE;
        mLayButton.setVisibility((isLAdded || isRAdded) ? VISIBLE : GONE);

        if (mButtonDivider != null) {
            mButtonDivider.setVisibility((isLAdded && isRAdded) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Collects settings for a view that targets the given dialog. Fields left unset keep Java
     * defaults, and setLayout must be called before create.
     */
    public static class Builder {
        private Dialog dialog;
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

        /**
         * The dialog is required, and it supplies both the context for inflating and the target
         * for dismiss and for the cancel settings.
         */
        public Builder(Dialog dialog) {
            this.dialog = dialog;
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

        public Builder setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.rightButtonText = text;
            this.rightButtonListener = listener;
            return this;
        }

        public Builder setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.leftButtonText = text;
            this.leftButtonListener = listener;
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

        public Builder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public CommonDialogView create() {
            return new CommonDialogView(this);
        }

        /**
         * Builds a new view and makes it the dialog's content without showing the dialog. Each
         * call replaces any earlier content with a fresh view.
         */
        public Dialog setup() {
            dialog.setContentView(create());
            return dialog;
        }

        /**
         * Same as setup, then shows the dialog and returns it so the caller can dismiss it later.
         */
        public Dialog show() {
            dialog.setContentView(create());
            dialog.show();
            return dialog;
        }
    }
}
