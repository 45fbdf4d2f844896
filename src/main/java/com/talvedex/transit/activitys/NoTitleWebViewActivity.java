/*
 * Shows a web page without the toolbar and carries out the actions the page asks for through the
 * MyWebView JS interface. onCreate binds the web view and loads the URL from the launching intent.
 * onNewIntent loads the URL of a later intent into the same instance, and the page-finished
 * callback copies the page title and closes the progress dialog. Page actions open other screens,
 * dial a number, start a payment for a result, or share an ad. zhuanfa stores the ad parsed from
 * JSON and shows the forward dialog, whose choices report the share to the server and send it to
 * WeChat.
 */
package com.talvedex.transit.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.APIWebviewTBS;
import com.cx.commonlib.MyWebView;
import com.cx.commonlib.ScreenUtil;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.prirevan.base.BaseActivity;
import com.welvovio.network_library.GsonCallBack;
import com.welvovio.network_library.HttpServer;
import com.welvovio.network_library.request.AdShareFabulousReq;
import com.welvovio.network_library.respons.FabulousResp;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talvedex.transit.R;
import com.talvedex.transit.entitys.ADEntity;
import com.talvedex.transit.utils.ForwardDialog;
import com.talvedex.transit.utils.SharedPreferencesUtil;

public class NoTitleWebViewActivity extends BaseActivity implements MyWebView.JSInterface, ForwardDialog.OnCallBack {

    @Bind(R.id.webview)
    MyWebView webview;

    private ForwardDialog mForwardDialog;
    private ADEntity mAdEntity;
    private String token;
    private IWXAPI wxApi;
    private final String tokenKey = "token=";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getInstance(this).getToken();
        webview.setJsInterfaceListener(this);
        // The WeChat API object is created and registered in init and reused by every forward
        // call.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        APIWebviewTBS.getAPIWebview().initTBSActivity(this);
        // When a page finishes loading, its title replaces the screen title unless it is empty,
        // and the progress dialog, such as the one onNewIntent shows, is closed.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * 跳转无标题的WebView界面
     * @param url
     * @param context
     */
    public static void startNoTitleWebViewActivity(String url, Context context) {
        Intent intent = new Intent(context, NoTitleWebViewActivity.class);
        intent.putExtra("intent_key_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Loads the page from the intent that started the activity; later intents arrive through
        // onNewIntent.
        initTitle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showProgressDialog();
        initTitle(intent);
    }

    /**
     * 初始化标题
     * @param intent
     */
    private void initTitle(Intent intent) {
        setToolBarVisible(false);

        // With the toolbar hidden, the web view gets full width and height plus a 23 dp top
        // margin; this runs again for every new intent.
        int topMargin = ScreenUtil.dipToPx(this, 23);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, topMargin, 0, 0);
        webview.setLayoutParams(layoutParams);

        StatusBarCompat.setStatusBarColor(getWindow(), Color.WHITE, true);

        String url = intent.getStringExtra("intent_key_url");
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当按下返回键，并且webview能返回时，表示不需要结束Activity
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            // 加载新URL时，不使用缓存
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // WebView的返回
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理js的返回，回到上一界面
     * @param url 待重新jump的url
     */
    private void canGoBack(final String url) {
        // Posts to the UI thread so setResult and finish run there, whatever thread the page
        // callback arrives on; an empty url finishes without setting a result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_key_url", url);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    public void back_index() {
        closeAllactivity(HomePagerActivity.class);
    }

    @Override
    public void back_gift() {

    }

    @Override
    public void back_confirm_order(String url) {
        canGoBack(url);
    }

    @Override
    public void pay(String orderNumber) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("intent_key_ordernumber", orderNumber);
        // Request code 100 marks the PayActivity result, which on success carries a page URL under
        // intent_key_url.
        startActivityForResult(intent, 100);
    }

    @Override
    public void back_set() {
        // The web screen finishes before the settings screen starts, so backing out of settings
        // does not return here.
        finish();
        startActivity(new Intent(this, SetUpActivity.class));
    }

    @Override
    public void order_comment(String url) {
    }

    @Override
    public void jump_address() {

    }

    @Override
    public void baocun() {

    }

    @Override
    public void ljrz() {
        startActivity(new Intent(this, Apply2MasterActivity.class));
    }

    @Override
    public void isflag() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(NoTitleWebViewActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void zhuanfa(String param) {
        // The parsed ad is kept for the share callbacks: forward and shareFabulous both read
        // mAdEntity.getData(), so they rely on zhuanfa having run first.
        mAdEntity = new Gson().fromJson(param, ADEntity.class);
        // The dialog is built once and reused for later shares.
        if (mForwardDialog == null) {
            mForwardDialog = new ForwardDialog(this, this);
        }
        mForwardDialog.show(0);
    }

    @Override
    public void ljyy(String url) {
        startActivity(new Intent(this, Apply2MasterActivity.class));
    }

    @Override
    public void phone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; NEW_TASK lets it start as
        // its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onWX(int position) {
        // The server report is sent asynchronously and forward runs right away, so the WeChat
        // share goes out whatever the report's outcome.
        shareFabulous();
        forward(SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void onCircleoffriends(int position) {
        shareFabulous();
        forward(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 转发微信
     * @param scene 分享到0 朋友 1 朋友圈
     */
    private void forward(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is a fixed page with the ad id appended as a query parameter; the title
        // and description come from the same ad.
        webpage.webpageUrl = "http://app.example/bus/html/advert_share.html?" + "id=" + mAdEntity.getData().getId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mAdEntity.getData().getTitle();
        msg.description = mAdEntity.getData().getContent();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp suffix gives each request its own transaction string.
        req.transaction = "webpage" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    private void shareFabulous() {
        showProgressDialog();
        AdShareFabulousReq req = new AdShareFabulousReq();
        req.setToken(token);
        req.setId(mAdEntity.getData().getId());
        req.setType(2);
        new HttpServer(this).adShareFabulous(req, new GsonCallBack<FabulousResp>() {
            @Override
            public void onSuccess(FabulousResp fabulousResp) {
                // Success is handed to the base class's httpOnSuccess; failure only closes the
                // progress dialog and shows no message.
                httpOnSuccess(fabulousResp);
            }

            @Override
            public void onFailure(HttpInfo failureInfo) {
                dismissProgressDialog();
            }
        });
    }
}
