package com.talvedex.transit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the apps around this one do in the tests: the album answering a pick, WeChat's SDK, pictures shown. */
public class OtherApps {

    /** Opens the photo dialog, chooses the album (storage allowed) and answers with the file, as an album app does. */
    public static void pickPhoto(Activity activity, Runnable openDialog, File photo) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openDialog.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(activity).clearNextStartedActivities();
    }

    /** The requests the app handed to WeChat's SDK: with no WeChat app here, the SDK logs each as failed. */
    public static long wechatRequests() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(item -> item.msg.startsWith("sendReq failed")).count();
    }

    /** The width of the picture the view shows, 0 when none (the stand-in's pictures differ in width). */
    public static int pictureWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }
}
