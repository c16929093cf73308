/*
 * Centered dialog for choosing a download count of 1, 2 or 3. On create it reads the saved count
 * from SpUtils, preselects the matching radio button, and tracks later selections through each
 * button's string tag. Confirm, when a listener is present, writes the chosen count back to
 * SpUtils and reports it; cancel just closes.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.SpUtils;

/**
 * 下载课程数量限制
 *
 */
public class DialogDownloadNum extends BaseDialog {

    private final OnItemCheckedListener mOnItemCheckedListener;
    /**
     * Defaults to 1 but is overwritten by the stored value in onCreate, before any button is
     * checked.
     */
    private int mDownloadNum = 1;
    private RadioGroup mRadioGroup;

    public DialogDownloadNum(Context context, OnItemCheckedListener itemCheckedListener) {
        super(context);
        this.mOnItemCheckedListener = itemCheckedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_download_num);
        mDownloadNum = SpUtils.getDownloadNum();
        initView();
        int paddingCustom = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        setCenterDialog(paddingCustom);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemCheckedListener != null) {
                    // Saving and notifying both sit inside the null check, so without a listener
                    // the choice is not persisted.
                    SpUtils.putDownloadNum(mDownloadNum);
                    mOnItemCheckedListener.onItemChecked(mDownloadNum);
                }
                dismiss();
            }
        });

        mRadioGroup = findViewById(R.id.rg);
        // The listener is attached before the preselection below, so that setChecked call also
        // fires it and keeps mDownloadNum in step with the checked button.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                RadioButton radioButton = radioGroup.findViewById(checkId);
                // Each button's tag must be a numeric String: tag "2" gives 2. A non-String or
                // non-numeric tag throws here.
                mDownloadNum = Integer.parseInt((String) radioButton.getTag());
            }
        });
        RadioButton size_1 = findViewById(R.id.rb_1);
        RadioButton size_2 = findViewById(R.id.rb_2);
        RadioButton size_3 = findViewById(R.id.rb_3);
        // A stored value outside 1 to 3 leaves no button checked and keeps that value for confirm.
        if (mDownloadNum == 1) {
            size_1.setChecked(true);
        } else if (mDownloadNum == 2) {
            size_2.setChecked(true);
        } else if (mDownloadNum == 3) {
            size_3.setChecked(true);
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int size);
    }
}
