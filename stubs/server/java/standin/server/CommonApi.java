// Part of the backend stand-in: endpoints several screens share: banners, prices, profile changes.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.answer;

class CommonApi {

    /** Seed: banners by type (2 advert screen, 3 mine tab) and prices by type (1 advert item, 2 master month, 3 service). */
    static class Data {
        List<Map<String, Object>> banners;
        Map<String, String> prices;
    }

    static void register(BackendServer backend) {
        backend.route("/api/user/get_banner", r -> {
            backend.state.user(r.text("token"));
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> banner : data(backend).banners) {
                if (String.valueOf(r.number("type")).equals(banner.get("type"))) {
                    banners.add(banner);
                }
            }
            return answer(1, "获取成功", banners);
        });
        backend.route("/api/user/get_plat", r -> {
            backend.state.user(r.text("token"));
            String price = price(backend, String.valueOf(r.number("type")));
            if (price == null) {
                return answer(0, "类型错误");
            }
            Map<String, String> data = new HashMap<>();
            data.put("price", price);
            return answer(1, "获取成功", data);
        });
        backend.route("/api/user/act_user", r -> {
            User user = backend.state.user(r.text("token"));
            Map<String, String> data = new HashMap<>();
            switch (r.number("type")) {
                case 5: // avatar: the name an upload answered
                    if (!backend.state.uploads.containsKey(r.text("headimgurl"))) {
                        return answer(0, "图片不存在");
                    }
                    user.headimgurl = "http://server.example" + r.text("headimgurl");
                    data.put("headimgurl", user.headimgurl);
                    return answer(1, "修改成功", data);
                case 6: // the monthly red packet
                    if (user.month_pop != 1) {
                        return answer(0, "本月红包已领取");
                    }
                    user.month_pop = 0;
                    user.balance = new BigDecimal(user.balance).add(new BigDecimal(r.text("price"))).toPlainString();
                    return answer(1, "领取成功", data);
                case 7: // opening the service: an order to pay at the service's price
                    if (!r.text("price").equals(price(backend, "3"))) {
                        return answer(0, "价格错误");
                    }
                    data.put("ordernum", backend.state.newOrder(user, "vip", r.text("price")).ordernum);
                    return answer(1, "下单成功", data);
                default:
                    return answer(0, "类型错误");
            }
        });
    }

    /** The server's price for a type (1 advert item, 2 master month, 3 service), or null. */
    static String price(BackendServer backend, String type) {
        return data(backend).prices.get(type);
    }

    private static Data data(BackendServer backend) {
        return backend.state.area(Data.class, "common.json");
    }
}
