/*
 * A WebView from the smtt SDK preset for calls between page and app. init turns on JavaScript, DOM
 * storage, a database and geolocation, hides zoom controls and fits wide pages to the screen
 * width. Pages call a JsObject registered under the name "js", and most of its methods forward to
 * the JSInterface listener set by the host, doing nothing while that listener is null. Downloads
 * are handed as a VIEW intent to whatever app opens the URL.
 */
package com.cx.commonlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ZoomButtonsController;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Field;

public class MyWebView extends WebView{

    /**
     * Always this same instance, set in each constructor before init runs.
     */
    private WebView webView;

    public MyWebView(Context context) {
        super(context);
        webView=this;
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView=this;
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        webView=this;
        init();
    }


    /**
     * Hides zoom buttons: below Honeycomb by setting, through reflection, the
     * mZoomButtonsController field of the imported WebView class to a controller whose controls
     * are gone, otherwise through setDisplayZoomControls.
     */
    private void setZoomControlsGone(WebSettings webSetting, WebView view){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try {
                Field controllerField = WebView.class.getDeclaredField("mZoomButtonsController");
                controllerField.setAccessible(true);
                ZoomButtonsController zoomButtonsController = new ZoomButtonsController(view);
                zoomButtonsController.getZoomControls().setVisibility(View.GONE);
                try {
                    controllerField.set(view, zoomButtonsController);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            webSetting.setDisplayZoomControls(false);
        }
    }

    /**
     * Actions a page can trigger; page-side names live on JsObject and can differ, since pay_zfb
     * calls pay and back_servise calls back_index.
     */
    public interface JSInterface{
        void pay(String orderNumber);
        void back_confirm_order(String url);
        void ljrz();
        void ljyy(String masterId);
        void order_comment(String orderId);
        void jump_address();
        void back_index();
        void back_set();
        void isflag();
        void baocun();
        void zhuanfa(String advertJson);
        void phone(String phone);
        void back_gift();
    };

    /**
     * Null until setJsInterfaceListener runs; until then bridge calls are dropped.
     */
    private JSInterface jsInterface;

    public void setJsInterfaceListener(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    private void init(){

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.requestFocusFromTouch();
        setZoomControlsGone(webSettings, webView);
        // Wide viewport plus overview mode zooms a page out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // App-private directory named database, created if absent, used as the geolocation
        // database path.
        String dir = this.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        // Pages reach the bridge as window.js, for example js.pay_zfb(orderNumber).
        this.addJavascriptInterface(getJsObject(), "js");
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download URL opens in another app through ACTION_VIEW; if starting it
                // throws, the exception is printed and the download is dropped.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a new bridge on each call; init registers one of them.
     */
    @android.webkit.JavascriptInterface
    public JsObject getJsObject(){
        return new JsObject();
    }

    /**
     * Object exposed to page script; each forwarding method checks the listener for null first.
     */
    final class JsObject{

        /**
         * Called by pages as pay_zfb, reported to the listener as pay.
         */
        @android.webkit.JavascriptInterface
        public void pay_zfb(String orderNumber) {
            if(jsInterface!=null){
            jsInterface.pay(orderNumber);
            }
        }

        @android.webkit.JavascriptInterface
        public void back_confirm_order(String url){
            if(jsInterface!=null){
                jsInterface.back_confirm_order(url);
            }
        }


        /**
         * For pages that call back_confirm_order without an argument; the listener gets null as
         * the URL.
         */
        @android.webkit.JavascriptInterface
        public void back_confirm_order(){
            if(jsInterface!=null){
                jsInterface.back_confirm_order(null);
            }
        }

        @android.webkit.JavascriptInterface
        public void order_comment(String orderId){
            if(jsInterface!=null){
                jsInterface.order_comment(orderId);
            }
        }

        @android.webkit.JavascriptInterface
        public void ljrz(){
            if(jsInterface!=null){
                jsInterface.ljrz();
            }
        }


        @android.webkit.JavascriptInterface
        public void ljyy(String masterId){
            if(jsInterface!=null){
                jsInterface.ljyy(masterId);
            }
        }

        @android.webkit.JavascriptInterface
        public void jump_address(){
            if(jsInterface!=null){
                jsInterface.jump_address();
            }
        }

        @android.webkit.JavascriptInterface
        public void back_index(){
            if(jsInterface!=null){
                jsInterface.back_index();
            }
        }

        @android.webkit.JavascriptInterface
        public void back_set(){
            if(jsInterface!=null){
                jsInterface.back_set();
            }
        }


        @android.webkit.JavascriptInterface
        public void isflag(){
            if(jsInterface!=null){
                jsInterface.isflag();
            }
        }

        @android.webkit.JavascriptInterface
        public void baocun(){
            if(jsInterface!=null){
                jsInterface.baocun();
            }
        }


        /**
         * Reported to the listener as back_index.
         */
        @android.webkit.JavascriptInterface
        public void back_servise(){
            if(jsInterface!=null){
                jsInterface.back_index();
            }
        }

        @android.webkit.JavascriptInterface
        public void back_gift(){

        }


        @android.webkit.JavascriptInterface
        public void zhuanfa(String advertJson){
            if(jsInterface!=null){
                jsInterface.zhuanfa(advertJson);
            }

        }

        /**
         * Passes the page's string through unchanged.
         */
        @android.webkit.JavascriptInterface
        public void phone(String phone){
            if(jsInterface!=null){
                jsInterface.phone(phone);
            }

        }



    }
}
