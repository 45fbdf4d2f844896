package com.talvedex.transit.activitys;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.server.User;

import static com.talvedex.transit.OtherApps.pickPhoto;
import static org.junit.Assert.assertEquals;

/** J21: upload vouchers. */
public class UploadVoucherActivityTest extends AppHarness {

    /** The grid's tiles: a photo's state text, "✓" once uploaded. */
    private static String tiles(GridView grid) {
        // Advances the clock first, so work already posted to the main looper, such as grid
        // updates, runs before the children are read.
        advance(20);
        StringBuilder tiles = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView state = grid.getChildAt(i).findViewById(R.id.upvoucher_tv);
            // A hidden state text means the upload finished; a visible one is kept as is, so the
            // add tile reads "选择上传".
            tiles.append(state.getVisibility() == View.VISIBLE ? state.getText() : "✓").append(' ');
        }
        // Trimming drops the trailing space; an empty grid gives "".
        return tiles.toString().trim();
    }

    @Test
    public void uploadedPhotosAreSubmittedAndCounted() throws Exception {
        User user = backend.state.userByPhone("13800000002");
        user.voucher_count = 2;
        signedIn("13800000002");
        UploadVoucherActivity screen = start(UploadVoucherActivity.class);
        // The header is built from the backend's voucher_count, 2, shown in both places.
        assertEquals("环保2次  环保树2", ((TextView) screen.findViewById(R.id.up_voucher_count_tv)).getText().toString());
        View label = screen.findViewById(R.id.up_voucher_choice_up_tv);
        View submit = screen.findViewById(R.id.up_voucher_up_btn);
        GridView grid = screen.findViewById(R.id.up_voucher_gridview);
        submit.performClick();
        // Submitting with no photo only shows a toast.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        File photo = File.createTempFile("voucher", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        advance(10);
        pickPhoto(screen, label::performClick, photo);
        // After the first pick, the label is hidden and the grid takes over choosing photos.
        assertEquals(View.GONE, label.getVisibility());
        submit.performClick();
        // The photo is still uploading, so submit is refused.
        assertEquals("请等待上传完成", ShadowToast.getTextOfLatestToast());
        waitFor(() -> tiles(grid).equals("✓ 选择上传"));
        // the add tile chooses the next one
        pickPhoto(screen, () -> grid.performItemClick(grid.getChildAt(1), 1, 1), photo);
        waitFor(() -> tiles(grid).equals("✓ ✓ 选择上传"));
        submit.performClick();
        waitFor(screen::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // A successful submit raises the backend count from 2 to 3.
        assertEquals(3, user.voucher_count);
    }

    @Test
    public void failedPhotoIsRetriedAndDeletingTheLastBringsTheLabelBack() throws Exception {
        signedIn("13800000002");
        UploadVoucherActivity screen = start(UploadVoucherActivity.class);
        View label = screen.findViewById(R.id.up_voucher_choice_up_tv);
        GridView grid = screen.findViewById(R.id.up_voucher_gridview);
        // a file the album names but that cannot be read yet
        File photo = new File(Files.createTempDirectory("album").toFile(), "late.jpg");
        pickPhoto(screen, label::performClick, photo);
        waitForToast("上传失败，请稍后重试");
        assertEquals("上传\n失败 选择上传", tiles(grid));
        // a failed photo is not submitted
        screen.findViewById(R.id.up_voucher_up_btn).performClick();
        // A failed tile blocks submitting.
        assertEquals("有图片上传失败，请点击重新上传", ShadowToast.getTextOfLatestToast());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Once the file exists, tapping the failed tile uploads it again.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        waitFor(() -> tiles(grid).equals("✓ 选择上传"));
        grid.getChildAt(0).findViewById(R.id.upvoucher_delety_iv).performClick();
        // Deleting the only photo also removes the add tile, leaving the grid empty.
        assertEquals("", tiles(grid));
        assertEquals(View.VISIBLE, label.getVisibility());
    }
}
