// Part of the backend stand-in: classroom videos, the advert list with its likes and shares, releasing an advert.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.answer;

public class AdApi {

    /** Seed: the classroom videos (title, desc, cover, videolink) and the adverts shown. */
    public static class Data {
        public List<Map<String, String>> videos;
        public List<Advert> adverts;
    }

    /** An advert; a released one (with its order number) is listed once its order is paid. */
    public static class Advert {
        public String id;
        public String title;
        public String desc;
        public String cover;
        public int likes;
        public int shares;
        public String content;
        public String allnum;
        public String ordernum;
    }

    static void register(BackendServer backend) {
        backend.route("/api/user/np_video", r -> {
            backend.state.user(r.text("token"));
            return answer(1, "获取成功", page(data(backend).videos, r));
        });
        backend.route("/api/user/advert_list", r -> {
            backend.state.user(r.text("token"));
            List<Advert> shown = new ArrayList<>();
            for (Advert advert : data(backend).adverts) {
                if (advert.ordernum == null || backend.state.orders.get(advert.ordernum).paid) {
                    shown.add(advert);
                }
            }
            return answer(1, "获取成功", page(shown, r));
        });
        backend.route("/api/user/advert_act", r -> {
            backend.state.user(r.text("token"));
            Advert advert = null;
            for (Advert a : data(backend).adverts) {
                if (a.id.equals(r.text("id"))) {
                    advert = a;
                }
            }
            if (advert == null) {
                return answer(0, "广告不存在");
            }
            switch (r.number("type")) {
                case 1:
                    advert.likes++;
                    return answer(1, "点赞成功");
                case 2:
                    advert.shares++;
                    return answer(1, "分享成功");
                default:
                    return answer(0, "类型错误");
            }
        });
        backend.route("/api/user/release_advert", r -> {
            User user = backend.state.user(r.text("token"));
            if (r.text("title").isEmpty() || r.text("desc").isEmpty() || r.text("content").isEmpty()) {
                return answer(0, "请填写完整");
            }
            if (!backend.state.uploads.containsKey(r.text("cover"))) {
                return answer(0, "封面图不存在");
            }
            // the amount is the count at the server's price per item
            BigDecimal price = new BigDecimal(CommonApi.price(backend, "1"));
            int count = r.number("allnum");
            BigDecimal amount = price.multiply(new BigDecimal(count)).stripTrailingZeros();
            if (count < 1 || price.compareTo(new BigDecimal(r.text("oneprice"))) != 0
                    || amount.compareTo(new BigDecimal(r.text("allprice"))) != 0) {
                return answer(0, "价格错误");
            }
            Advert advert = new Advert();
            advert.id = String.valueOf(data(backend).adverts.size() + 1);
            advert.title = r.text("title");
            advert.desc = r.text("desc");
            advert.content = r.text("content");
            advert.cover = "http://server.example" + r.text("cover");
            advert.allnum = String.valueOf(count);
            advert.ordernum = backend.state.newOrder(user, "advert", amount.toPlainString()).ordernum;
            data(backend).adverts.add(advert);
            Map<String, Object> answer = answer(1, "发布成功");
            answer.put("ordernum", advert.ordernum);
            return answer;
        });
    }

    /** Page `page` (from 0) of pageSize items. */
    private static <T> List<T> page(List<T> items, BackendServer.Request r) {
        int size = r.number("pageSize");
        int from = Math.min(items.size(), r.number("page") * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    public static Data data(BackendServer backend) {
        return backend.state.area(Data.class, "ads.json");
    }
}
