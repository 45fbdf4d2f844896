/*
 * Displays the same-city service title and one button that opens Apply2MasterActivity; binding in
 * onCreate attaches that button's click.
 */
package com.talvedex.transit.activitys;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevan.base.BaseActivity;
import com.talvedex.transit.R;

public class UncertifiedActivity extends BaseActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_uncertified;
    }

    @Override protected void init() {
        setTitle(getString(R.string.samecity_service));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.uncertified_authentication_tv) public void onClick() {
        startActivity(new Intent(this, Apply2MasterActivity.class));
    }
}
