// Part of the backend stand-in: everything it remembers, starting from the seed data file.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class State {
    final JsonObject seed;
    final List<User> users = new ArrayList<>();
    /** The last SMS code made for each phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by the name the upload answered. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Orders by number: made by the flows that end in the pay page. */
    public final Map<String, Order> orders = new HashMap<>();
    /** The version number get_version answers. */
    public String version;
    private final Random random = new Random();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    State() {
        seed = new Gson().fromJson(new InputStreamReader(
                State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        users.addAll(Arrays.asList(new Gson().fromJson(seed.get("users"), User[].class)));
        version = seed.get("version").getAsString();
    }

    /** The state of one group of endpoints, read from its own seed file (in this package) on first use. */
    @SuppressWarnings("unchecked")
    public <T> T area(Class<T> type, String seedFile) {
        return (T) areas.computeIfAbsent(type, t -> new Gson().fromJson(new InputStreamReader(
                State.class.getResourceAsStream(seedFile), StandardCharsets.UTF_8), t));
    }

    public User userByPhone(String phone) {
        return find(user -> phone.equals(user.phone));
    }

    public User userById(String userId) {
        return find(user -> String.valueOf(user.id).equals(userId));
    }

    public User userByInviteCode(String code) {
        return find(user -> code.equals(user.invite_code));
    }

    public User userByOpenid(String openid) {
        return find(user -> openid.equals(user.openid));
    }

    private User find(Predicate<User> test) {
        for (User user : users) {
            if (test.test(user)) {
                return user;
            }
        }
        return null;
    }

    /** The user the token names; an unknown token ends the request with code 10. */
    public User user(String token) {
        User user = find(each -> token != null && token.equals(each.token));
        if (user == null) {
            throw new BackendServer.UnknownToken();
        }
        return user;
    }

    public User newUser(String phone, String password) {
        User user = new User();
        user.id = users.size() + 1;
        user.user_id = String.valueOf(user.id);
        user.phone = phone;
        user.username = phone;
        user.password = password;
        user.nickname = phone == null ? "微信用户" + user.id : "用户" + phone.substring(phone.length() - 4);
        user.invite_code = String.valueOf(100000 + user.id);
        users.add(user);
        return user;
    }

    /** Makes a 6-digit code for the phone (no SMS can be sent: it is logged instead). */
    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("backend stand-in: SMS code for " + phone + " is " + code);
        return code;
    }

    /** Whether the code is the last one made for the phone; a right code is used up. */
    boolean takeCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The names in a JSON object of uploads ({"0": name, ...}), or null when one was never uploaded. */
    List<String> uploaded(String json) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> name : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            if (!uploads.containsKey(name.getValue().getAsString())) {
                return null;
            }
            names.add(name.getValue().getAsString());
        }
        return names;
    }

    public Order newOrder(User user, String kind, String amount) {
        Order order = new Order();
        order.ordernum = "T" + (10000 + orders.size() + 1);
        order.userId = user.id;
        order.kind = kind;
        order.amount = amount;
        orders.put(order.ordernum, order);
        return order;
    }

    /** An order to pay: what it is for (vip, master, advert ...) and its amount. */
    public static class Order {
        public String ordernum;
        public int userId;
        public String kind;
        public String amount;
        public boolean paid;
    }

    public String newToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }
}
