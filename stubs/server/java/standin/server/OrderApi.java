// Part of the backend stand-in: paying an order (the Alipay order string), the evaluation labels and evaluating an order.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.answer;

public class OrderApi {

    /** Seed: the evaluation labels (id, name, default mark); the evaluations given, by order number. */
    public static class Data {
        List<Map<String, Object>> labels;
        public final Map<String, Evaluation> evaluations = new HashMap<>();
    }

    /** What operation_order stored for an order: the text, the mark of each label id, the pictures by position. */
    public static class Evaluation {
        public String content;
        public Map<String, String> marks;
        public Map<String, String> pictures;
    }

    static void register(BackendServer backend) {
        backend.route("/api/user/pay_order", r -> {
            State.Order order = order(backend, r);
            if (order == null || order.paid) {
                return answer(0, order == null ? "订单不存在" : "订单已支付");
            }
            JsonObject content = new JsonObject();
            content.addProperty("out_trade_no", order.ordernum);
            content.addProperty("total_amount", order.amount);
            content.addProperty("subject", order.kind);
            content.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // The order string carries app_id, biz_content, charset, method and version but no
            // sign, sign_type or timestamp, all of which Alipay's app payment requires, so the
            // Alipay SDK cannot complete a payment with it; a real order string is signed with the
            // merchant's private key.
            return answer(1, "获取成功", "app_id=standin&biz_content=" + encode(content.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
        });
        backend.route("/api/order/label", r -> {
            backend.state.user(r.text("token"));
            return answer(1, "获取成功", data(backend).labels);
        });
        backend.route("/api/order/operation_order", r -> {
            State.Order order = order(backend, r);
            if (order == null) {
                return answer(0, "订单不存在");
            }
            if (!"2".equals(r.text("type"))) {
                return answer(0, "类型错误");
            }
            if (data(backend).evaluations.containsKey(order.ordernum)) {
                return answer(0, "该订单已评价");
            }
            Evaluation evaluation = new Evaluation();
            evaluation.content = r.text("content");
            evaluation.marks = strings(r.text("lid"));
            evaluation.pictures = strings(r.text("pic"));
            data(backend).evaluations.put(order.ordernum, evaluation);
            return answer(1, "评价成功");
        });
    }

    /** The token's user's order the request names, or null. */
    private static State.Order order(BackendServer backend, BackendServer.Request r) {
        User user = backend.state.user(r.text("token"));
        State.Order order = backend.state.orders.get(r.text("ordernum"));
        return order != null && order.userId == user.id ? order : null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> strings(String json) {
        return json.isEmpty() ? new HashMap<>() : new Gson().fromJson(json, Map.class);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Data data(BackendServer backend) {
        return backend.state.area(Data.class, "orders.json");
    }
}
