package com.cx.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds the rows of a WheelView from a layout resource and a text per index. The item at
 * currentItem gets maxTextSize, the others minTextSize (sp). Every TextView it has filled is kept
 * in getTestViews(), so callers can restyle the shown rows.
 */
public abstract class AbstractWheelTextAdapter {
    private Context context;
    private int itemResource;
    private int itemTextResource;
    private int currentItem;
    private int maxTextSize;
    private int minTextSize;
    private ArrayList<View> textViews = new ArrayList<>();

    /**
     * @param itemResource     layout of one row
     * @param itemTextResource id of the TextView in that layout; 0 when the row itself is the TextView
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    /**
     * Returns the row for index, reusing cachedView when given, or null when index is out of range.
     */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView != null ? cachedView : LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView textView = getTextView(view);
        textView.setText(getItemText(index));
        textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        return view;
    }

    /**
     * A blank row, for the places above the first and below the last item.
     */
    View getEmptyItem(View cachedView, ViewGroup parent) {
        View view = cachedView != null ? cachedView : LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView textView = getTextView(view);
        textView.setText("");
        textView.setTextSize(minTextSize);
        return view;
    }

    /**
     * The TextViews of the rows built so far.
     */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    private TextView getTextView(View view) {
        TextView textView = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        if (!textViews.contains(textView)) {
            textViews.add(textView);
        }
        return textView;
    }
}
