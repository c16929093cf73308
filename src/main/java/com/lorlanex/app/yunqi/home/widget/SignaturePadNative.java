/*
 * Signature pad whose saved instance state drops the entry under the key signatureBitmap, so the
 * drawn bitmap is not stored with the state the base pad saves.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignaturePadNative extends SignaturePad {

    public SignaturePadNative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = (Bundle) super.onSaveInstanceState();
        bundle.remove("signatureBitmap");
        return bundle;
    }
}
