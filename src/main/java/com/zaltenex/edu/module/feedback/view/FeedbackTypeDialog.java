/*
 * Shows a bottom-anchored dialog of feedback-category radio buttons and reports the chosen
 * category to a listener. Checking a button builds a FeedbackTypeItem from that button's
 * description string and dismisses the dialog. The dismiss listener then forwards the stored item,
 * so the selection reaches the listener only after the dialog closes. Cancel also dismisses, and
 * the dismiss listener still fires but forwards nothing unless an item was picked earlier on the
 * same dialog instance.
 */
package com.zaltenex.edu.module.feedback.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.feedback.model.FeedbackTypeItem;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class FeedbackTypeDialog extends DialogExt {

    private Context mContext;
    private RadioGroup mRadioGroup;
    private View mCancelBtn;
    /**
     * Set on a radio choice and never cleared, so it survives across dismissals of the same
     * dialog.
     */
    private FeedbackTypeItem mSelectItem;
    /**
     * Last checked radio button id; it starts at 0 until a button is checked.
     */
    private int mCheckedId;
    private IFeedbackTypeListener mIFeedbackTypeListener;

    interface IFeedbackTypeListener {
        void selectedType(FeedbackTypeItem item);
    }

    /**
     * Only applies the theme; layout, views and listeners are set up by the one-argument
     * constructor alone.
     */
    public FeedbackTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setIFeedbackTypeListener(IFeedbackTypeListener iFeedbackTypeListener) {
        this.mIFeedbackTypeListener = iFeedbackTypeListener;
    }

    /**
     * mContext must be assigned before initViews, which reads it to measure the screen.
     */
    public FeedbackTypeDialog(Context context) {
        this(context, R.style.lc_common_dialog);
        mContext = context;
        setContentView(R.layout.lc_dialog_feedback_type);
        initViews();

        // Height is 56% of the screen: a 2000-pixel screen gives 1120.0, cast to 1120; a zero
        // result leaves the height unset.
        int screenHeight = DisplayUtils.getScreenHeight(mContext);
        float height = screenHeight * 0.56f;
        if (height > 0) {
            setHeight((int) height);
        }

        if (mCheckedId > 0) {
            mRadioGroup.check(mCheckedId);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCheckedId = checkedId;

                // Each branch builds an item from a description only, so its type and bug type
                // stay 0; an unmatched id keeps the previous item.
                if (checkedId == R.id.lc_dialog_type_rb_desc1) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_1));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc2) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_2));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc3) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_3));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc4) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_4));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc5) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_5));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc6) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_6));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc7) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_7));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc8) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_8));
                } else if (checkedId == R.id.lc_dialog_type_rb_desc9) {
                    mSelectItem = new FeedbackTypeItem(mContext.getResources().getString(R.string.lc_feedback_type_9));
                }
                // Dismissing here triggers the dismiss listener, which delivers the item just
                // built.
                dismiss();
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Both checks are needed: cancel with no prior pick leaves the item null, and no
                // listener may have been set.
                if (mSelectItem != null) {
                    if (mIFeedbackTypeListener != null) {
                        mIFeedbackTypeListener.selectedType(mSelectItem);
                    }
                }
            }
        });
    }

    /**
     * Must run after setContentView, or the findViewById lookups below find no views.
     */
    private void initViews() {
        final Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sizes the window to the full screen width and pins it to the bottom center.
            lp.width = DisplayUtils.getScreenWidth(mContext);
            window.setLayout(-1, lp.width);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        }

        mRadioGroup = findViewById(R.id.lc_dialog_type_radiogroup);
        mCancelBtn = findViewById(R.id.lc_dialog_type_btn_cancel);
    }
}
