package com.talvedex.transit.activitys;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.talvedex.transit.AppHarness;
import com.talvedex.transit.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.server.User;

import static com.talvedex.transit.OtherApps.installWeChat;
import static com.talvedex.transit.OtherApps.pickPhoto;
import static com.talvedex.transit.OtherApps.sentToWeChat;
import static com.talvedex.transit.OtherApps.wechatAnswers;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J17: settings. */
public class SetUpActivityTest extends AppHarness {
    /**
     * The signed-in account in every test here; the backend user found by this phone is the one
     * whose nickname, head URL, openid and token are checked.
     */
    private static final String PHONE = "13800000002";

    /** Taps sign out and the dialog's button with the given id. */
    private static void signOut(SetUpActivity screen, int button) {
        // Lets 10 ms of clock pass before the tap, as this file does before every repeated tap on
        // the screen.
        advance(10);
        screen.findViewById(R.id.setup_singout_btn).performClick();
        // The tests pass right_tv to confirm and left_tv to dismiss; after left_tv no next
        // activity is started.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void profileIsRefreshedAvatarUploadedWeChatBoundAndUserSignedOut() throws Exception {
        User user = signedIn(PHONE);
        user.nickname = "张大师";
        SetUpActivity screen = start(SetUpActivity.class);
        assertEquals(PHONE, text(screen, R.id.setup_phone_tv));
        // The phone shows at once, but the nickname only appears after the screen's profile
        // refresh answers, so this waits rather than asserts.
        waitFor(() -> text(screen, R.id.setup_nickname_tv).equals("张大师"));
        // the avatar: a photo from the album, uploaded, then set as head
        File photo = File.createTempFile("album", ".jpg");
        // Three known bytes, compared below with what the backend stored for the upload.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickPhoto(screen, screen.findViewById(R.id.setup_head_layout)::performClick, photo);
        // The head URL is stored locally only after the upload answers; until then it does not
        // start with the uploads prefix.
        waitFor(() -> stored().getHeadUrl().startsWith("http://server.example/uploads/"));
        assertEquals(user.headimgurl, stored().getHeadUrl());
        // The backend keys uploads by path, so the host is stripped from the user's head URL to
        // find the stored bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, backend.state.uploads.get(user.headimgurl.replace("http://server.example", "")));
        // WeChat: the authorisation request, then WeChat's answer with a code
        installWeChat();
        screen.findViewById(R.id.setup_wx_binding_layout).performClick();
        // The screen must ask WeChat for the user-info scope; sentToWeChat rebuilds the request
        // the screen handed to WeChat.
        assertEquals("snsapi_userinfo", sentToWeChat(screen, SendAuth.Req::new).scope);
        // WeChat answers with code "c0de"; the backend binds it as openid "wx-" plus the code,
        // which is why the row and the user record read "wx-c0de".
        wechatAnswers("c0de", BaseResp.ErrCode.ERR_OK);
        waitFor(() -> text(screen, R.id.setup_wx_binding_tv).equals("wx-c0de"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-c0de", user.openid);
        signOut(screen, R.id.right_tv);
        // Confirming sign out leaves the screen for the login screen, and the token is cleared
        // both in local storage and on the backend user.
        Intent next = waitForStarted(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(stored().getToken());
        assertNull(user.token);
    }

    /** An album app's provider whose answer has no file path column, nor any row. */
    public static class PathlessAlbum extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void albumAnswerWithoutAFilePathIsNoCrash() {
        signedIn(PHONE);
        SetUpActivity screen = start(SetUpActivity.class);
        // Registered under the authority of the content URI picked below, so the screen's query
        // reaches this provider.
        Robolectric.setupContentProvider(PathlessAlbum.class, "album.example");
        pickPhoto(screen, screen.findViewById(R.id.setup_head_layout)::performClick, Uri.parse("content://album.example/1"));
        // With no file to read, the screen reports a failed upload in a toast instead of crashing.
        waitForToast("上传失败，请稍后重试");
    }

    @Test
    public void cancelledWeChatAnswerSendsNothingAndAnotherAccountsWeChatIsRefused() {
        // Another account already holds openid "wx-taken", which the code "taken" maps to below.
        backend.state.userByPhone("13800000003").openid = "wx-taken";
        signedIn(PHONE);
        SetUpActivity screen = start(SetUpActivity.class);
        screen.findViewById(R.id.setup_wx_binding_layout).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        wechatAnswers(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled answer closes the binding progress dialog and opens no other dialog, so
        // nothing is sent to the backend.
        assertFalse(progress.isShowing());
        assertEquals(progress, ShadowDialog.getLatestDialog());
        advance(10);
        screen.findViewById(R.id.setup_wx_binding_layout).performClick();
        wechatAnswers("taken", BaseResp.ErrCode.ERR_OK);
        waitForToast("该微信已绑定其他账号");
        // The refused binding leaves the row at its unbound text and stores no WeChat id.
        assertEquals("未绑定", text(screen, R.id.setup_wx_binding_tv));
        assertNull(stored().getWXId());
    }

    @Test
    public void cacheSizeIsShownAndClearedOnceThenTapsDoNothing() throws Exception {
        // 2048 bytes in the cache directory show as "2.0K".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures").toPath(), new byte[2048]);
        SetUpActivity screen = start(SetUpActivity.class);
        assertEquals("2.0K", text(screen, R.id.setup_cache_tv));
        screen.findViewById(R.id.setup_clear_cache_layout).performClick();
        // A second of clock lets the clearing finish before its result is read.
        advance(1000);
        assertEquals("0K", text(screen, R.id.setup_cache_tv));
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.setup_clear_cache_layout).performClick();
        advance(1000);
        // Only the first clear showed a toast; the tap on an empty cache adds none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void webPagesOpenWithTheToken() {
        String token = signedIn(PHONE).token;
        SetUpActivity screen = start(SetUpActivity.class);
        int[] rows = {R.id.setup_nickname_layout, R.id.setup_alipay_binding_layout, R.id.setup_bankcard_binding_layout,
                R.id.setup_modify_password_layout, R.id.setup_modify_pay_passdord_layout, R.id.setup_message_remind_layout};
        // Parallel to rows: the row at index i must open the page named at index i.
        String[] pages = {"change_nickname", "alipay_bind", "binding_bank_card", "modify_pwd", "change_pay_psw", "messages"};
        for (int i = 0; i < rows.length; i++) {
            advance(10);
            screen.findViewById(rows[i]).performClick();
            // Each row opens the web screen with the app host, the page name and the signed-in
            // token as its URL extra.
            assertEquals("https://app.example/bus/html/" + pages[i] + ".html?token=" + token,
                    shadowOf(screen).getNextStartedActivity().getStringExtra("intent_key_url"));
        }
    }

    @Test
    public void signOutIsKeptUntilTheServerConfirmsIt() {
        // The backend user's token is cleared, so the server treats the sign out request as coming
        // from an expired session.
        signedIn(PHONE).token = null;
        SetUpActivity screen = start(SetUpActivity.class);
        signOut(screen, R.id.left_tv);
        advance(100);
        // Dismissing the dialog sends nothing and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        signOut(screen, R.id.right_tv);
        waitForToast("登录已过期，请重新登录");
        // The expired answer starts the login action instead of the login screen, and the local
        // token is kept because the server never confirmed the sign out.
        assertEquals("com.talvedex.login", shadowOf(screen).getNextStartedActivity().getAction());
        assertNotNull(stored().getToken());
    }
}
