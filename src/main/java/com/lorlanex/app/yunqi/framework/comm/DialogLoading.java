/*
 * Static factory for a loading dialog. It inflates the loading layout, starts the load animation
 * on the image, sets the tip text, and returns a LoadingDialogTheme dialog filled by the inner
 * dialog_view layout. The caller shows and dismisses it.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

public class DialogLoading {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.module_dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.module_dialog_load_animation);
        // The animation starts at build time, before the dialog exists or is shown.
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialogTheme);
        // Only the dialog_view LinearLayout becomes the content, at full width and height, not the
        // inflated root v.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;

    }
}
