package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatro.moto3d2.ninegame.test.R;

/**
 * Keeps one shared loading dialog in a static field; showLoading creates it on first use and
 * its dismissal, by dismissLoading or by the back key, clears it.
 */
public final class LoadingDialog extends Dialog {
	private static LoadingDialog instance = null;
	private Context context = null;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The frame animation is started here, once the window has focus, and only after
		// showLoading has created the instance.
		if (instance == null) {
			return;
		}
		ImageView spaceshipImage = (ImageView) instance
				.findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) spaceshipImage
				.getBackground();
		animationDrawable.start();
	}

	private LoadingDialog(Context context, int theme) {
		super(context, R.style.CustomProgressDialog);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (instance == this) {
			instance = null;
		}
	}

	public static void showLoading(Context context, String message) {
		if (instance == null) {
			// The message is applied only when the dialog is first built; a later call while it
			// shows keeps the old text.
			instance = new LoadingDialog(context, R.style.CustomProgressDialog);
			instance.setContentView(R.layout.customprogressdialog);
			instance.getWindow().getAttributes().gravity = Gravity.CENTER;
			WindowManager.LayoutParams lp = instance.getWindow()
					.getAttributes();
			// With FLAG_DIM_BEHIND, 0.8 darkens the screen behind the dialog to 80 percent.
			lp.dimAmount = 0.8f;
			instance.getWindow().setAttributes(lp);
			instance.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			TextView loadingmsg = (TextView) instance
					.findViewById(R.id.id_tv_loadingmsg);
			if (loadingmsg != null) {
				loadingmsg.setText(message);
			}
			if (!instance.isShowing()) {
				instance.show();
			}
		} else if (!instance.isShowing()) {
			instance.show();
		}
	}

	public static void dismissLoading() {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
			// Cleared here and by onStop, so the next showLoading builds a new dialog and sets its
			// message.
			instance = null;
		}
	}
}
