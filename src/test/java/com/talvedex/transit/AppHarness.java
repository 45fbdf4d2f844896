package com.talvedex.transit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirevan.base.BaseActivity;
import com.talvedex.transit.utils.SharedPreferencesUtil;
import com.welvovio.network_library.bean.LoginBean;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import standin.server.BackendServer;
import standin.server.User;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in: the app's hosts reach it through
 * the JVM's http and https proxy settings, and its https certificate is the one the JVM trusts. Both ends use the
 * JDK's TLS: with Conscrypt as the first provider the JDK's TLS classes fail to initialize. Each test starts from the seed state and an empty app state.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppHarness {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        int port = backend.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.secureProxyPort()));
        System.setProperty("javax.net.ssl.trustStore", BackendServer.class.getResource("trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetState() throws Exception {
        backend.reset();
        // the app keeps these in statics, which outlive a test in Robolectric's sandbox
        BaseActivity.mActivitys = null;
        setStatic(SharedPreferencesUtil.class, "sharedPreferencesUtil");
        setStatic(EventBus.class, "defaultInstance");
        // the FileProvider keeps the storage paths of the test that used it first
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // ButterKnife takes one click per frame: a last click whose frame never ran would block the next test's clicks
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds: answers come back from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given real time pass while the main looper runs: for an answer that should not change anything. */
    protected static void waitRealTime(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the steps while the backend is down, so that their requests fail; it comes back on the same ports. */
    protected static <T> T whileBackendDown(Callable<T> steps) throws Exception {
        int port = Integer.getInteger("http.proxyPort");
        backend.stop();
        try {
            return steps.call();
        } finally {
            backend.start(port);
        }
    }

    /** The network layer logs and drops what the handling of an answer throws: nothing was. */
    protected static void assertNoAnswerThrew() {
        for (ShadowLog.LogItem answer : ShadowLog.getLogsForTag("HttpPost-onSuccess")) {
            assertFalse(answer.msg, answer.msg.contains("Exception"));
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Idles after the click: ButterKnife's listeners drop clicks until a post re-enables them (a static flag). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the given time pass on the main looper: layout frames, animations, delayed posts. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one and returns that intent. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The app's stored user. */
    protected static SharedPreferencesUtil stored() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Logs the seed user with this phone in on the stand-in and stores it as the app does. */
    protected static User signedIn(String phone) {
        User user = backend.state.userByPhone(phone);
        backend.state.newToken(user);
        LoginBean bean = new Gson().fromJson(new Gson().toJson(user), LoginBean.class);
        stored().saveUserInfo(bean);
        return user;
    }
}
