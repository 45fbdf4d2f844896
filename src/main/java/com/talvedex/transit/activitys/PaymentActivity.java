/*
 * Gives the base activity layout id 0 and calls the inherited reLoad from init.
 */
package com.talvedex.transit.activitys;

import com.prirevan.base.BaseActivity;

public class PaymentActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        reLoad();
    }
}
