/*
 * Tests ReleaseWorkOrderActivity: filling a work order through its time, work-type and region
 * wheel pickers, adding photos to its grid, and publishing it to the backend's same-city requests.
 * Each test sets the activity field first, because every helper reads it. A tile's upvoucher_tv is
 * hidden once its photo is uploaded; tileText reports that as "uploaded", and tests wait for it
 * before publishing. The tests also cover the order of the field checks, retrying and deleting a
 * failed upload, the six-photo limit, booking one master from a web page, and the camera's
 * watermarked copy.
 */
package com.talvedex.transit.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;

import standin.server.SameCityApi;

import static com.talvedex.transit.OtherApps.pickPhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: releasing a work order, and booking a master from the master's page. */
public class ReleaseWorkOrderActivityTest extends AppHarness {

    /**
     * Set at the start of each test before any helper runs.
     */
    private ReleaseWorkOrderActivity activity;

    private void pickWorkType(int rows) {
        // Kept so the wait below can tell the new work-type dialog apart from an earlier time or
        // region picker.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, R.id.release_workorder_type_tv);
        // Dragging needs both a dialog newer than the one before the click and its work-type wheel
        // in place.
        waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.choice_worktype_wheelview) != null);
        Dialog dialog = Pickers.dialog();
        Pickers.drag(dialog, R.id.choice_worktype_wheelview, rows);
        dialog.findViewById(R.id.choice_worktype_confirm_tv).performClick();
    }

    /** The photo grid's tile at the position, laid out. */
    private View tile(int position) {
        // Advancing the clock lets the grid lay out new or changed tiles before one is read.
        advance(100);
        GridView grid = activity.findViewById(R.id.release_workorder_gridview);
        // getChildAt counts only views on screen, so the adapter position is shifted by the first
        // visible position.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private String tileText(int position) {
        TextView text = tile(position).findViewById(R.id.upvoucher_tv);
        // Visible text is the tile's state: empty on the add tile, failure text after a failed
        // upload. A hidden label means the upload finished.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "uploaded";
    }

    private void addPhoto(File file) {
        GridView grid = activity.findViewById(R.id.release_workorder_gridview);
        // The last adapter item is the add tile; clicking it opens the photo source, which
        // pickPhoto answers with the file.
        pickPhoto(activity, () -> grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0), file);
    }

    /** Every field with the pickers' first entries and one photo, uploaded. */
    private void fillForm() throws Exception {
        type(activity, R.id.release_workorder_title_edit, "门锁坏了");
        click(activity, R.id.release_workorder_time_tv);
        // Confirming without dragging takes each wheel's first entry.
        Pickers.dialog().findViewById(R.id.choice_time_confirm_tv).performClick();
        pickWorkType(0);
        click(activity, R.id.release_workorder_region_edit);
        Pickers.pickRegion(0, 0, 0);
        type(activity, R.id.release_workorder_address_edit, "北京东路5号");
        addPhoto(Pickers.photo("lock.jpg"));
        type(activity, R.id.release_workorder_describe_edit, "钥匙插不进去");
        // Publishing is blocked while an upload is pending, so the form counts as filled only once
        // the one upload exists and its tile shows it done.
        waitFor(() -> backend.state.uploads.size() == 1 && "uploaded".equals(tileText(0)));
    }

    @Test
    public void releasedOrderShowsSuccessAndIsListedInSameCityTab() throws Exception {
        signedIn("13800000003");
        HomePagerActivity home = start(HomePagerActivity.class);
        activity = start(ReleaseWorkOrderActivity.class);
        type(activity, R.id.release_workorder_title_edit, "卫生间灯不亮");
        click(activity, R.id.release_workorder_time_tv);
        // January, as the month wheel shows first, has 31 days
        Dialog time = Pickers.dialog();
        // Thirty rows down from day 1 is day 31, so the field reads the current year, month 1, day
        // 31.
        Pickers.drag(time, R.id.choice_time_day_wheelview, 30);
        time.findViewById(R.id.choice_time_confirm_tv).performClick();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-1-31", text(activity, R.id.release_workorder_time_tv));
        pickWorkType(1);
        assertEquals("家电维修", text(activity, R.id.release_workorder_type_tv));
        click(activity, R.id.release_workorder_region_edit);
        // One row on each wheel selects the second province, its second city and that city's
        // second area.
        Pickers.pickRegion(1, 1, 1);
        assertEquals("广东省-深圳市-南山区", text(activity, R.id.release_workorder_region_edit));
        type(activity, R.id.release_workorder_address_edit, "科技园3栋");
        addPhoto(Pickers.photo("lamp.jpg"));
        type(activity, R.id.release_workorder_describe_edit, "开关按了没反应");
        waitFor(() -> backend.state.uploads.size() == 1 && "uploaded".equals(tileText(0)));
        // The upload holds exactly the bytes Pickers.photo wrote for this file.
        assertArrayEquals("picture lamp.jpg".getBytes(), backend.state.uploads.get("/uploads/1.jpg"));

        click(activity, R.id.release_workorder_release_btn);
        // Publishing starts the success screen with the new work id 3 and closes the form.
        Intent next = waitForStarted(activity);
        assertEquals(ReleaseSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("intent_key_workid"));
        assertTrue(activity.isFinishing());
        // The new request sits at index 2 of the backend's list, with wid 2, the upload's path and
        // no fid, since no master was booked.
        SameCityApi.WorkRequest order = SameCityApi.data(backend).requests.get(2);
        assertEquals("2", order.wid);
        assertEquals(Collections.singletonList("/uploads/1.jpg"), order.pics);
        assertNull(order.fid);

        ReleaseSuccessActivity success = start(ReleaseSuccessActivity.class, next);
        success.findViewById(R.id.releasesuccess_look_tv).performClick();
        assertEquals("https://transit.example/bus/html/search_detail.html?token="
                + backend.state.userByPhone("13800000003").token + "&id=3", waitForStarted(success).getStringExtra("intent_key_url"));
        // A fresh success screen, so the back-home button is tried on a screen that has not
        // started anything yet.
        success = start(ReleaseSuccessActivity.class, next);
        success.findViewById(R.id.releasesuccess_backhome_tv).performClick();
        advance(100);
        assertTrue(success.isFinishing());
        // Back-home closes only the success screen; the home screen started earlier stays open.
        assertFalse(home.isFinishing());

        home.findViewById(R.id.homepager_samecity_btn).performClick();
        ListView list = home.findViewById(R.id.samecity_service_listview);
        // The list holds three entries, and the new order is the first one.
        waitFor(() -> list.getAdapter().getCount() == 3);
        advance(100);
        TextView title = list.getChildAt(0).findViewById(R.id.iammaster_title_tv);
        assertEquals("卫生间灯不亮", title.getText().toString());
    }

    @Test
    public void cityOnlyChangeTakesTheAreaTheWheelShows() {
        signedIn("13800000003");
        activity = start(ReleaseWorkOrderActivity.class);
        click(activity, R.id.release_workorder_region_edit);
        // Only province and city move, so the area is the new city's first entry rather than the
        // one a row below it.
        Pickers.pickRegion(1, 1, 0);
        assertEquals("广东省-深圳市-福田区", text(activity, R.id.release_workorder_region_edit));
    }

    @Test
    public void eachMissingFieldGetsItsToastInOrderAndUploadingBlocks() throws Exception {
        signedIn("13800000003");
        activity = start(ReleaseWorkOrderActivity.class);
        click(activity, R.id.release_workorder_release_btn);
        // The title check toasts at once, so it is read without waiting.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.release_workorder_title_edit, "门锁坏了");
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("请选择时间");
        // the 31st, then April: the last day of April
        click(activity, R.id.release_workorder_time_tv);
        Dialog time = Pickers.dialog();
        Pickers.drag(time, R.id.choice_time_day_wheelview, 30);
        // Day 31 is picked first; moving the month to April, which has 30 days, brings the day
        // down to 30.
        Pickers.drag(time, R.id.choice_time_month_wheelview, 3);
        time.findViewById(R.id.choice_time_confirm_tv).performClick();
        assertTrue(text(activity, R.id.release_workorder_time_tv).endsWith("-4-30"));
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("请选择工种");
        pickWorkType(0);
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("请选择地区");
        click(activity, R.id.release_workorder_region_edit);
        Pickers.pickRegion(0, 0, 0);
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("请输入详细地址");
        type(activity, R.id.release_workorder_address_edit, "北京东路5号");
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("请上传图片");
        addPhoto(Pickers.photo("lock.jpg"));
        waitFor(() -> "uploaded".equals(tileText(0)));
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("请输入问题描述");
        type(activity, R.id.release_workorder_describe_edit, "钥匙插不进去");
        addPhoto(Pickers.photo("key.jpg"));
        // before the upload's answer is handled: the photo is still uploading
        activity.findViewById(R.id.release_workorder_release_btn).performClick();
        assertEquals("请等待上传完成", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SameCityApi.data(backend).requests.size());

        // signed in elsewhere meanwhile: the token is gone
        waitFor(() -> "uploaded".equals(tileText(1)));
        // Clearing user 3's backend token makes publishing fail with the expired-login toast and
        // start the login action, while the form stays open.
        backend.state.userByPhone("13800000003").token = null;
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("登录已过期，请重新登录");
        assertEquals("com.talvedex.login", waitForStarted(activity).getAction());
        assertFalse(activity.isFinishing());
    }

    /** Adds a photo while the backend is down: its upload fails. */
    private void addFailedPhoto(String name) throws Exception {
        // The failure toast is awaited inside the block, so the failed upload is handled before
        // the backend comes back up.
        whileBackendDown(() -> {
            addPhoto(Pickers.photo(name));
            waitForToast("上传失败，请稍后重试");
            return null;
        });
    }

    @Test
    public void failedPhotoIsRetriedByTapDeletedByItsButtonAndSixAtMost() throws Exception {
        signedIn("13800000003");
        activity = start(ReleaseWorkOrderActivity.class);
        addFailedPhoto("p1.jpg");
        assertEquals("上传失败", tileText(0));
        GridView grid = activity.findViewById(R.id.release_workorder_gridview);
        // Clicking a failed tile retries its upload, now with the backend up.
        grid.performItemClick(tile(0), 0, 0);
        waitFor(() -> backend.state.uploads.size() == 1 && "uploaded".equals(tileText(0)));
        // Tile 1 is the add tile, with empty text.
        assertEquals("", tileText(1));

        // Five more photos make six, which is the limit, so the grid holds six photo items and no
        // add tile.
        for (int i = 2; i <= 6; i++) {
            addPhoto(Pickers.photo("p" + i + ".jpg"));
        }
        waitFor(() -> backend.state.uploads.size() == 6);
        waitFor(() -> "uploaded".equals(tileText(5)));
        assertEquals(6, grid.getAdapter().getCount());

        // Deleting tile 2 leaves five photos and brings the add tile back as item 5, so the count
        // stays 6 and the last photo moves to position 4.
        tile(2).findViewById(R.id.upvoucher_delety_iv).performClick();
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("", tileText(5));
        assertEquals("uploaded", tileText(4));
    }

    @Test
    public void failedPhotoBlocksPublishing() throws Exception {
        signedIn("13800000003");
        activity = start(ReleaseWorkOrderActivity.class);
        fillForm();
        // A second photo fails after the form is complete, so publishing is refused with the retry
        // toast and no request is added.
        addFailedPhoto("p2.jpg");
        click(activity, R.id.release_workorder_release_btn);
        waitForToast("有图片上传失败，请点击重新上传");
        assertEquals(2, SameCityApi.data(backend).requests.size());
    }

    @Test
    public void masterPageBooksThatMasterAndOpensBookingPage() throws Exception {
        signedIn("13800000003");
        WebViewActivity page = start(WebViewActivity.class,
                new Intent().putExtra("intent_key_url", "http://app.transit.example/bus/html/relation_work.html?id=2"));
        // the page's booking button calls the app
        page.ljyy("2");
        // The page's ljyy call starts the form with master id 2 in its intent.
        Intent next = waitForStarted(page);
        activity = start(ReleaseWorkOrderActivity.class, next);
        fillForm();
        click(activity, R.id.release_workorder_release_btn);
        // With a master booked, publishing opens the booking page with wid 2 and the success toast
        // instead of the success screen, and the request stores fid 2.
        Intent booking = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("https://transit.example/bus/html/order_succeed.html?token="
                + backend.state.userByPhone("13800000003").token + "&wid=2", booking.getStringExtra("intent_key_url"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", SameCityApi.data(backend).requests.get(2).fid);
    }

    @Test
    public void cameraPhotoIsWatermarkedAndUploaded() throws Exception {
        // Granted on the application before the screen starts, so choosing the camera starts the
        // capture for a result directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signedIn("13800000003");
        activity = start(ReleaseWorkOrderActivity.class);
        GridView grid = activity.findViewById(R.id.release_workorder_gridview);
        // Item 0 is the add tile while the grid is empty.
        grid.performItemClick(null, 0, 0);
        Pickers.dialog().findViewById(R.id.text_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera app writes its picture to the file the app offered (external storage)
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The EXTRA_OUTPUT path has an /external/ prefix, and the rest names the file under
        // external storage where the screen expects the shot.
        File taken = new File(Environment.getExternalStorageDirectory(), output.getPath().replace("/external/", ""));
        try (OutputStream out = new FileOutputStream(taken)) {
            // A decodable 64x48 JPEG is written here, unlike the album tests' plain bytes, because
            // the screen makes a watermarked copy from it.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitFor(() -> backend.state.uploads.size() == 1);
        // What gets uploaded is the _water.jpg copy written beside the taken file.
        File stamped = new File(taken.getPath().replace(".jpg", "_water.jpg"));
        assertArrayEquals(Files.readAllBytes(stamped.toPath()), backend.state.uploads.get("/uploads/1.jpg"));
    }
}
