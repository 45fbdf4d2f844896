/*
 * Calls the network library's HttpServer and HttpUtils directly against the backend and checks
 * what reaches the callbacks. Answer records whichever of success or failure fires, and each test
 * waits until the field it expects is set. Login success, wrong password and an unknown token all
 * arrive as successes carrying a code. A body that does not fit the target class ends in failure.
 * An upload returns a name that keys the bytes the backend stored.
 */
package com.welvovio.network_library;

import android.content.Context;

import com.okhttplib.HttpInfo;
import com.talvedex.transit.AppHarness;
import com.welvovio.network_library.request.PhoneLoginReq;
import com.welvovio.network_library.respons.LoginResp;
import com.welvovio.network_library.respons.UpDateFileResp;
import com.welvovio.network_library.respons.UserInfoResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The app's HttpServer and HttpUtils calls, answered by the backend stand-in. */
public class HttpServerTest extends AppHarness {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps what a callback got. */
    static class Answer<T> implements GsonCallBack<T> {
        /**
         * Stays null until onSuccess runs; the tests poll it with waitFor.
         */
        T bean;
        /**
         * Set only by onFailure, so the parse failure test waits on it instead of the bean.
         */
        HttpInfo failure;

        public void onSuccess(T bean) {
            this.bean = bean;
        }

        public void onFailure(HttpInfo info) {
            failure = info;
        }
    }

    @Test
    public void phoneLoginBringsCodeMessageAndUser() {
        Answer<LoginResp> answer = new Answer<>();
        new HttpServer(context).phoneLogin("13800000002", "123456", answer);
        waitFor(() -> answer.bean != null);
        // Code 2 with a message is the successful login answer; the wrong password also comes
        // through onSuccess, as code 0.
        assertEquals(2, answer.bean.getCode());
        assertEquals("登录成功", answer.bean.getMsg());
        assertEquals("张师傅", answer.bean.getData().getNickname());
        assertEquals(backend.state.userByPhone("13800000002").token, answer.bean.getData().getToken());
    }

    @Test
    public void wrongPasswordAnswersCodeZero() {
        Answer<LoginResp> answer = new Answer<>();
        new HttpServer(context).phoneLogin("13800000002", "654321", answer);
        waitFor(() -> answer.bean != null);
        assertEquals(0, answer.bean.getCode());
        assertEquals("账号或密码错误", answer.bean.getMsg());
    }

    @Test
    public void unknownTokenAnswersTen() {
        Answer<UserInfoResp> answer = new Answer<>();
        new HttpServer(context).getUserInfo("no-such-token", answer);
        waitFor(() -> answer.bean != null);
        // An unknown token is not a transport failure: it arrives as a bean with code 10.
        assertEquals(10, answer.bean.getCode());
    }

    /** Reads the login answer's message as a number, which it is not. */
    static class NumberedMessage {
        /**
         * Gson cannot read the text message into a double, so parsing fails and onFailure runs
         * instead of onSuccess.
         */
        double msg;
    }

    @Test
    public void bodyThatFailsToParseAnswersFailure() {
        Answer<NumberedMessage> answer = new Answer<>();
        // The same login request phoneLogin sends, but with NumberedMessage as the result type.
        new HttpUtils(context).HttpPost("https://server.example/api/login/phone_login",
                new PhoneLoginReq("13800000002", "123456"), NumberedMessage.class, answer);
        waitFor(() -> answer.failure != null);
        assertNull(answer.bean);
    }

    @Test
    public void postFileUploadsAndAnswersItsName() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = "jpeg bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        // A one-element array holds the result, since the anonymous callback can only write
        // through an effectively final local.
        final List<UpDateFileResp.DataBean>[] names = new List[1];
        new HttpUtils(context).postFile(photo.getPath(), new HttpUtils.UpdataFileCallBack() {
            public void onProgress(int percent, long bytesWritten, long contentLength, boolean done) {
            }

            public void onSuccess(List<UpDateFileResp.DataBean> object) {
                names[0] = object;
            }

            public void onFailure(HttpInfo httpInfo) {
            }
        });
        waitFor(() -> names[0] != null);
        String name = names[0].get(0).getName();
        assertNotNull(name);
        // The returned name is the key under which the backend kept the upload, and its bytes must
        // match the file written above.
        assertArrayEquals(bytes, backend.state.uploads.get(name));
    }
}
