/*
 * Blocking centered dialog shown when the user has no department. It decodes error details passed
 * as Base64 text into a JSON object and fills a message, a phone number and a logo image from it.
 * It cannot be canceled, and pressing back asks ActivitysManager to exit the app.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.ActivitysManager;
import com.lorlanex.app.yunqi.framework.util.Base64Utils;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无所属部门提示弹窗，按返回键退出应用
 *
 */
public class DialogNoDepartment extends BaseDialog {

    /**
     * Still encoded here; decoding happens in initView, after the views are found.
     */
    private final String errorInfoBase64;
    private TextView errorView;
    private ImageView logoView;
    private TextView phoneView;

    public DialogNoDepartment(Context context, String errorInfo) {
        super(context);
        errorInfoBase64 = errorInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_no_department);
        initView();
        int paddingCustom = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_56dp);
        setCenterDialog(paddingCustom);
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ActivitysManager.getInstance().exitApp();
                }
                // Returning false leaves the key event unconsumed. Because the dialog is not
                // cancelable, it stays open while the app exit is requested.
                return false;
            }
        });
    }

    private void initView() {
        errorView = findViewById(R.id.tv_error_text);
        logoView = findViewById(R.id.iv_logo);
        phoneView = findViewById(R.id.tv_phone);

        // 错误信息为 Base64 编码的 JSON
        String errorInfo = Base64Utils.base64ToString(errorInfoBase64);
        try {
            JSONObject jsonObject = new JSONObject(errorInfo);
            // Missing keys fall back to empty strings, so partial JSON leaves those views blank or
            // passes an empty URL to GlideUtils.
            String phone = jsonObject.optString("phone", "");
            String message = jsonObject.optString("message", "");
            String logoUrl = jsonObject.optString("logoUrl", "");
            phoneView.setText(phone);
            errorView.setText(message);
            GlideUtils.setImages(logoUrl, logoView);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
