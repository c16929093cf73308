/*
 * Shows a description string in a full-width, vertically centered dialog that dims what is behind
 * it and closes when the user taps outside. The text is stored in the constructor and bound to the
 * view in onCreate, and the class has no way to change it after that.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

public class DialogRules extends Dialog {

	private Context mContext;

	private String mDescribes;

	public DialogRules(Context context,String describes) {
		super(context, R.style.DialogTheme);
		this.mContext = context;
		this.mDescribes = describes;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.module_dialog_rules);
		setCanceledOnTouchOutside(true);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The width fills the screen and the height wraps the text, so long descriptions make the
		// dialog taller instead of wider.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The 0.72 dim level only takes effect because FLAG_DIM_BEHIND is added after
		// setAttributes.
		lp.dimAmount = 0.72f;
		dialogWindow.setAttributes(lp);
		dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		TextView tvDescribes = (TextView) findViewById(R.id.tv_describes);
		tvDescribes.setText(this.mDescribes);
	}
}
