/*
 * Shows the string from the intent_key_url extra in a web view; whatever the key's name suggests,
 * the extra is loaded as HTML content, not fetched as an address.
 */
package com.talvedex.transit.activitys;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.MyWebView;
import com.prirevan.base.BaseActivity;
import com.talvedex.transit.R;

public class RuleActivity extends BaseActivity{

    @Bind(R.id.webview)
    MyWebView webview;

    @Override
    protected void init() {
        String url = getIntent().getStringExtra("intent_key_url");
        webview.loadDataWithBaseURL(null,url, "text/html", "UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
