package com.talvedex.transit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import com.talvedex.transit.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** What the apps around this one do in the tests: the album answering a pick, WeChat, pictures shown. */
public class OtherApps {

    /** Opens the photo dialog, chooses the album (storage allowed) and answers with the file, as an album app does. */
    public static void pickPhoto(Activity activity, Runnable openDialog, File photo) {
        pickPhoto(activity, openDialog, Uri.fromFile(photo));
    }

    /** The same with the URI the album answers, such as one of its provider's. */
    public static void pickPhoto(Activity activity, Runnable openDialog, Uri photo) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDialog.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(activity).clearNextStartedActivities();
    }

    /** Installs a package under WeChat's name and signature (the SDK's own constant), so the SDK sends to it. */
    public static void installWeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The one request the app sent WeChat since the last look, as WeChat reads it from the intent (e.g. SendMessageToWX.Req::new). */
    public static <T> T sentToWeChat(Activity activity, Function<Bundle, T> request) {
        T sent = null;
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                assertNull("a second request to WeChat", sent);
                sent = request.apply(intent.getExtras());
            }
        }
        assertNotNull("nothing sent to WeChat", sent);
        return sent;
    }

    /** WeChat's answer to an authorisation request, delivered as the SDK delivers it. */
    public static void wechatAnswers(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    /** The width of the picture the view shows, 0 when none (the stand-in's pictures differ in width). */
    public static int pictureWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }
}
