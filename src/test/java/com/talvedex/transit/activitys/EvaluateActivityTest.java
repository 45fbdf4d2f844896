/*
 * Tests of the order evaluation screen: labels with ratings, text, photo uploads and submission.
 * fromOrderPage signs in, creates an order in the backend, opens the order web page and calls its
 * order_comment bridge with the order as JSON. It then starts EvaluateActivity from the intent
 * that call launched. The ordernum field carries the created order to the assertions, which read
 * the submitted evaluation from OrderApi's data. tile, tap and addPhoto drive the photo grid, and
 * backend.state.uploads counts what reached the server.
 */
package com.talvedex.transit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.OrderApi;
import standin.server.User;

import static com.talvedex.transit.OtherApps.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: evaluating an order from its page: labels and marks, text, photos, submit. */
public class EvaluateActivityTest extends AppHarness {
    /**
     * Set by fromOrderPage or by a test directly; the key under which the submitted evaluation is
     * looked up in OrderApi's evaluations.
     */
    private String ordernum;

    /** The order page's comment button opens the screen with the order as JSON. */
    private EvaluateActivity fromOrderPage() throws Exception {
        User user = signedIn("13800000002");
        ordernum = backend.state.newOrder(user, "goods", "100").ordernum;
        WebViewActivity page = start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("intent_key_url", "https://transit.example/bus/html/my_order.html?token=" + user.token));
        // The JSON holds the ordernum and a goods_data object with cover and name. The goods name
        // is what the screen later shows as its title text.
        WebPage.call(page, "order_comment", "{\"ordernum\":\"" + ordernum
                + "\",\"goods_data\":{\"cover\":\"http://server.example/img/goods1.png\",\"goods_name\":\"保温杯\"}}");
        EvaluateActivity activity = start(EvaluateActivity.class, shadowOf(page).getNextStartedActivity());
        // Waits until the label list has an adapter, since the labels load after the screen
        // starts.
        waitFor(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.evaluate_lable_listview);
    }

    /** The text over the grid's tile at the position, once laid out ("上传中", "上传失败"; hidden when uploaded). */
    private static TextView tile(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.evaluate_gridview);
        // Advancing the harness clock first lets the grid lay out its tiles; getChildAt returns
        // null for a position without a child view.
        advance(100);
        return grid.getChildAt(position).findViewById(R.id.upvoucher_tv);
    }

    private static void tap(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.evaluate_gridview);
        // Passes the tile's view and position to the grid's item-click handling, as a tap would.
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    /** The add tile, the album in the photo dialog, and the picture the album hands back. */
    private static void addPhoto(Activity activity, File file) {
        // The add tile is always the grid's last child. With no photos it is child 0; with one
        // photo, the photo is child 0 and the add tile child 1, which is why a grid with one photo
        // has two children.
        pickPhoto(activity, () -> tap(activity, ((GridView) activity.findViewById(R.id.evaluate_gridview)).getChildCount() - 1), file);
    }

    private static File photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // The bytes only need to exist in a readable file for the upload to be sent.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    @Test
    public void evaluateAnOrderWithMarksTextAndPhoto() throws Exception {
        EvaluateActivity activity = fromOrderPage();
        assertEquals("保温杯", ((TextView) activity.findViewById(R.id.evaluate_nickname_tv)).getText().toString());
        ListView labels = list(activity);
        advance(100);
        // Child 1 is the label rated 3 below. The submit assertions show it sent under key "2" as
        // "3", while the label under "1", never touched, is sent as "5".
        assertEquals(3, labels.getAdapter().getCount());
        assertEquals("服务态度", ((TextView) labels.getChildAt(1).findViewById(R.id.item_evaluate_lable_name_tv)).getText().toString());
        ((RatingBar) labels.getChildAt(1).findViewById(R.id.item_evaluate_lable_ratingbar)).setRating(3);
        ((TextView) activity.findViewById(R.id.evaluate_evaluate_edit)).setText("杯子很好，送货快");
        addPhoto(activity, photo());
        // One upload reached the backend, and the tile's status text hides once that answer is
        // handled, which is what submit waits for.
        waitFor(() -> backend.state.uploads.size() == 1);
        waitFor(() -> tile(activity, 0).getVisibility() == View.GONE);

        activity.findViewById(R.id.evaluate_goods_keep_btn).performClick();
        waitForToast("评价成功");
        assertTrue(activity.isFinishing());
        OrderApi.Evaluation evaluation = OrderApi.data(backend).evaluations.get(ordernum);
        assertEquals("杯子很好，送货快", evaluation.content);
        assertEquals("3", evaluation.marks.get("2"));
        assertEquals("5", evaluation.marks.get("1"));
        // The uploaded picture's server path is sent under picture index "0".
        assertEquals("/uploads/1.jpg", evaluation.pictures.get("0"));
    }

    @Test
    public void failedUploadIsMarkedAndRetriedByATap() throws Exception {
        EvaluateActivity activity = fromOrderPage();
        File file = photo();
        // The temp file is deleted before the pick, so the upload fails and tile 0 shows "上传失败".
        assertTrue(file.delete());
        addPhoto(activity, file);
        waitForToast("上传失败，请稍后重试");
        assertEquals("上传失败", tile(activity, 0).getText().toString());

        Files.write(file.toPath(), new byte[]{4, 5});
        // Once the file exists again, tapping the failed tile retries its upload; the grid then
        // holds the photo plus the add tile.
        tap(activity, 0);
        waitFor(() -> backend.state.uploads.size() == 1);
        waitFor(() -> tile(activity, 0).getVisibility() == View.GONE);
        assertEquals(2, ((GridView) activity.findViewById(R.id.evaluate_gridview)).getChildCount());
    }

    @Test
    public void labelsThatFailedToLoadDoNotBlockSubmit() throws Exception {
        User user = signedIn("13800000002");
        ordernum = backend.state.newOrder(user, "goods", "100").ordernum;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("intent_key_orderid",
                "{\"ordernum\":\"" + ordernum + "\",\"goods_data\":{\"goods_name\":\"保温杯\"}}");
        // The screen starts while the backend is down. Waiting for the loading dialog to close
        // makes sure the failed label load has finished before the backend comes back.
        EvaluateActivity activity = whileBackendDown(() -> {
            EvaluateActivity screen = start(EvaluateActivity.class, intent);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            return screen;
        });
        ((TextView) activity.findViewById(R.id.evaluate_evaluate_edit)).setText("好");
        activity.findViewById(R.id.evaluate_goods_keep_btn).performClick();
        waitForToast("评价成功");
        // With no labels loaded, the evaluation is still accepted, with an empty marks map.
        assertTrue(OrderApi.data(backend).evaluations.get(ordernum).marks.isEmpty());
    }

    @Test
    public void submitRulesAndServerAnswers() throws Exception {
        EvaluateActivity activity = fromOrderPage();
        activity.findViewById(R.id.evaluate_goods_keep_btn).performClick();
        // Empty text is refused before anything is sent.
        waitForToast("请输入评价内容");
        ((TextView) activity.findViewById(R.id.evaluate_evaluate_edit)).setText("好");
        // the upload's answer is not taken yet: the photo is still uploading
        addPhoto(activity, photo());
        activity.findViewById(R.id.evaluate_goods_keep_btn).performClick();
        // A submit while the photo's upload is unanswered is refused with this toast.
        waitForToast("请等待上传完成");

        waitFor(() -> tile(activity, 0).getVisibility() == View.GONE);
        activity.findViewById(R.id.evaluate_goods_keep_btn).performClick();
        waitForToast("评价成功");
        // the same order again: the server's refusal is shown and the screen stays
        EvaluateActivity again = start(EvaluateActivity.class, activity.getIntent());
        waitFor(() -> list(again).getAdapter() != null);
        ((TextView) again.findViewById(R.id.evaluate_evaluate_edit)).setText("再评");
        again.findViewById(R.id.evaluate_goods_keep_btn).performClick();
        waitForToast("该订单已评价");
        assertFalse(again.isFinishing());

        // Clearing the user's token in the backend makes the next submit come back as expired.
        // Clearing earlier started activities lets waitForStarted see only the login intent this
        // tap causes.
        backend.state.userByPhone("13800000002").token = null;
        shadowOf(again).clearNextStartedActivities();
        again.findViewById(R.id.evaluate_goods_keep_btn).performClick();
        assertEquals("com.talvedex.login", waitForStarted(again).getAction());
    }
}
