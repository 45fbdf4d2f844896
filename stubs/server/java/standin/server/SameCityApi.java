// Part of the backend stand-in: the same-city market: work types, open requests, masters, bookings, master applications.
package standin.server;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.answer;

public class SameCityApi {

    /** Seed and state: work types, requests (released orders; a booking names its master in fid), masters, applications. */
    public static class Data {
        List<Map<String, String>> worktypes;
        public List<WorkRequest> requests;
        List<Map<String, String>> masters;
        public final List<Map<String, String>> applications = new ArrayList<>();
    }

    public static class WorkRequest {
        public String id;
        public int userId;
        public String title;
        public String servicetime;
        public String wid;
        public String city;
        public String address;
        public String content;
        public List<String> pics;
        public String fid;
        public int takenBy;
    }

    static void register(BackendServer backend) {
        backend.route("/api/user/get_worklist", r -> {
            backend.state.user(r.text("token"));
            return answer(1, "获取成功", data(backend).worktypes);
        });
        backend.route("/api/user/release_lists", r -> {
            backend.state.user(r.text("token"));
            Data data = data(backend);
            if (r.number("type") == 2) {
                return answer(1, "获取成功", data.masters);
            }
            if (r.number("type") != 1) {
                return answer(0, "类型错误");
            }
            // open requests, newest first
            List<Map<String, String>> open = new ArrayList<>();
            for (WorkRequest request : data.requests) {
                if (request.fid == null && request.takenBy == 0) {
                    Map<String, String> row = new HashMap<>();
                    row.put("id", request.id);
                    row.put("title", request.title);
                    row.put("city", request.city);
                    row.put("wname", workName(data, request.wid));
                    row.put("servicetime", request.servicetime);
                    row.put("pics", "http://server.example" + request.pics.get(0));
                    open.add(0, row);
                }
            }
            return answer(1, "获取成功", open);
        });
        backend.route("/api/user/act_release", r -> {
            User user = backend.state.user(r.text("token"));
            if (user.ismaster != 1) {
                return answer(0, "您还不是认证师傅");
            }
            for (WorkRequest request : data(backend).requests) {
                if (request.id.equals(r.text("id")) && request.fid == null && request.takenBy == 0) {
                    request.takenBy = user.id;
                    return answer(1, "接单成功");
                }
            }
            return answer(2, "该工单已被接或不存在");
        });
        backend.route("/api/user/release_help", r -> {
            User user = backend.state.user(r.text("token"));
            Data data = data(backend);
            if (workName(data, r.text("wid")) == null) {
                return answer(0, "请选择工种");
            }
            List<String> pics = backend.state.uploaded(r.text("pics"));
            if (pics == null) {
                return answer(0, "图片不存在");
            }
            if (pics.isEmpty()) {
                return answer(0, "请上传图片");
            }
            WorkRequest request = new WorkRequest();
            if (r.number("type") == 2) {
                if (master(data, r.text("fid")) == null) {
                    return answer(0, "师傅不存在");
                }
                request.fid = r.text("fid");
            }
            request.id = String.valueOf(data.requests.size() + 1);
            request.userId = user.id;
            request.title = r.text("title");
            request.servicetime = r.text("servicetime");
            request.wid = r.text("wid");
            request.city = r.text("city");
            request.address = r.text("address");
            request.content = r.text("content");
            request.pics = pics;
            data.requests.add(request);
            return answer(1, request.fid == null ? "发布成功" : "预约成功", Collections.singletonMap("id", request.id));
        });
        backend.route("/api/user/bemaster", r -> {
            User user = backend.state.user(r.text("token"));
            Data data = data(backend);
            BigDecimal price = new BigDecimal(CommonApi.price(backend, "2"));
            if (price.compareTo(new BigDecimal(r.text("oneprice"))) != 0
                    || price.multiply(new BigDecimal(r.text("time"))).compareTo(new BigDecimal(r.text("allprice"))) != 0) {
                return answer(0, "价格错误");
            }
            if (!backend.state.uploads.containsKey(r.text("facecard")) || !backend.state.uploads.containsKey(r.text("oppocard"))) {
                return answer(0, "请上传身份证正反面照片");
            }
            for (String wid : r.text("wids").split(",")) {
                if (workName(data, wid) == null) {
                    return answer(0, "请选择工种");
                }
            }
            Map<String, String> application = new HashMap<>();
            for (String key : r.json.keySet()) {
                application.put(key, r.text(key));
            }
            application.remove("token");
            application.put("ordernum", backend.state.newOrder(user, "master", r.text("allprice")).ordernum);
            data.applications.add(application);
            return answer(1, "提交成功", Collections.singletonMap("ordernum", application.get("ordernum")));
        });
    }

    public static Data data(BackendServer backend) {
        return backend.state.area(Data.class, "samecity.json");
    }

    private static String workName(Data data, String wid) {
        for (Map<String, String> type : data.worktypes) {
            if (type.get("id").equals(wid)) {
                return type.get("name");
            }
        }
        return null;
    }

    private static Map<String, String> master(Data data, String id) {
        for (Map<String, String> master : data.masters) {
            if (master.get("id").equals(id)) {
                return master;
            }
        }
        return null;
    }
}
