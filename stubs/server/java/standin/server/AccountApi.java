// Part of the backend stand-in: the login, registration, binding, profile, version and upload endpoints.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static standin.server.BackendServer.answer;

class AccountApi {

    static void register(BackendServer backend) {
        backend.route("/api/login/sendCode", r -> {
            String phone = r.text("phone");
            if (phone.length() != 11) {
                return status(0, "手机号码格式不正确");
            }
            backend.state.newCode(phone);
            return status(1, "发送成功");
        });
        backend.route("/api/login/phone_login", r -> {
            User user = backend.state.userByPhone(r.text("phone"));
            if (user == null || !r.text("password").equals(user.password)) {
                return answer(0, "账号或密码错误");
            }
            return login(backend.state, user);
        });
        backend.route("/api/login/code_login", r -> {
            String phone = r.text("phone");
            if (!backend.state.takeCode(phone, r.text("code"))) {
                return answer(0, "验证码错误");
            }
            User user = backend.state.userByPhone(phone);
            return login(backend.state, user != null ? user : backend.state.newUser(phone, null));
        });
        backend.route("/api/login/phone_reg", r -> {
            String phone = r.text("phone");
            if (backend.state.userByPhone(phone) != null) {
                return answer(0, "该手机号已注册");
            }
            if (badPasswords(r.text("pass"), r.text("repass"))) {
                return answer(0, "两次密码不一致");
            }
            if (!backend.state.takeCode(phone, r.text("code"))) {
                return answer(0, "验证码错误");
            }
            backend.state.newUser(phone, r.text("pass"));
            return answer(1, "注册成功");
        });
        backend.route("/api/login/forget_pass", r -> {
            User user = backend.state.userByPhone(r.text("phone"));
            if (user == null) {
                return answer(0, "该手机号未注册");
            }
            if (badPasswords(r.text("password"), r.text("repassword"))) {
                return answer(0, "两次密码不一致");
            }
            if (!backend.state.takeCode(user.phone, r.text("code"))) {
                return answer(0, "验证码错误");
            }
            user.password = r.text("password");
            return answer(1, "修改成功");
        });
        backend.route("/api/login/search_parent", r -> {
            User inviter = backend.state.userByInviteCode(r.text("invite_code"));
            if (inviter == null) {
                return answer(0, "邀请码不存在");
            }
            Map<String, String> data = new HashMap<>();
            data.put("nickname", inviter.nickname);
            data.put("headimgurl", inviter.headimgurl);
            return answer(1, "查询成功", data);
        });
        backend.route("/api/login/binding_usermsg", r -> {
            User user = backend.state.userById(r.text("user_id"));
            if (user == null) {
                return answer(0, "用户不存在");
            }
            if (r.number("type") == 1) {
                // a WeChat user gives a phone and a password
                String phone = r.text("phone");
                User other = backend.state.userByPhone(phone);
                if (other != null && other != user) {
                    return answer(0, "该手机号已绑定其他账号");
                }
                if (badPasswords(r.text("password"), r.text("repassword"))) {
                    return answer(0, "两次密码不一致");
                }
                if (!backend.state.takeCode(phone, r.text("code"))) {
                    return answer(0, "验证码错误");
                }
                user.phone = phone;
                user.username = phone;
                user.password = r.text("password");
                if (!user.bound()) {
                    return answer(1, "绑定成功，请填写邀请码", user);
                }
                backend.state.newToken(user);
                return answer(2, "绑定成功", user);
            }
            User inviter = backend.state.userByInviteCode(r.text("invite_code"));
            if (inviter == null || inviter == user) {
                return answer(0, "邀请码不存在");
            }
            user.parentid = inviter.id;
            user.fnickname = inviter.nickname;
            user.fheadimgurl = inviter.headimgurl;
            backend.state.newToken(user);
            return answer(1, "绑定成功", user);
        });
        backend.route("/api/login/weixin_login", r -> {
            // an auth code stands for one WeChat user
            String openid = openid(r.text("code"));
            User user = backend.state.userByOpenid(openid);
            if (user == null) {
                user = backend.state.newUser(null, null);
                user.openid = openid;
            }
            if (user.phone == null) {
                return answer(1, "请绑定手机号", user);
            }
            if (!user.bound()) {
                return answer(2, "请填写邀请码", user);
            }
            backend.state.newToken(user);
            return answer(3, "登录成功", user);
        });
        backend.route("/api/login/logout", r -> {
            backend.state.user(r.text("token")).token = null;
            return answer(1, "退出成功");
        });
        backend.route("/api/user/get_user_data", r -> answer(1, "获取成功", backend.state.user(r.text("token"))));
        backend.route("/api/login/get_version", r -> {
            Map<String, String> data = new HashMap<>();
            data.put("num", backend.state.version);
            data.put("linkurl", "http://server.example/download/app.apk");
            return answer(1, "获取成功", data);
        });
        backend.route("/api/login/upload", r -> {
            byte[] file = filePart(r, "file");
            if (file == null) {
                return Collections.singletonMap("state", 0);
            }
            String name = "/uploads/" + (backend.state.uploads.size() + 1) + ".jpg";
            backend.state.uploads.put(name, file);
            Map<String, Object> answer = new HashMap<>();
            answer.put("state", 1);
            answer.put("data", Collections.singletonList(Collections.singletonMap("name", name)));
            return answer;
        });
    }

    /** Phone and code logins: a bound user gets a token (code 2), one without an inviter binds first (code 1). */
    private static Object login(State state, User user) {
        if (!user.bound()) {
            return answer(1, "请填写邀请码", user);
        }
        state.newToken(user);
        return answer(2, "登录成功", user);
    }

    /** An auth code stands for one WeChat user: its openid. */
    static String openid(String code) {
        // The openid is made from the code itself here; WeChat's OAuth instead trades each
        // one-time code for the user's fixed openid, so fresh codes still name one user.
        return "wx-" + code;
    }

    private static boolean badPasswords(String password, String again) {
        return password.length() < 6 || !password.equals(again);
    }

    private static Map<String, Object> status(int status, String msg) {
        Map<String, Object> answer = answer(status, msg);
        answer.put("status", status);
        return answer;
    }

    /** The bytes of the named file part of a multipart body, or null. */
    private static byte[] filePart(BackendServer.Request r, String name) {
        String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd > 0 && part.substring(0, headEnd).contains("name=\"" + name + "\"")
                    && part.substring(0, headEnd).contains("filename=")) {
                return part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
