/*
 * Shows a web page in a TBS-based MyWebView whose URL and toolbar options come from intent extras,
 * and reacts to calls from the page through MyWebView.JSInterface. The static starters put the
 * extras; onCreate and onNewIntent hand the intent to setTitle(Intent), which stores payType,
 * rightUrl and shareType in fields and loads the URL. Page callbacks load another URL, open
 * another activity or finish this one. The pay callback starts PayActivity for a result, and
 * onActivityResult turns that result into the next step according to payType. The toolbar's right
 * button opens a ForwardDialog whose two choices send rightUrl to WeChat as a link or as an image
 * fetched beforehand.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cx.commonlib.APIWebviewTBS;
import com.cx.commonlib.MyWebView;
import com.cx.commonlib.ScreenUtil;
import com.githang.statusbar.StatusBarCompat;
import com.prirevan.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talvedex.transit.R;
import com.talvedex.transit.utils.ForwardDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

public class WebViewActivity extends BaseActivity implements MyWebView.JSInterface, View.OnClickListener, ForwardDialog.OnCallBack {


    @Bind(R.id.webview)
    MyWebView webview;
    @Bind(R.id.webviewactivity_line)
    View webviewactivityLine;
    /**
     * Created lazily on the first right-button click and reused afterwards.
     */
    private ForwardDialog mForwardDialog;
    /**
     * Session token from SharedPreferencesUtil, read in init and appended after tokenKey in the
     * address page URL.
     */
    private String token;
    private final String tokenKey = "token=";
    /**
     * Used two ways: it is the link to share when shareType is 1, and otherwise the URL of the
     * image that createBitmap loads and shares as a picture.
     */
    private String rightUrl;
    /**
     * 1 means share rightUrl as a web page; any other value, including the default 0, means share
     * it as an image.
     */
    private int shareType;
    private IWXAPI wxApi;
    /**
     * Set only by createBitmap's ready callback and read by forward when sharing an image.
     */
    private Bitmap bitmap;
    /**
     * Read from the intent_key_paytype extra, which none of the starters here put, so it stays 0
     * unless the launching intent carries it; it decides what onActivityResult does after payment.
     */
    private int payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getInstance(this).getToken();
        webview.setJsInterfaceListener(this);
        toolbarBack.setOnClickListener(this);
        toolbarRight.setOnClickListener(this);
        // The dialog stays up until the chrome client below reports progress 100.
        showProgressDialog();
        APIWebviewTBS.getAPIWebview().initTBSActivity(this);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // This calls the Activity setTitle(CharSequence) overload with the page's
                    // title, not the private setTitle(Intent).
                    WebViewActivity.this.setTitle(title);
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (newProgress == 100) {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * setTitle(Intent) treats a colour of 0 as no colour, so a fully transparent value also keeps
     * the default toolbar style.
     */
    public static void startWebViewActivity(String url, int titleColor, Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("intent_key_url", url);
        intent.putExtra("intent_key_title_color", titleColor);
        context.startActivity(intent);
    }

    /**
     * The extra keys must match the spellings read in setTitle(Intent), including
     * intnet_key_title_right.
     */
    public static void startWebViewActivity(String url, String rightUrl,
                                            String title, int shareType, Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("intent_key_url", url);
        intent.putExtra("intent_key_righturl", rightUrl);
        intent.putExtra("intnet_key_title_right", title);
        intent.putExtra("intent_key_sharetype", shareType);
        context.startActivity(intent);
    }

    public static void startWebViewActivity(String url, Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("intent_key_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Clears the cache, including disk files, before setTitle loads the first URL.
        webview.clearCache(true);
        setTitle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Overwrites the stored extras from the new intent, so any value it lacks falls back to
        // its default; for example, shareType returns to 0.
        setTitle(intent);
    }

    @Override
    public void back_index() {
        closeAllactivity(HomePagerActivity.class);
    }

    /**
     * Reads every extra into fields, shows the right toolbar button only when a title was given,
     * and applies the colour theme before loading the URL.
     */
    private void setTitle(Intent intent) {
        String url = intent.getStringExtra("intent_key_url");
        payType = intent.getIntExtra("intent_key_paytype", 0);
        rightUrl = intent.getStringExtra("intent_key_righturl");
        shareType = intent.getIntExtra("intent_key_sharetype", 0);
        String title = intent.getStringExtra("intnet_key_title_right");
        int color = intent.getIntExtra("intent_key_title_color", 0);
        if (!TextUtils.isEmpty(title)) {
            toolbarRight.setText(title);
            toolbarRight.setVisibility(View.VISIBLE);
        } else {
            toolbarRight.setVisibility(View.GONE);
        }
        // A non-zero colour hides the divider line and turns the back icon and texts white so they
        // contrast with the coloured toolbar and status bar.
        if (color != 0) {
            webviewactivityLine.setVisibility(View.GONE);
            iv_back.setImageResource(R.mipmap.back_white);
            toolbarTitle.setTextColor(Color.WHITE);
            toolbarRight.setTextColor(Color.WHITE);
            toolbar.setBackgroundColor(color);
            StatusBarCompat.setStatusBarColor(getWindow(), color, false);
        }
        webview.loadUrl(url);
    }

    private void setTitleMargin(int type) {
        // Type 0 removes the top margin, and any other type gives the web view a 23 dp top margin;
        // jump_address uses this while the toolbar is hidden.
        int margin = ScreenUtil.dipToPx(this, 23);
        if(type == 0) {
            margin = 0;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, margin, 0, 0);
        webview.setLayoutParams(layoutParams);
        // Runs on every call, so both branches end with a white status bar.
        StatusBarCompat.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history while there is one and consumes the key; only when there is
        // no history does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            // The cache mode stays on the settings, so after the first back step every later load
            // in this web view also skips the cache.
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes the same history step as the back key but finishes the activity when there is no page
     * to return to; the toolbar back button and back_confirm_order use it.
     */
    private void canGoBack() {
        if (webview.canGoBack()) {
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that pay() uses for PayActivity.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The returned URL is loaded as it is unless payType is 1 or 2.
                String ordernumber = data.getStringExtra("intent_key_url");
                switch (payType) {
                    case 1:
                        // For example, a returned 'a.html?id=7' becomes 'a.html?id=7&tf_type=1'.
                        ordernumber += "&tf_type=1";
                        break;
                    case 2:
                        // Leaves the web page: it shows the success screen with type 2 and
                        // finishes without loading anything.
                        Intent intent = new Intent(this, ReleaseSuccessActivity.class);
                        intent.putExtra("intent_key_type", 2);
                        startActivity(intent);
                        finish();
                        return;
                }
                webview.loadUrl(ordernumber);
            }
        }
    }

    @Override
    public void zhuanfa(String content) {

    }

    @Override
    public void baocun() {

    }

    @Override
    public void pay(String ordernumber) {
        // The result comes back to onActivityResult under request code 100.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("intent_key_ordernumber", ordernumber);
        startActivityForResult(intent, 100);
    }

    @Override
    public void back_confirm_order(final String url) {
        // The view changes are posted with runOnUiThread so they run on the main thread whatever
        // thread makes this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setToolBarVisible(true);
                // Restores the toolbar and removes the top margin set by jump_address; an empty
                // URL means step back in history or finish.
                setTitleMargin(0);
                if (TextUtils.isEmpty(url)) {
                    canGoBack();
                } else {
                    webview.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void back_gift() {

    }

    @Override
    public void order_comment(String orderid) {
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("intent_key_orderid", orderid);
        startActivity(intent);
        // Finishes after starting the next screen, so this page leaves the back stack; ljyy does
        // the same.
        finish();
    }

    @Override
    public void ljrz() {
        startActivity(new Intent(this, Apply2MasterActivity.class));
    }

    @Override
    public void ljyy(String masterid) {
        Intent intent = new Intent(this, ReleaseWorkOrderActivity.class);
        intent.putExtra("itnent_key_masterid", masterid);
        startActivity(intent);
        finish();
    }

    @Override
    public void jump_address() {
        // Built at call time from the token read in init; the page is then shown with the toolbar
        // hidden and a 23 dp top margin.
        final String url = "https://bus.example/bus/html/my_adress.html?" + tokenKey + token;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setToolBarVisible(false);
                setTitleMargin(1);
                webview.loadUrl(url);
            }
        });
    }

    @Override
    public void back_set() {
        // finish() only schedules the close, so starting SetUpActivity afterwards still works and
        // replaces this page.
        finish();
        startActivity(new Intent(this, SetUpActivity.class));
    }


    @Override
    public void isflag() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void phone(String tel) {
        // Null or empty numbers are ignored.
        if (TextUtils.isEmpty(tel))
            return;
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                canGoBack();
                break;
            case R.id.toolbar_right:
                if (mForwardDialog == null) {
                    // This activity is the dialog's callback for onWX and onCircleoffriends.
                    mForwardDialog = new ForwardDialog(this, this);
                }
                // A web page share needs only rightUrl, so the dialog opens at once; an image
                // share opens it only after createBitmap has the bitmap.
                if (shareType == 1) {
                    mForwardDialog.show(0);
                } else {
                    createBitmap();
                }
                break;
        }
    }

    @Override
    public void onWX(int position) {
        // The session scene sends to a chat; the position argument is not used.
        forward(SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void onCircleoffriends(int position) {
        // The timeline scene posts to WeChat Moments.
        forward(SendMessageToWX.Req.WXSceneTimeline);
    }

    private void createBitmap() {
        // Loads rightUrl through Glide as a Bitmap and caches the decoded result on disk; the
        // dialog appears only from the ready callback, after a successful load.
        Glide.with(this).load(rightUrl).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bitmap = resource;
                mForwardDialog.show(0);
            }
        });
    }

    private void forward(int scene) {
        // Builds either a link message or an image message for the scene chosen by onWX or
        // onCircleoffriends.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage wxMediaMessage;
        if (shareType == 1) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = rightUrl;
            wxMediaMessage = new WXMediaMessage(webpage);
            wxMediaMessage.title = "指尖公交";
            wxMediaMessage.description = "下载地址";
            // The transaction tag is 'webpage' plus the current milliseconds, so each link share
            // gets its own tag, while every image share uses 'img'.
            req.transaction = "webpage" + String.valueOf(System.currentTimeMillis());
        } else {
            //分享图片时直接传递bitmap
            WXImageObject image = new WXImageObject(bitmap);
            wxMediaMessage = new WXMediaMessage(image);
            req.transaction = "img";
        }
        req.message = wxMediaMessage;
        req.scene = scene;
        // The API object is created and registered with the app id on the first share and reused
        // after that.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        wxApi.sendReq(req);
    }
}
