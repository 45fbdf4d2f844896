/*
 * Supplies names to a wheel picker, one wheel item per CityEntity, read through getAreaName. Each
 * item uses the item_wheelview layout.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cx.wheelview.AbstractWheelTextAdapter;
import com.talvedex.transit.R;
import com.talvedex.transit.event.CityEntity;

import java.util.List;

public class ChoiceCityAdapter extends AbstractWheelTextAdapter {
    private List<CityEntity> mData;

    public ChoiceCityAdapter(Context context, List<CityEntity> data, int currentItem, int textSize, int currentValue) {
        super(context, R.layout.item_wheelview, 0, currentItem, textSize, currentValue);
        this.mData = data;
        // Tells the base class which view inside item_wheelview receives each item's text.
        setItemTextResource(R.id.wheel_name_tv);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public CharSequence getItemText(int i) {
        // An index at or past the end gives an empty string. With 5 cities, index 5 or 6 returns
        // empty.
        if (mData.size() > i) {
            return mData.get(i).getAreaName();
        }
        return "";
    }
}
