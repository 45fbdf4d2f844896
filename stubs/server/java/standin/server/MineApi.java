// Part of the backend stand-in: the mine tab's screens: head pendants, QR codes, points goods and their shares,
// WeChat binding and vouchers.
package standin.server;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.answer;

class MineApi {

    /** Seed: the pendants, the QR code pictures, the points goods users got and the points a share earns. */
    static class Data {
        List<Pendant> pendants;
        List<String> qrcodes;
        List<Goods> goods;
        String share_integral;
    }

    static class Pendant {
        int id;
        String name;
        String decorate_url;
    }

    /** A points order of one user, answered as the app's MyIntegralBean. */
    static class Goods {
        String ordernum;
        int user_id;
        String goods_name;
        String cover;
        String integral;
        String share_pic;
    }

    static void register(BackendServer backend) {
        backend.route("/api/order/head_pendant", r -> {
            User user = backend.state.user(r.text("token"));
            Map<String, Object> userMsg = new HashMap<>();
            userMsg.put("id", user.id);
            userMsg.put("result_url", user.head_decorate);
            userMsg.put("headimgurl", user.headimgurl);
            Map<String, Object> answer = answer(1, "获取成功", data(backend).pendants);
            answer.put("user_msg", userMsg);
            return answer;
        });
        backend.route("/api/order/set_pendant", r -> {
            User user = backend.state.user(r.text("token"));
            for (Pendant pendant : data(backend).pendants) {
                if (pendant.decorate_url.equals(r.text("decorate_url"))) {
                    user.head_decorate = pendant.decorate_url;
                    return answer(1, "设置成功");
                }
            }
            return answer(0, "头饰不存在");
        });
        backend.route("/api/order/an_code", r -> {
            // each picture codes the user's invite code
            User user = backend.state.user(r.text("token"));
            List<String> codes = new ArrayList<>();
            for (String url : data(backend).qrcodes) {
                codes.add(url + "?invite_code=" + user.invite_code);
            }
            return answer(1, "获取成功", codes);
        });
        backend.route("/api/order/my_goods", r -> {
            User user = backend.state.user(r.text("token"));
            List<Goods> goods = new ArrayList<>();
            for (Goods g : data(backend).goods) {
                if (g.user_id == user.id) {
                    goods.add(g);
                }
            }
            Map<String, Object> answer = answer(1, "获取成功", goods);
            answer.put("my_integral", user.integral);
            return answer;
        });
        backend.route("/api/user/share_order", r -> {
            User user = backend.state.user(r.text("token"));
            for (Goods g : data(backend).goods) {
                if (g.user_id == user.id && g.ordernum.equals(r.text("ordernum"))) {
                    if (r.number("type") == 1) {
                        return answer(1, "获取成功", Collections.singletonMap("share_pic", g.share_pic));
                    }
                    // type 2: the share was made, it earns points
                    user.integral = new BigDecimal(user.integral).add(new BigDecimal(data(backend).share_integral)).toPlainString();
                    return answer(1, "分享成功");
                }
            }
            return answer(0, "订单不存在");
        });
        backend.route("/api/user/weixin_bind", r -> {
            User user = backend.state.user(r.text("token"));
            // an auth code stands for one WeChat user, as in weixin_login
            String openid = AccountApi.openid(r.text("code"));
            User other = backend.state.userByOpenid(openid);
            if (other != null && other != user) {
                return answer(0, "该微信已绑定其他账号");
            }
            user.openid = openid;
            return answer(1, "绑定成功", Collections.singletonMap("openid", openid));
        });
        backend.route("/api/user/upload_voucher", r -> {
            User user = backend.state.user(r.text("token"));
            List<String> names = backend.state.uploaded(r.text("voucher"));
            if (names == null) {
                return answer(0, "图片不存在");
            }
            if (names.isEmpty()) {
                return answer(0, "请上传图片");
            }
            user.voucher_count++;
            return answer(1, "提交成功，等待审核");
        });
    }

    private static Data data(BackendServer backend) {
        return backend.state.area(Data.class, "mine.json");
    }
}
