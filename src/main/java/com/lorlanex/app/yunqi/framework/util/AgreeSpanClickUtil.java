/*
 * Marks the user-agreement and privacy-policy titles inside a prompt text as colored, clickable
 * spans on a TextView. Each title is found by its first occurrence and wrapped in a TextClick
 * span. Tapping a span opens TextActivity with a "state" extra that tells which document to show.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.login.activity.TextActivity;

/**
 * 部分文字点击
 */
public class AgreeSpanClickUtil {

    /**
     * 使TextView部分文字可变色和点击
     *
     * @param mContext  上下文
     * @param texts     需要显示的文字
     * @param textView  显示的控件
     */
    public static void setClickTextViews(Context mContext, String texts, TextView textView, int type) {
        //  下面标注为点击变色的字
        int startIndexs = 0;
        int endIndexs = 0;
        int twoStartIndex = 0;
        int twoEndIndex = 0;
        // The indexes stay 0 for a null or empty text, so both spans then cover an empty range at
        // the start.
        if (texts != null && !"".equals(texts)) {
            String userAgreementTitle = "《用户协议》";
            startIndexs = texts.indexOf(userAgreementTitle);
            // The end index is exclusive, so the span covers exactly the title, e.g. a title at
            // index 4 with six characters covers indexes 4 to 10.
            endIndexs = startIndexs + userAgreementTitle.length();
            String privacyPolicyTitle = "《隐私政策》";
            twoStartIndex = texts.indexOf(privacyPolicyTitle);
            twoEndIndex = twoStartIndex + privacyPolicyTitle.length();
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(texts);
        spannable.setSpan(new TextClick(mContext, R.color.module_dialog_highlighted_color, 1),
                startIndexs, endIndexs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextClick(mContext, R.color.module_dialog_highlighted_color, 2),
                twoStartIndex, twoEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // the titles would be colored but inert.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * A span that draws its text in a resource color without underline and launches TextActivity
     * with the page number given to it.
     */
    private static class TextClick extends ClickableSpan {
        private Context mContext;
        /**
         * A color resource id, resolved through the context each time the span is drawn.
         */
        private int mColor;
        /**
         * Selects the page: 1 and 2 are passed on as the "state" extra, and any other value makes
         * a tap do nothing.
         */
        private int mIndex;

        public TextClick(Context mContext, int color, int index) {
            this.mContext = mContext;
            this.mColor = color;
            this.mIndex = index;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext, mColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (mIndex == 1) {
                mContext.startActivity(new Intent(mContext, TextActivity.class).putExtra("state", 1));
            } else if (mIndex == 2) {
                mContext.startActivity(new Intent(mContext, TextActivity.class).putExtra("state", 2));
            }
        }
    }
}
