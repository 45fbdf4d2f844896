/*
 * Shows a bottom-anchored dialog with three linked wheels for picking a province, a city within it
 * and an area within that city, loaded from the city.json asset. show() builds the view, which
 * parses the asset into the shared provinces, citys and areas lists before wiring each wheel to
 * its adapter. The dialog listens to its own wheels: a finished scroll on the province wheel
 * refills cities and areas, and one on the city wheel refills areas. Every change records the
 * current names and enlarges the matching text. Confirm passes the three names joined by hyphens
 * to OnCallBack and is ignored while the isScrolling flag is set.
 */
package com.talvedex.transit.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cx.wheelview.AbstractWheelTextAdapter;
import com.cx.wheelview.OnWheelChangedListener;
import com.cx.wheelview.OnWheelScrollListener;
import com.cx.wheelview.WheelView;
import com.google.gson.Gson;
import com.talvedex.transit.R;
import com.talvedex.transit.adapters.ChoiceAreaAdapter;
import com.talvedex.transit.adapters.ChoiceCityAdapter;
import com.talvedex.transit.adapters.ChoiceProvinceAdapter;
import com.talvedex.transit.event.AreaEntity;
import com.talvedex.transit.event.CityEntity;
import com.talvedex.transit.event.CitysEntity;
import com.talvedex.transit.event.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

//省市区选择对话框
public class ChoiceCityDialog implements OnWheelChangedListener, OnWheelScrollListener {

	/**
	 * Receives the joined selection; when null, confirm only closes the dialog.
	 */
	private OnCallBack onCallBack;
	/**
	 * Recreated on every show() call, so each showing re-reads and re-parses the asset.
	 */
	private Dialog mdialog;
	private Context context;
	private WheelView provinceWheelView;
	private WheelView cityWheelView;
	private WheelView areaWheelView;
	private ChoiceProvinceAdapter provinceAdapter;
	private ChoiceCityAdapter cityAdapter;
	private ChoiceAreaAdapter areaAdapter;
	private List<ProvinceEntity> provinces;
	/**
	 * citys and areas are cleared and refilled in place when the selection above them settles; the
	 * city and area adapters are constructed over these same list objects.
	 */
	private List<CityEntity> citys;
	private List<AreaEntity> areas;
	/**
	 * Names of the current selection at each level, read back when confirm builds its result.
	 */
	private String province;
	private String city;
	private String area;

	/**
	 * Set by onChanged and onScrollingStarted, cleared by onScrollingFinished; while true, confirm
	 * does nothing, so no result is built from names a scroll is still changing.
	 */
	private boolean isScrolling;

	public ChoiceCityDialog(Context context, OnCallBack onCallBack) {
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
		// Outside taps don't dismiss the dialog; the close view and confirm do, as does the back
		// key.
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
	}

	private View getView() {
		// Reuses the time-picker layout, so the year, month and day wheel ids here hold province,
		// city and area.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_choice_time, null);
		TextView confirm_tv = (TextView) view.findViewById(R.id.choice_time_confirm_tv);
		View time_close_view = view.findViewById(R.id.choice_time_close_view);
		// initData must run before initWheelView, which builds the adapters over the lists
		// initData fills.
		initData();
		initWheelView(view);

		confirm_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A confirm tap during a scroll is dropped, not deferred; the user has to tap
				// again once the wheels settle.
				if (isScrolling) {
					return;
				}
				mdialog.cancel();
				if (onCallBack != null) {
					// Example: province X, city Y and area Z give the string "X-Y-Z".
					onCallBack.onConfirm(province + "-" + city + "-" + area);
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

	private void initData() {
		// Expects the JSON to hold a data list of provinces, each with its cities under getArea(),
		// each city with its areas under getArea(); only the first province's cities and the first
		// city's areas are loaded at start.
		String json = getJson();
		CitysEntity entity = new Gson().fromJson(json, CitysEntity.class);
		provinces = new ArrayList<>();
		citys = new ArrayList<>();
		areas = new ArrayList<>();
		provinces.addAll(entity.getData());
		// get(0) needs at least one province and one city; an empty list throws
		// IndexOutOfBoundsException.
		citys.addAll(provinces.get(0).getArea());
		areas.addAll(citys.get(0).getArea());
	}

	private void initWheelView(View view) {

		provinceAdapter = new ChoiceProvinceAdapter(context, provinces, 0, 20, 14);
		provinceWheelView = (WheelView) view.findViewById(R.id.choice_time_year_wheelview);
		provinceWheelView.setViewAdapter(provinceAdapter);
		provinceWheelView.addScrollingListener(this);
		provinceWheelView.addChangingListener(this);
		provinceWheelView.setVisibleItems(5);
		provinceWheelView.setCurrentItem(0);
		// The initial name is read from the adapter at index 0 rather than from the entity list.
		province = provinceAdapter.getItemText(provinceWheelView.getCurrentItem()).toString();

		cityAdapter = new ChoiceCityAdapter(context, citys, 0, 20, 14);
		cityWheelView = (WheelView) view.findViewById(R.id.choice_time_month_wheelview);
		cityWheelView.setViewAdapter(cityAdapter);
		cityWheelView.addScrollingListener(this);
		cityWheelView.addChangingListener(this);
		cityWheelView.setVisibleItems(5);
		cityWheelView.setCurrentItem(0);
		city = cityAdapter.getItemText(cityWheelView.getCurrentItem()).toString();

		areaAdapter = new ChoiceAreaAdapter(context, areas, 0, 20, 14);
		areaWheelView = (WheelView) view.findViewById(R.id.choice_time_day_wheelview);
		areaWheelView.setViewAdapter(areaAdapter);
		areaWheelView.addScrollingListener(this);
		areaWheelView.addChangingListener(this);
		areaWheelView.setVisibleItems(5);
		areaWheelView.setCurrentItem(0);
		area = areaAdapter.getItemText(areaWheelView.getCurrentItem()).toString();
	}

	/**
	 * WheelView 滚动 回调
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Any change counts as scrolling, so confirm stays blocked until onScrollingFinished
		// clears the flag.
		isScrolling = true;
		switch (wheel.getId()) {
		case R.id.choice_time_year_wheelview:
			// Only the name and text sizes change here; the dependent wheels are refilled once the
			// scroll finishes.
			province = provinceAdapter.getItemText(provinceWheelView.getCurrentItem()).toString();
			setTextviewSize(province, provinceAdapter);
			break;
		case R.id.choice_time_month_wheelview:
			city = cityAdapter.getItemText(cityWheelView.getCurrentItem()).toString();
			setTextviewSize(city, cityAdapter);
			break;
		case R.id.choice_time_day_wheelview:
			area = areaAdapter.getItemText(areaWheelView.getCurrentItem()).toString();
			setTextviewSize(area, areaAdapter);
			break;

		default:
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
			province = provinceAdapter.getItemText(provinceWheelView.getCurrentItem()).toString();
			setTextviewSize(province, provinceAdapter);
			// Cities are refilled from the settled province and the city wheel reset to 0 first,
			// because the area refill below reads citys at the city wheel's index.
			citys.clear();
			citys.addAll(provinces.get(provinceWheelView.getCurrentItem()).getArea());
			cityWheelView.setViewAdapter(cityAdapter);
			cityWheelView.setCurrentItem(0);
			// City and area names come straight from the first entries of the new lists.
			city = citys.get(0).getAreaName();

			areas.clear();
			areas.addAll(citys.get(cityWheelView.getCurrentItem()).getArea());
			areaWheelView.setViewAdapter(areaAdapter);
			areaWheelView.setCurrentItem(0);
			area = areas.get(0).getAreaName();
			break;
		case R.id.choice_time_month_wheelview:
			// Areas follow the settled city and reset to index 0; the province stays as it is.
			areas.clear();
			areas.addAll(citys.get(cityWheelView.getCurrentItem()).getArea());
			areaWheelView.setViewAdapter(areaAdapter);
			areaWheelView.setCurrentItem(0);
			area = areas.get(0).getAreaName();
			city = cityAdapter.getItemText(cityWheelView.getCurrentItem()).toString();
			break;
		case R.id.choice_time_day_wheelview:
			area = areaAdapter.getItemText(areaWheelView.getCurrentItem()).toString();
			setTextviewSize(area, areaAdapter);
			break;
		}
	}

	private void updateDayWheelView() {
		areas.clear();
		cityAdapter.getItemText(cityWheelView.getCurrentItem()).toString();
		areas.addAll(citys.get(cityWheelView.getCurrentItem()).getArea());
		areaWheelView.setViewAdapter(areaAdapter);
		area = areaAdapter.getItemText(areaWheelView.getCurrentItem()).toString();
		setTextviewSize(area, areaAdapter);
	}

	/**
	 * Compares the text of each view the adapter returns from getTestViews with the selected name,
	 * setting size 20 on matches and 14 on all others; several views with equal text all get the
	 * large size.
	 */
	public void setTextviewSize(String curriteItemText, AbstractWheelTextAdapter adapter) {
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
	 * Callback given the selection as province-city-area.
	 */
	public interface OnCallBack {
		void onConfirm(String cityString);
	}

	/**
	 * 获取json字符串
	 */
	private String getJson() {
		// Reads city.json from assets line by line and joins the lines with no separator; on
		// IOException the stack trace is printed and whatever was read so far is returned,
		// possibly an empty string.
		StringBuilder stringBuilder = new StringBuilder();
		try {
			AssetManager assetManager = context.getResources().getAssets();
			InputStream inputStream = assetManager.open("city.json");
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			bufferedReader.close();
			inputStreamReader.close();
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuilder.toString();
	}
}
