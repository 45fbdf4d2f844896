/*
 * Opens the master application form for a seed user and waits for the monthly price and the work
 * types to load. One test fills every field, picks work types, a region, three months and both ID
 * photos, then checks the pay page's intent together with the order and application the backend
 * recorded. The other test submits after each field in turn, checking that each missing or invalid
 * one gets its own toast in a fixed order and that no order is created. The activity field is set
 * by open, and the helpers use it, so each test must call open first.
 */
package com.talvedex.transit.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.server.SameCityApi;
import standin.server.State;

import static com.talvedex.transit.OtherApps.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15: applying to be a master, paid by the month. */
public class Apply2MasterActivityTest extends AppHarness {

    private Apply2MasterActivity activity;

    /**
     * The id must belong to a RadioButton, or the cast throws.
     */
    private boolean checked(int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    /**
     * waitForToast compares only the latest toast, so the expected text must be the last one
     * shown.
     */
    private void submitShows(String toast) {
        click(activity, R.id.apply2master_payment_submit_btn);
        waitForToast(toast);
    }

    /**
     * uploads is the total number of uploads the backend should hold after this photo, so the
     * first call passes 1 and the second 2.
     */
    private void idPhoto(int id, String name, int uploads) throws Exception {
        // pickPhoto opens the photo dialog through the image view's click, chooses the album and
        // answers with the file.
        pickPhoto(activity, () -> click(activity, id), Pickers.photo(name));
        // wait until the screen has the upload's answer
        waitFor(() -> backend.state.uploads.size() == uploads && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the form and waits for the monthly price and the work types. */
    private GridView open() {
        signedIn("13800000003");
        activity = start(Apply2MasterActivity.class);
        GridView grid = activity.findViewById(R.id.apply2master_gridview);
        // Loading is finished when the folded grid shows six work types and the one-year button
        // has gained its second line with the price.
        waitFor(() -> grid.getAdapter().getCount() == 6 && text(activity, R.id.apply2master_1years_btn).startsWith("1年\n"));
        return grid;
    }

    @Test
    public void applicationWithIdPhotosOpensPayPageForItsOrder() throws Exception {
        GridView grid = open();
        // The hint shows the monthly price as 30.0. Each button below shows months times price: 3
        // × 30 = 90 and 12 × 30 = 360.
        assertEquals("请输入月份1个月30.0元", ((EditText) activity.findViewById(R.id.apply2master_price_edit)).getHint().toString());
        assertEquals("1个月\n（30元）", text(activity, R.id.apply2master_1months_rbtn));
        assertEquals("3个月\n（90元）", text(activity, R.id.apply2master_3months_rbtn));
        assertEquals("1年\n（360元）", text(activity, R.id.apply2master_1years_btn));
        // eight work types: folded to six
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apply2master_open_tv).getVisibility());
        click(activity, R.id.apply2master_open_tv);
        assertEquals("收起", text(activity, R.id.apply2master_open_tv));
        assertEquals(8, grid.getAdapter().getCount());
        // Positions 1, 2 and 7 are tapped, and position 2 is then tapped again, which toggles it
        // off and leaves 1 and 7 selected. The application later carries the wids 2,8 with their
        // two names.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 7, 7);
        grid.performItemClick(null, 2, 2);
        // Folding back to six keeps position 7 selected even though it is hidden, as the recorded
        // application's two names show.
        click(activity, R.id.apply2master_open_tv);
        assertEquals("展开", text(activity, R.id.apply2master_open_tv));
        assertEquals(6, grid.getAdapter().getCount());

        type(activity, R.id.apply2master_name_edit, "李明");
        type(activity, R.id.apply2master_phone_edit, "13800000003");
        type(activity, R.id.apply2master_idno_edit, "320102199001011234");
        type(activity, R.id.apply2master_working_year_edit, "6");
        type(activity, R.id.apply2master_introduce_edit, "家电维修六年");
        // the city first, then the province: the cities start over and confirm still takes it
        click(activity, R.id.apply2master_region_layout);
        Dialog region = Pickers.dialog();
        // The wheel with the month id is dragged before the one with the year id. Confirm then
        // takes the current positions of all three wheels, which gives the region checked below.
        Pickers.drag(region, R.id.choice_time_month_wheelview, 1);
        Pickers.drag(region, R.id.choice_time_year_wheelview, 2);
        region.findViewById(R.id.choice_time_confirm_tv).performClick();
        assertEquals("浙江省-杭州市-上城区", text(activity, R.id.apply2master_region_edit));
        type(activity, R.id.apply2master_address_edit, "文三路8号");
        // Choosing three months writes 3 into the month field and checks that button.
        click(activity, R.id.apply2master_3months_rbtn);
        assertEquals("3", text(activity, R.id.apply2master_price_edit));
        assertTrue(checked(R.id.apply2master_3months_rbtn));
        // Each photo triggers its own upload, and the backend names the uploads in order:
        // /uploads/1.jpg for the front and /uploads/2.jpg for the back.
        idPhoto(R.id.apply2master_positive_iv, "front.jpg", 1);
        idPhoto(R.id.apply2master_opposite_iv, "back.jpg", 2);

        click(activity, R.id.apply2master_payment_submit_btn);
        Intent pay = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The pay type of 2 in this intent is what this form sends; 0 would mean the extra is
        // missing.
        assertEquals(2, pay.getIntExtra("intent_key_paytype", 0));
        // T10001 is the number of the first order after the backend's reset, since no other order
        // exists in this test.
        assertEquals("https://pay.example/bus/html/jump_pay.html?token="
                + backend.state.userByPhone("13800000003").token + "&ordernum=T10001", pay.getStringExtra("intent_key_url"));
        State.Order order = backend.state.orders.get("T10001");
        assertEquals("master", order.kind);
        // The amount is 3 months × 30.0 = 90.0, held as a string.
        assertEquals("90.0", order.amount);
        // Index 0 is the only application, because each test starts from the reset seed state.
        Map<String, String> application = SameCityApi.data(backend).applications.get(0);
        assertEquals("2,8", application.get("wids"));
        assertEquals("家电维修,搬家运输", application.get("wname"));
        assertEquals("/uploads/1.jpg", application.get("facecard"));
        assertEquals("/uploads/2.jpg", application.get("oppocard"));
    }

    @Test
    public void eachMissingFieldGetsItsToastInOrderAndTypedMonthsUncheckTheButtons() throws Exception {
        open();
        submitShows("请输入姓名");
        type(activity, R.id.apply2master_name_edit, "李明");
        submitShows("请输入您的手机号码");
        // A seven-digit number passes the presence check but not the format check.
        type(activity, R.id.apply2master_phone_edit, "1380000");
        submitShows("请输入正确手机号码");
        type(activity, R.id.apply2master_phone_edit, "13800000003");
        submitShows("请输入身份证号码");
        type(activity, R.id.apply2master_idno_edit, "320102199001011234");
        submitShows("请输入工龄");
        type(activity, R.id.apply2master_working_year_edit, "6");
        submitShows("请输入自我介绍");
        type(activity, R.id.apply2master_introduce_edit, "家电维修六年");
        submitShows("请选择地区");
        click(activity, R.id.apply2master_region_layout);
        // Picks a region in the dialog the click opened, so that the region check passes.
        Pickers.pickRegion(0, 0, 0);
        submitShows("请输入详细地址");
        type(activity, R.id.apply2master_address_edit, "北京东路5号");
        submitShows("请输入服务月份");
        click(activity, R.id.apply2master_1months_rbtn);
        assertTrue(checked(R.id.apply2master_1months_rbtn));
        // Typing a month count by hand unchecks the radio button chosen before, since the typed
        // value replaces it.
        type(activity, R.id.apply2master_price_edit, "5");
        assertFalse(checked(R.id.apply2master_1months_rbtn));
        submitShows("请上传身份证正反面照片");
        idPhoto(R.id.apply2master_positive_iv, "front.jpg", 1);
        // One photo alone still fails: the check needs both sides.
        submitShows("请上传身份证正反面照片");
        idPhoto(R.id.apply2master_opposite_iv, "back.jpg", 2);
        submitShows("请选择工种");
        // None of the rejected submits created an order on the backend.
        assertTrue(backend.state.orders.isEmpty());
    }
}
