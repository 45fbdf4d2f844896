/*
 * Shows a bottom-anchored dialog with one wheel over a caller-supplied list of WorkTypeBean and
 * returns the selected bean through OnCallBack. getView binds the wheel to a ChoiceWorkTypeAdapter
 * over that list, starts at index 0 and registers the dialog as the wheel's change and scroll
 * listener. Each change moves selectionEntity to the bean at the wheel's current index. Confirm
 * therefore hands back the list element itself rather than its text.
 */
package com.talvedex.transit.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cx.wheelview.OnWheelChangedListener;
import com.cx.wheelview.OnWheelScrollListener;
import com.cx.wheelview.WheelView;
import com.welvovio.network_library.bean.WorkTypeBean;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.ChoiceWorkTypeAdapter;

import java.util.ArrayList;
import java.util.List;

//工种选择对话框
public class ChoiceWorkTypeDialog implements OnWheelChangedListener, OnWheelScrollListener {

	private OnCallBack onCallBack;
	private Dialog mdialog;
	private Context context;

	private boolean isScrolling;
	private WheelView wheelView;
	private ChoiceWorkTypeAdapter mAdapter;
	/**
	 * Must hold at least one entry, because getView reads element 0 as the default selection.
	 */
	private List<WorkTypeBean> mData;
	/**
	 * Tracks the bean at the wheel's current index; it starts as the first element.
	 */
	private WorkTypeBean selectionEntity;

	public ChoiceWorkTypeDialog(Context context, List<WorkTypeBean> data, OnCallBack onCallBack) {
		this.onCallBack = onCallBack;
		this.context = context;
		this.mData = data;
	}

	public void show() {
		mdialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		mdialog.setContentView(getView());
		Window window = mdialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
	}

	private View getView() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_choice_worktype, null);
		TextView confirm_tv = (TextView) view.findViewById(R.id.choice_worktype_confirm_tv);
		View close_view = view.findViewById(R.id.choice_worktype_close_view);
		wheelView = (WheelView) view.findViewById(R.id.choice_worktype_wheelview);
		mAdapter = new ChoiceWorkTypeAdapter(context, mData, 0, 16, 12);
		wheelView.setVisibleItems(5);
		wheelView.setViewAdapter(mAdapter);
		wheelView.setCurrentItem(0);
		wheelView.addChangingListener(ChoiceWorkTypeDialog.this);
		wheelView.addScrollingListener(ChoiceWorkTypeDialog.this);
		selectionEntity = mData.get(0);
		confirm_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blocked between onScrollingStarted and the next onChanged, which clears the
				// flag.
				if (isScrolling) {
					return;
				}
				mdialog.cancel();
				if (onCallBack != null) {
					onCallBack.onConfirm(selectionEntity);
				}
			}
		});
		close_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mdialog.cancel();
			}
		});

		return view;
	}

	/**
	 * Sizes views by text: 20 for views whose text matches the selection, 14 otherwise. The
	 * callers cast getItemText to String, so that cast fails if the adapter returns any other
	 * CharSequence.
	 */
	public void setTextviewSize(String curriteItemText, ChoiceWorkTypeAdapter adapter) {
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		String currentText;
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			currentText = textvew.getText().toString();
			if (curriteItemText.equals(currentText)) {
				textvew.setTextSize(20);
			} else {
				textvew.setTextSize(14);
			}
		}
	}

	/**
	 * WheelView 滚动 回调
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Clearing the flag here re-enables confirm once the current item has changed.
		isScrolling = false;
		setTextviewSize((String) mAdapter.getItemText(wheelView.getCurrentItem()), mAdapter);
		// The lookup is by index, so selectionEntity stays aligned with the adapter, which was
		// built from the same list.
		selectionEntity = mData.get(wheelView.getCurrentItem());
	}

	/**
	 * WheelView 开始滚动 回调
	 */
	@Override
	public void onScrollingStarted(WheelView wheel) {
		isScrolling = true;
	}

	/**
	 * WheelView 滚动完成 回调
	 */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Only restyles the views; onChanged has already recorded the selection.
		setTextviewSize((String) mAdapter.getItemText(wheelView.getCurrentItem()), mAdapter);
	}

	/**
	 * Callback receiving the selected bean.
	 */
	public interface OnCallBack {
		void onConfirm(WorkTypeBean typeBean);
	}

}
