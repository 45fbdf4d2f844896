package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;

/**
 * Web page screen for goods pages (gift detail, integral mall); works as WebViewActivity.
 */
public class GoodsWebviewActivity extends WebViewActivity {

    public static void startGoodsWebviewActivity(String url, Context context) {
        Intent intent = new Intent(context, GoodsWebviewActivity.class);
        intent.putExtra("intent_key_url", url);
        context.startActivity(intent);
    }
}
