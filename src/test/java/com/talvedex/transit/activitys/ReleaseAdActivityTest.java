/*
 * Tests ReleaseAdActivity: the prices and hint it loads, its two-slide banner with index dots, the
 * toolbar's search link, the submit checks in form order, and the pay page started for the new
 * order. The cover image comes from the album or the camera and is uploaded before submitting. The
 * asserts on /uploads/1.jpg and order T10001 expect these to be the first upload and order made in
 * each test. bannerCarouselEndsWithTheScreen checks that destroying the screen leaves nothing
 * scheduled on the main looper.
 */
package com.talvedex.transit.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.server.AdApi;
import standin.server.State;
import standin.server.User;

import static com.talvedex.transit.OtherApps.pickPhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: releasing an advert: prices, banner, validation, the cover from the album, the pay page. */
public class ReleaseAdActivityTest extends AppHarness {

    @Test
    public void releasedAdvertGoesToPayPage() throws Exception {
        User user = signedIn("13800000002");
        ReleaseAdActivity activity = start(ReleaseAdActivity.class);
        EditText count = activity.findViewById(R.id.releasead_adnumber_edit);
        RadioButton button100 = activity.findViewById(R.id.releasead_100_rbtn);
        // The hint appears once the prices have loaded; at 0.5 per advert, 50 adverts cost 25 and
        // 200 cost 100, as the button labels show.
        waitFor(() -> "其他条数(一条0.5元钱计算）".equals(String.valueOf(count.getHint())));
        assertEquals("50条\n（25元）", ((RadioButton) activity.findViewById(R.id.releasead_50_rbtn)).getText().toString());
        assertEquals("200条\n（100元）", ((RadioButton) activity.findViewById(R.id.releasead_200_rbtn)).getText().toString());
        LinearLayout dots = activity.findViewById(R.id.releasead_pager_index_layout);
        // Two dots means the banner loaded two slides, one dot for each.
        waitFor(() -> dots.getChildCount() == 2);
        // After 100 ms the first dot is drawn as selected (ov_ffffff) and the second as unselected
        // (ov_d2d2d2).
        advance(100);
        assertEquals(R.drawable.ov_ffffff, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ov_d2d2d2, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.toolbar_right).performClick();
        assertEquals("https://transit.example/bus/html/search_guanggao_put.html?token=" + user.token,
                waitForStarted(activity).getStringExtra("intent_key_url"));

        // the checks in the form's order, filled one by one
        View submit = activity.findViewById(R.id.releasead_submit_btn);
        submit.performClick();
        waitForToast("请输入您的广告词");
        ((EditText) activity.findViewById(R.id.releasead_admessage_edit)).setText("开业大酬宾");
        submit.performClick();
        waitForToast("请选择或输入条数");
        // The radio button writes its count into the field, and typing another count unchecks it,
        // so the field's value is what gets ordered.
        button100.performClick();
        assertEquals("100", count.getText().toString());
        assertTrue(button100.isChecked());
        count.setText("30");
        assertFalse(button100.isChecked());
        advance(10); // ButterKnife takes one click per frame
        submit.performClick();
        waitForToast("请选择封面图");

        // the cover from the album: the picker answers a file URI, which is uploaded
        File photo = File.createTempFile("cover", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // pickPhoto clicks the cover view and answers the picker with this file; its three bytes
        // are checked on the upload at the end.
        pickPhoto(activity, activity.findViewById(R.id.releasead_iv)::performClick, photo);
        // until the upload answers, submitting still asks for the cover
        waitFor(() -> {
            // Every check of the condition submits again, until the toast moves past the cover
            // check to the description check.
            submit.performClick();
            return "请输入描述".equals(ShadowToast.getTextOfLatestToast());
        });
        advance(10);
        ((EditText) activity.findViewById(R.id.releasead_describe_edit)).setText("全场八折");
        submit.performClick();
        waitForToast("请输入详细内容");
        ((EditText) activity.findViewById(R.id.releasead_detailed_content_edit)).setText("本周六开业，全场八折。");
        // Every field is now set, so submitting creates the order and starts the pay page.
        submit.performClick();

        Intent pay = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://transit.example/bus/html/jump_pay.html?token=" + user.token + "&ordernum=T10001",
                pay.getStringExtra("intent_key_url"));
        // Pay type 1 is the advert flow.
        assertEquals(1, pay.getIntExtra("intent_key_paytype", 0));
        State.Order order = backend.state.orders.get("T10001");
        assertEquals("advert", order.kind);
        // 30 adverts at 0.5 each gives an amount of 15.
        assertEquals("15", order.amount);
        AdApi.Advert advert = AdApi.data(backend).adverts.get(12);
        assertEquals("开业大酬宾", advert.title);
        assertEquals("30", advert.allnum);
        assertArrayEquals(new byte[]{1, 2, 3}, backend.state.uploads.get("/uploads/1.jpg"));
        // The advert stores the uploaded path as an absolute URL.
        assertEquals("http://server.example/uploads/1.jpg", advert.cover);
    }

    @Test
    public void bannerCarouselEndsWithTheScreen() {
        signedIn("13800000002");
        // Built with a controller so the test can drive pause, stop and destroy itself.
        ActivityController<ReleaseAdActivity> controller = Robolectric.buildActivity(ReleaseAdActivity.class).setup();
        LinearLayout dots = controller.get().findViewById(R.id.releasead_pager_index_layout);
        waitFor(() -> dots.getChildCount() == 2);
        controller.pause().stop().destroy();
        advance(2000);
        // A zero next-task time after destroy and two seconds of clock means the banner's timer
        // did not outlive the screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void coverFromTheCameraIsUploaded() throws Exception {
        signedIn("13800000002");
        ReleaseAdActivity activity = start(ReleaseAdActivity.class);
        // The permissions are granted up front, so choosing the camera starts the capture intent
        // instead of a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.releasead_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_photo).performClick();
        Intent capture = waitForStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes the photo where the screen asked; its watermarked copy goes up
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file named by the URI's last segment in external storage's photo folder is where the
        // screen looks for the shot.
        File shot = new File(Environment.getExternalStorageDirectory(), "photo/" + output.getLastPathSegment());
        Files.write(shot.toPath(), new byte[]{4, 5, 6});
        // The data intent is null because the photo has already been written to the EXTRA_OUTPUT
        // location.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> backend.state.uploads.containsKey("/uploads/1.jpg"));
        // The screen writes a _water.jpg copy beside the shot, and that copy's bytes, not the
        // shot's, are what get uploaded.
        File watermarked = new File(shot.getPath().replace(".jpg", "_water.jpg"));
        assertArrayEquals(Files.readAllBytes(watermarked.toPath()), backend.state.uploads.get("/uploads/1.jpg"));
    }
}
