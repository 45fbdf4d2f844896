// Part of the backend stand-in: the home tab, its cards and rules, and the trading hall.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.answer;

class HomeApi {

    /** Seed: city cards by city, the home catalogue, rules HTML by type, trades, and per-user city, unread count, income. */
    static class Data {
        Map<String, List<Map<String, String>>> cards;
        List<Map<String, String>> banner;
        List<Map<String, String>> goods;
        Map<String, String> advert;
        Map<String, String> tc;
        /** Users who opened the service, shown in turn by the home tab's ticker. */
        List<Map<String, String>> opened;
        Map<String, String> rules;
        /** Offers for sale: id, title, oneprice, allnum and the seller's user id. */
        List<Map<String, String>> trades;
        Map<String, Area> users;
        transient int nextOpened;

        Area of(User user) {
            Area area = users.computeIfAbsent(user.user_id, id -> new Area());
            if (area.city == null) {
                area.city = cards.keySet().iterator().next();
            }
            return area;
        }
    }

    /** One user's part: city, unread messages and the four incomes (tg, jf, tc, gg). */
    static class Area {
        String city;
        int new_msg;
        Map<String, String> profit;
    }

    static void register(BackendServer backend) {
        backend.route("/api/user/index", r -> {
            User user = backend.state.user(r.text("token"));
            Data home = data(backend);
            Area area = home.of(user);
            Map<String, Object> page = new HashMap<>();
            page.put("city", area.city);
            page.put("card", home.cards.get(area.city));
            page.put("advert", home.advert);
            page.put("goods", home.goods);
            page.put("tc", home.tc);
            page.put("new_msg", area.new_msg);
            page.put("banner", home.banner);
            Map<String, Object> figures = new HashMap<>();
            figures.put("lastmoney", user.lastmoney);
            figures.put("isvip", user.isvip);
            figures.put("gpower", user.gpower);
            figures.put("gcoin", user.gcoin);
            figures.put("curr_month_money", user.curr_month_money);
            figures.put("month_pop", user.month_pop);
            figures.put("person_dayprice", user.person_dayprice);
            Map<String, Object> data = new HashMap<>();
            data.put("data", page);
            data.put("user_data", figures);
            return answer(1, "获取成功", data);
        });
        backend.route("/api/user/get_index_frame", r -> {
            backend.state.user(r.text("token"));
            Data home = data(backend);
            if (home.opened.isEmpty()) {
                return answer(0, "暂无数据");
            }
            return answer(1, "获取成功", home.opened.get(home.nextOpened++ % home.opened.size()));
        });
        backend.route("/api/user/search", r -> {
            User user = backend.state.user(r.text("token"));
            Data home = data(backend);
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> card : home.cards.get(home.of(user).city)) {
                if (card.get("name").contains(r.text("search"))) {
                    found.add(card);
                }
            }
            return answer(1, "获取成功", found);
        });
        backend.route("/api/user/more_card", r -> {
            User user = backend.state.user(r.text("token"));
            Data home = data(backend);
            String own = home.of(user).city;
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, String>>> city : home.cards.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("city", city.getKey());
                row.put("data", city.getValue());
                // the user's own city comes first
                cities.add(city.getKey().equals(own) ? 0 : cities.size(), row);
            }
            return answer(1, "获取成功", cities);
        });
        backend.route("/api/login/rule", r -> {
            String html = data(backend).rules.get(String.valueOf(r.number("type")));
            return html == null ? answer(0, "类型错误") : answer(1, "获取成功", html);
        });
        backend.route("/api/user/get_user_profit", r -> {
            Map<String, String> profit = data(backend).of(backend.state.user(r.text("token"))).profit;
            if (profit == null) {
                profit = new HashMap<>();
                for (String key : new String[]{"tg", "jf", "tc", "gg"}) {
                    profit.put(key, "0");
                }
            }
            return answer(1, "获取成功", profit);
        });
        backend.route("/api/user/tran_lists", r -> {
            User user = backend.state.user(r.text("token"));
            List<Map<String, String>> offers = new ArrayList<>();
            for (Map<String, String> trade : data(backend).trades) {
                // a user's own offers are on the "my sales" page, not in the hall
                if (!trade.get("seller").equals(user.user_id)) {
                    offers.add(trade);
                }
            }
            return answer(1, "获取成功", offers);
        });
    }

    private static Data data(BackendServer backend) {
        return backend.state.area(Data.class, "home.json");
    }
}
