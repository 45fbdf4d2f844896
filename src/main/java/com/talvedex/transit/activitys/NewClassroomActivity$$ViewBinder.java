/*
 * Binds NewClassroomActivity's two view fields. bind looks up the pull-to-refresh scroll view and
 * the swipe menu list by id under source and casts each one to its field type. unbind sets both
 * fields back to null so the activity stops holding the views.
 */
package com.talvedex.transit.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.cisetech.swipemenudemo.pulltorefresh.library.PullToRefreshScrollView;
import com.cisetech.swipemenudemo.swipemenu.library.SwipeMenuListView;
import com.talvedex.transit.R;

public class NewClassroomActivity$$ViewBinder<T extends NewClassroomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without this view stops binding here.
    view = finder.findRequiredView(source, R.id.newclassroom_pulltorefreshscrollview, "field 'newclassroom_Pulltorefreshscrollview'");
    target.newclassroom_Pulltorefreshscrollview = finder.castView(view, R.id.newclassroom_pulltorefreshscrollview, "field 'newclassroom_Pulltorefreshscrollview'");
    view = finder.findRequiredView(source, R.id.newclassroom_listview, "field 'newclassroomListview'");
    target.newclassroomListview = finder.castView(view, R.id.newclassroom_listview, "field 'newclassroomListview'");
  }

  @Override public void unbind(T target) {
    target.newclassroom_Pulltorefreshscrollview = null;
    target.newclassroomListview = null;
  }
}
