/*
 * Generic dialog with title, message and two buttons, built by the nested Builder. The setters
 * store strings and listeners. create() inflates the hint layout, hides each part that was not
 * set, wires the button listeners with BUTTON_POSITIVE or BUTTON_NEGATIVE, and returns a themed,
 * cancelable dialog that is not yet shown. The buttons do not dismiss it, so each listener must do
 * that itself.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

public class DialogHint extends Dialog {

    public DialogHint(Context context) {
        super(context);
    }

    public DialogHint(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        private String title;
        private String confirmBtnText;
        private String message;
        private String cancelBtnText;
        private View contentView;
        private DialogInterface.OnClickListener cancelBtnClickListener;
        private DialogInterface.OnClickListener confirmBtnClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // getText returns a CharSequence; the String cast works for a plain string resource,
            // while a styled one gives a Spanned and throws ClassCastException. The other int
            // overloads cast the same way.
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }


        /**
         * A button is shown only if its text is set; a listener passed with null text is stored
         * but never wired.
         */
        public Builder setPositiveButton(int confirmBtnText, DialogInterface.OnClickListener listener) {
            this.confirmBtnText = (String) context.getText(confirmBtnText);
            this.confirmBtnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String confirmBtnText, DialogInterface.OnClickListener listener) {
            this.confirmBtnText = confirmBtnText;
            this.confirmBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int cancelBtnText, DialogInterface.OnClickListener listener) {
            this.cancelBtnText = (String) context.getText(cancelBtnText);
            this.cancelBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String cancelBtnText, DialogInterface.OnClickListener listener) {
            this.cancelBtnText = cancelBtnText;
            this.cancelBtnClickListener = listener;
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        /**
         * Each call inflates a new layout and makes a new dialog from the current builder values,
         * so one builder can produce several dialogs.
         */
        public DialogHint create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DialogHint dialog = new DialogHint(context, R.style.DialogTheme);
            View layout = inflater.inflate(R.layout.module_dialog_hint, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // A null title hides the title view, and the fake-bold flag is set whether or not it
            // is shown.
            if (title != null) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            }

            ((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);

            if (confirmBtnText != null) {
                ((TextView) layout.findViewById(R.id.confirm_btn)).setText(confirmBtnText);
                // Text set with a null listener leaves the button visible but with no click
                // handler.
                if (confirmBtnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            confirmBtnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
            }
            if (cancelBtnText != null) {
                ((TextView) layout.findViewById(R.id.cancel_btn)).setText(cancelBtnText);
                if (cancelBtnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            cancelBtnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            }
            // A null message keeps whatever text the layout defines.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            }
            // The back key can cancel it, which calls neither button listener.
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
