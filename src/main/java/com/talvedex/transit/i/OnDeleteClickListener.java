/*
 * Callback interface reporting a delete click with the position of the clicked item.
 */
package com.talvedex.transit.i;

public interface OnDeleteClickListener {
	void onDeleteClick(int position);
}
