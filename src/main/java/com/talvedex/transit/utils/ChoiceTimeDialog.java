/*
 * Shows a bottom-anchored dialog with year, month and day wheels and hands the chosen date to
 * OnCallBack as a hyphen-joined string. Years run from the current year up to 2049, months from 1
 * to 12, and getLastDay sizes the day list for the selected year and month. The dialog listens to
 * its own wheels: each change records the current text and enlarges it. A finished scroll on the
 * year or month wheel rebuilds the day list through updateDayWheelView. Confirm is ignored while
 * the isScrolling flag is set.
 */
package com.talvedex.transit.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cx.wheelview.OnWheelChangedListener;
import com.cx.wheelview.OnWheelScrollListener;
import com.cx.wheelview.WheelView;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.ChoiceTimeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//时间选择对话框
public class ChoiceTimeDialog implements OnWheelChangedListener, OnWheelScrollListener {

	/**
	 * Read only for the current year, which is captured when the dialog object is created.
	 */
	private Calendar calendar = Calendar.getInstance();
	private OnCallBack onCallBack;
	private Dialog mdialog;
	private Context context;
	private WheelView yearWheelView;
	private WheelView monthWheelView;
	private WheelView dayWheelView;
	private ChoiceTimeAdapter yearAdapter;
	private ChoiceTimeAdapter monthAdapter;
	private ChoiceTimeAdapter dayAdapter;
	/**
	 * Filled in place; the adapters are constructed over these same list objects, and later clears
	 * and refills act on those lists.
	 */
	private List<String> years;
	private List<String> months;
	private List<String> days;
	/**
	 * Selected values as displayed strings; year and month are parsed back to ints to size the day
	 * list.
	 */
	private String year;
	private String month;
	private String day;

	/**
	 * Set by onChanged and onScrollingStarted, cleared by onScrollingFinished; confirm does
	 * nothing while it is true.
	 */
	private boolean isScrolling;

	public ChoiceTimeDialog(Context context, OnCallBack onCallBack) {
		this.onCallBack = onCallBack;
		this.context = context;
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
		View view = LayoutInflater.from(context).inflate(R.layout.layout_choice_time, null);
		TextView confirm_tv = (TextView) view.findViewById(R.id.choice_time_confirm_tv);
		View time_close_view = view.findViewById(R.id.choice_time_close_view);
		initWheelView(view);

		confirm_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isScrolling) {
					return;
				}
				mdialog.cancel();
				if (onCallBack != null) {
					// Values are not zero-padded: year Y, month 3 and day 7 yield "Y-3-7".
					onCallBack.onConfirm(year + "-" + month + "-" + day);
				}
			}
		});
		time_close_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mdialog.cancel();
			}
		});

		return view;
	}

	private void initWheelView(View view) {

		// 设置年的WheelView
		years = new ArrayList<>();
		// getYearData stops before 2050, so the wheel lists the current year through 2049, with
		// the current year at index 0.
		years.addAll(getYearData(2050));
		yearAdapter = new ChoiceTimeAdapter(context, years, 0, 20, 14);
		yearWheelView = (WheelView) view.findViewById(R.id.choice_time_year_wheelview);
		yearWheelView.setViewAdapter(yearAdapter);
		// 监听
		yearWheelView.addScrollingListener(this);
		yearWheelView.addChangingListener(this);
		yearWheelView.setVisibleItems(5);
		// 当前年设置为0，也就是默认值
		yearWheelView.setCurrentItem(0);
		year = yearAdapter.getItemText(yearWheelView.getCurrentItem()).toString();

		// 设置月的WheelView
		months = new ArrayList<>();
		months.addAll(getMonthData());
		monthAdapter = new ChoiceTimeAdapter(context, months, 0, 20, 14);
		monthWheelView = (WheelView) view.findViewById(R.id.choice_time_month_wheelview);
		monthWheelView.setViewAdapter(monthAdapter);
		monthWheelView.addScrollingListener(this);
		monthWheelView.addChangingListener(this);
		monthWheelView.setVisibleItems(5);
		monthWheelView.setCurrentItem(0);
		month = monthAdapter.getItemText(monthWheelView.getCurrentItem()).toString();

		// 设置天的WheelView
		int caculateDays = getLastDay(Integer.valueOf(year), Integer.parseInt(month));
		// Month is "1" at this point, so the initial day list holds 31 entries.
		days = new ArrayList<>();
		days.addAll(getDayData(caculateDays));
		dayAdapter = new ChoiceTimeAdapter(context, days, 0, 20, 14);
		dayWheelView = (WheelView) view.findViewById(R.id.choice_time_day_wheelview);
		dayWheelView.setViewAdapter(dayAdapter);
		dayWheelView.addScrollingListener(this);
		dayWheelView.addChangingListener(this);
		dayWheelView.setVisibleItems(5);
		dayWheelView.setCurrentItem(0);
		day = dayAdapter.getItemText(dayWheelView.getCurrentItem()).toString();
	}

	/**
	 * WheelView 滚动 回调
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Any change blocks confirm until the scroll finishes; the day list is rebuilt only then.
		isScrolling = true;
		switch (wheel.getId()) {
		case R.id.choice_time_year_wheelview:
			year = yearAdapter.getItemText(yearWheelView.getCurrentItem()).toString();
			setTextviewSize(year, yearAdapter);
			break;
		case R.id.choice_time_month_wheelview:
			month = monthAdapter.getItemText(monthWheelView.getCurrentItem()).toString();
			setTextviewSize(month, monthAdapter);
			break;
		case R.id.choice_time_day_wheelview:
			day = dayAdapter.getItemText(dayWheelView.getCurrentItem()).toString();
			setTextviewSize(day, dayAdapter);
			break;
		}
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
		isScrolling = false;
		switch (wheel.getId()) {
		case R.id.choice_time_year_wheelview:
			year = yearAdapter.getItemText(yearWheelView.getCurrentItem()).toString();
			setTextviewSize(year, yearAdapter);

			// Months are always 1 to 12, so the refill restores the same twelve entries; the month
			// text is then read at the wheel's current index.
			months.clear();
			months.addAll(getMonthData());
			monthWheelView.setViewAdapter(monthAdapter);

			month = monthAdapter.getItemText(monthWheelView.getCurrentItem()).toString();
			setTextviewSize(month, monthAdapter);

			// A year change alters the day count only for February, giving 29 days in a leap year
			// and 28 otherwise.
			updateDayWheelView();
			break;
		case R.id.choice_time_month_wheelview:
			month = monthAdapter.getItemText(monthWheelView.getCurrentItem()).toString();
			setTextviewSize(month, monthAdapter);
			updateDayWheelView();
			break;
		case R.id.choice_time_day_wheelview:
			day = dayAdapter.getItemText(dayWheelView.getCurrentItem()).toString();
			setTextviewSize(day, dayAdapter);
			break;
		}
	}

	/**
	 * Rebuilds the day list for the selected year and month while the day wheel keeps its index.
	 * The empty-text check treats that index as past the new end, for example day 31 kept after
	 * moving to a 30-day month, and moves the selection to the last day.
	 */
	private void updateDayWheelView() {
		days.clear();
		String curMonth = monthAdapter.getItemText(monthWheelView.getCurrentItem()).toString();
		int dayCount = getLastDay(Integer.valueOf(year), Integer.parseInt(curMonth));
		days.addAll(getDayData(dayCount));
		dayWheelView.setViewAdapter(dayAdapter);
		day = dayAdapter.getItemText(dayWheelView.getCurrentItem()).toString();
		if (TextUtils.isEmpty(day)) {
			day = days.get(days.size() - 1);
			dayWheelView.setCurrentItem(days.size() - 1);
		}
		setTextviewSize(day, dayAdapter);
	}

	/**
	 * Same by-text sizing as the other pickers: size 20 for views whose text equals the selection,
	 * 14 for the rest.
	 */
	public void setTextviewSize(String curriteItemText, ChoiceTimeAdapter adapter) {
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
	 * Years from the calendar's current year up to maxYear - 1; the list is empty once the current
	 * year reaches maxYear.
	 */
	private ArrayList<String> getYearData(int maxYear) {
		final int startYear = calendar.get(Calendar.YEAR);
		ArrayList<String> list = new ArrayList<>();
		for (int i = startYear; i < maxYear; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	private ArrayList<String> getMonthData() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	/**
	 * Day numbers 1 through counts as strings; a count of 0 or less gives an empty list.
	 */
	private ArrayList<String> getDayData(int counts) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 1; i <= counts; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	/**
	 * 是否闰年
	 */
	private boolean isLeapYear(int year) {
		// A century year is leap only when divisible by 400; any other year is leap when divisible
		// by 4.
		return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
	}

	/**
	 * 获取某年某月有多少天
	 */
	private int getLastDay(int year, int month) {
		// Defaults to 30, which covers months 4, 6, 9 and 11 and any value outside 1 to 12;
		// February gives 29 or 28 depending on isLeapYear, and the seven long months give 31.
		int lastDay = 30;
		if (month == 2) {
			if (isLeapYear(year)) {
				lastDay = 29;
			} else {
				lastDay = 28;
			}
		} else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
			lastDay = 31;
		}
		return lastDay;
	}

	/**
	 * Callback given the date as year-month-day.
	 */
	public interface OnCallBack {
		void onConfirm(String timeData);
	}
}
