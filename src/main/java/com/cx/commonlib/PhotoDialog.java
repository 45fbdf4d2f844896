/*
 * Shows a bottom sheet offering a camera photo or an album pick, reported through OnCallBack. show
 * builds a new full-width dialog pinned to the bottom of the window with content from getView.
 * Both choices cancel the dialog before calling back, while the cancel text and the close view
 * only cancel it.
 */
package com.cx.commonlib;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class PhotoDialog {
	private Context context;
	private Dialog mdialog;
	private OnCallBack onCallBack;
	TextView textCancle;

	public interface OnCallBack {
		public void onPhoto();

		public void onAlbum();
	}

	public PhotoDialog(Context context, OnCallBack onCallBack) {
		this.onCallBack = onCallBack;
		this.context = context;
	}

	public void show() {
		mdialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		mdialog.setContentView(getView());
		Window window = mdialog.getWindow();
		// Anchors the window to the bottom edge and stretches it to full width, with height
		// fitting the content; applied after setContentView and before show.
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		// Outside taps don't close it; the buttons do, and back still can.
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
	}

	private View getView() {
		View view = LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null);
		TextView albumText = (TextView) view.findViewById(R.id.text_album);
		TextView photoText = (TextView) view.findViewById(R.id.text_photo);
		TextView textCancle=(TextView)view.findViewById(R.id.text_cancle);
		View viewDismiss=view.findViewById(R.id.photodialog_close);
		albumText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// show sets mdialog before building this view, so it is set by the time a click
				// arrives.
				mdialog.cancel();
				if (onCallBack != null) {
					onCallBack.onAlbum();
				}
			}
		});
		
		photoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdialog.cancel();
				if (onCallBack != null) {
					onCallBack.onPhoto();
				}
			}
		});


		// Cancel text and close view dismiss without any callback, so the caller is not told.
		textCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdialog.cancel();
			}
		});
		viewDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mdialog.cancel();
			}
		});
		return view;
		
	}

}
