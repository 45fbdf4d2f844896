/*
 * Shows WorkTypeBean names as wheel picker items, one per list entry, using the item_wheelview
 * layout.
 */
package com.talvedex.transit.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cx.wheelview.AbstractWheelTextAdapter;
import com.welvovio.network_library.bean.WorkTypeBean;
import com.talvedex.transit.R;

import java.util.List;

public class ChoiceWorkTypeAdapter extends AbstractWheelTextAdapter {
    private List<WorkTypeBean> mData;

    public ChoiceWorkTypeAdapter(Context context, List<WorkTypeBean> data, int currentItem, int textSize, int currentValue) {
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
        // The index must be from 0 to mData.size() - 1. Any other index makes List.get throw
        // IndexOutOfBoundsException.
        return mData.get(i).getName();
    }
}
