/*
 * Binds the round image view of one NewClassroomAdapter row: bind looks it up by id inside the row
 * view and casts it to the holder's field, and unbind clears that field again.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.cx.commonlib.RoundImageView;
import com.talvedex.transit.R;

public class NewClassroomActivity$NewClassroomAdapter$ViewHolder$$ViewBinder<T extends NewClassroomActivity.NewClassroomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newclassroom_iv, "field 'newclassroomIv'");
    target.newclassroomIv = finder.castView(view, R.id.newclassroom_iv, "field 'newclassroomIv'");
  }

  @Override public void unbind(T target) {
    target.newclassroomIv = null;
  }
}
