package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the servers the app calls, which cannot be had here: the YHAPP service
 * (…/YHAPP/services/PSZX/…, with its SMS gateway), the CMS (…/API/Cms/…, …/API/Version/…) and the
 * weather service (…/weather_mini). One JDK HTTP server on 127.0.0.1 answers every path, from the
 * data of backend-data.json, with the field names the app writes and reads. SMS codes are written
 * to this log instead of being sent.
 */
public class Backend {
    private static final String YH = "/YHAPP/services/PSZX/";
    private final HttpServer server;
    private final Random random = new Random();
    private JsonObject data;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private int nextOrder = 100;
    /** When set, the next answer is this text instead, as a broken proxy would send it. */
    public String nextBody;
    /** While set, every call is cut off unanswered, as an unreachable server leaves it. */
    public volatile boolean down;

    private Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        log("listening on " + url());
    }

    /** Starts on the given port, 0 for a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Back to the data file: accounts, orders, codes and tokens as they were at the start. */
    public synchronized void reset() {
        InputStream in = Backend.class.getResourceAsStream("/backend-data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        codes.clear();
        codeTimes.clear();
        tokens.clear();
        calls.clear();
        down = false;
    }

    /** The paths called since the last reset, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The data as served; a test may change it. */
    public JsonObject data() {
        return data;
    }

    /** The last SMS code sent to this phone. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    private static void log(String text) {
        System.out.println("[backend] " + text);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body));
        calls.add(path);
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            if (path.startsWith("/images/")) {
                InputStream in = Backend.class.getResourceAsStream(path);
                if (in == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "image/png", read(in));
                }
            } else if (path.startsWith(YH)) {
                JsonObject root = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("ContractRoot");
                JsonObject svc = root.has("SvcCont") ? root.getAsJsonObject("SvcCont") : new JsonObject();
                json(ex, yhapp(path.substring(YH.length()), svc, ex.getRequestHeaders().getFirst("Authorization")));
            } else if (path.equals("/API/Cms/GetNewsList")) {
                json(ex, cms(page(withHost(data.getAsJsonArray("news"), host), query.get("pageindex"), query.get("pagesize"))));
            } else if (path.equals("/API/Cms/GetTipList")) {
                json(ex, cms(page(data.getAsJsonArray("tips"), query.get("pageindex"), query.get("pagesize"))));
            } else if (path.equals("/API/Version/GetAndroidVersion")) {
                JsonObject version = data.getAsJsonObject("version").deepCopy();
                version.addProperty("Android_Url", host + version.get("Android_Url").getAsString());
                JsonObject answer = new JsonObject();
                answer.addProperty("StateCode", "0");
                answer.add("Data", version);
                json(ex, answer);
            } else if (path.equals("/weather_mini")) {
                JsonObject weather = new JsonObject();
                weather.addProperty("city", query.get("city"));
                weather.add("forecast", data.getAsJsonArray("forecast"));
                JsonObject answer = new JsonObject();
                answer.addProperty("desc", "OK");
                answer.add("data", weather);
                json(ex, answer);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            log("bad request: " + e);
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject yhapp(String call, JsonObject svc, String token) {
        String phone = tokens.get(token);
        switch (call) {
            case "sendverMessage/buildVerMess": {
                String tel = str(svc, "telephone");
                Long last = codeTimes.get(tel);
                if (last != null && System.currentTimeMillis() - last < 60000) {
                    return answer("1", "E0004", "验证码已发送,请60秒后再试", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(tel, code);
                codeTimes.put(tel, System.currentTimeMillis());
                log("SMS to " + tel + ": 验证码 " + code);
                return answer("0", "0000", "发送成功", null);
            }
            case "register/doRegister": {
                String tel = str(svc, "telephone");
                if (!codeMatches(tel, str(svc, "verificAtionCode"))) {
                    return answer("1", "E0005", "验证码错误", null);
                }
                if (driver(tel) != null) {
                    return answer("1", "E0006", "该手机号已注册", null);
                }
                JsonObject d = new JsonObject();
                d.addProperty("id", data.getAsJsonArray("drivers").size() + 1);
                d.addProperty("telephone", tel);
                d.addProperty("password", str(svc, "password"));
                for (String key : new String[]{"name", "plate", "fleet", "cardSN", "custType"}) {
                    d.addProperty(key, "");
                }
                data.getAsJsonArray("drivers").add(d);
                codes.remove(tel);
                return answer("0", "0000", "注册成功", null);
            }
            case "passwrod/backpassword": {
                String tel = str(svc, "telephone");
                JsonObject d = driver(tel);
                if (d == null) {
                    return answer("1", "E0007", "该手机号未注册", null);
                }
                if (!codeMatches(tel, str(svc, "verificAtionCode"))) {
                    return answer("1", "E0005", "验证码错误", null);
                }
                d.addProperty("password", str(svc, "password"));
                codes.remove(tel);
                return answer("0", "0000", "密码已重置", null);
            }
            case "doLogin": {
                JsonObject d = driver(str(svc, "telephone"));
                if (d == null || !d.get("password").getAsString().equals(str(svc, "password"))) {
                    return answer("1", "E0001", "用户名或密码错误", null);
                }
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, d.get("telephone").getAsString());
                JsonObject user = new JsonObject();
                for (String key : new String[]{"id", "telephone", "plate", "name", "cardSN", "custType"}) {
                    user.add(key, d.get(key));
                }
                user.addProperty("token", newToken);
                return answer("0", "0000", "登录成功", user);
            }
            case "carplan/queryprovice": {
                JsonObject out = new JsonObject();
                out.add("provinceList", data.getAsJsonArray("provinces"));
                return answer("0", "0000", "成功", out);
            }
            case "carplan/querycustomer": {
                JsonObject out = new JsonObject();
                out.add("customerList", filter(data.getAsJsonArray("customers"), "provinceCode", str(svc, "provinceCode")));
                return answer("0", "0000", "成功", out);
            }
            case "carplan/queryList": {
                String province = str(svc, "provinceCode");
                JsonArray plans = filter(filter(data.getAsJsonArray("carOutPlans"), "provinceCode", province),
                        "customerCode", str(svc, "customerCode"));
                JsonObject out = paged(plans, svc);
                String title = data.get("title").getAsString();
                for (JsonElement p : data.getAsJsonArray("provinces")) {
                    if (str(p.getAsJsonObject(), "code").equals(province)) {
                        title = str(p.getAsJsonObject(), "name");
                    }
                }
                out.addProperty("title", title);
                return answer("0", "0000", "成功", out);
            }
        }
        if (phone == null) {
            return answer("1", "E0002", "身份验证过期", null);
        }
        JsonObject me = driver(phone);
        String plate = me.get("plate").getAsString();
        switch (call) {
            case "loginOut/doLoginOut":
                tokens.remove(token);
                return answer("0", "0000", "退出成功", null);
            case "passwrod/modifypassword":
                if (!me.get("password").getAsString().equals(str(svc, "oldPassword"))) {
                    return answer("1", "E0008", "原密码错误", null);
                }
                me.addProperty("password", str(svc, "newPassword"));
                return answer("0", "0000", "修改成功", null);
            case "homePage/getInfo": {
                JsonObject out = new JsonObject();
                out.addProperty("memberCount", data.getAsJsonArray("drivers").size());
                return answer("0", "0000", "成功", out);
            }
            case "dispatchOrder/selectDispatchList": {
                JsonArray open = new JsonArray();
                for (JsonElement p : filter(data.getAsJsonArray("dispatchPlans"), "fleet", me.get("fleet").getAsString())) {
                    if (current(plate) == null || !str(current(plate), "pno").equals(str(p.getAsJsonObject(), "pno"))) {
                        open.add(p);
                    }
                }
                return answer("0", "0000", "成功", paged(open, svc));
            }
            case "dispatchOrder/saveOrder": {
                JsonObject plan = find(data.getAsJsonArray("dispatchPlans"), "pno", str(svc, "pno"));
                if (plan == null) {
                    return answer("1", "E0009", "派车计划不存在", null);
                }
                if (current(str(svc, "plate")) != null) {
                    return answer("1", "E0010", "该车辆已有预约,不能重复预约", null);
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "O" + nextOrder++);
                order.addProperty("pno", str(svc, "pno"));
                order.addProperty("plate", str(svc, "plate"));
                order.addProperty("state", 1);
                data.getAsJsonArray("orders").add(order);
                return answer("0", "0000", "预约成功", null);
            }
            case "dispatchOrder/selectMyOrder": {
                JsonObject order = current(str(svc, "plate"));
                JsonObject out = new JsonObject();
                if (order != null) {
                    out.addProperty("flag", order.get("state").getAsInt());
                    out.add("carOutPlanVO", orderView(order));
                }
                return answer("0", "0000", "成功", out);
            }
            case "dispatchOrder/cancelOrder": {
                JsonObject order = find(data.getAsJsonArray("orders"), "orderId", str(svc, "orderId"));
                if (order == null || order.get("state").getAsInt() != 1 || !plate.equals(str(order, "plate"))) {
                    return answer("1", "E0003", "当前状态不能取消预约", null);
                }
                order.addProperty("state", 0);
                return answer("0", "0000", "取消成功", null);
            }
            case "dispatchOrder/selectMyTimeOutOrderList": {
                JsonArray late = new JsonArray();
                for (JsonElement o : filter(data.getAsJsonArray("orders"), "plate", str(svc, "plate"))) {
                    if (o.getAsJsonObject().get("state").getAsInt() == 5) {
                        late.add(orderView(o.getAsJsonObject()));
                    }
                }
                return answer("0", "0000", "成功", paged(late, svc));
            }
            case "dispatchOrder/selectHisOrderList": {
                String days = str(svc, "queryTime");
                long from = days.isEmpty() || days.equals("-1") ? Long.MIN_VALUE
                        : System.currentTimeMillis() - Long.parseLong(days) * 86400000L;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                JsonArray found = new JsonArray();
                for (JsonElement h : filter(filter(data.getAsJsonArray("history"), "plate", str(svc, "plate")),
                        "provinceCode", str(svc, "provinceCode"))) {
                    JsonObject row = h.getAsJsonObject().deepCopy();
                    long at = row.has("daysAgo")
                            ? System.currentTimeMillis() - (long) (row.get("daysAgo").getAsDouble() * 86400000L)
                            : Long.MIN_VALUE;
                    if (at >= from) {
                        row.addProperty("weightTime", at == Long.MIN_VALUE ? "null" : format.format(new Date(at)));
                        found.add(row);
                    }
                }
                return answer("0", "0000", "成功", paged(found, svc));
            }
        }
        return answer("1", "E0404", "未知接口 " + call, null);
    }

    /** The plate's order that is still going: pending (1), booked (2), slip printed (3) or working (4). */
    private JsonObject current(String plate) {
        for (JsonElement o : filter(data.getAsJsonArray("orders"), "plate", plate)) {
            int state = o.getAsJsonObject().get("state").getAsInt();
            if (state >= 1 && state <= 4) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order's fields over its plan's, under the names selectMyOrder and the late list read. */
    private JsonObject orderView(JsonObject order) {
        JsonObject view = find(data.getAsJsonArray("dispatchPlans"), "pno", str(order, "pno")).deepCopy();
        view.addProperty("telephone", view.get("fleetTelephone").getAsString());
        view.addProperty("printEndTime", view.get("printTime").getAsString());
        view.addProperty("maxQuan", view.get("maxquan").getAsString());
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            view.add(e.getKey(), e.getValue());
        }
        return view;
    }

    private boolean codeMatches(String phone, String code) {
        return codes.containsKey(phone) && codes.get(phone).equals(code);
    }

    private JsonObject driver(String phone) {
        return find(data.getAsJsonArray("drivers"), "telephone", phone);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        JsonArray found = filter(list, key, value);
        return found.size() == 0 || value.isEmpty() || value.equals("-1") ? null : found.get(0).getAsJsonObject();
    }

    /** The rows whose key equals value; an empty value or "-1" keeps them all. */
    private static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (value.isEmpty() || value.equals("-1") || value.equals(str(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject paged(JsonArray list, JsonObject svc) {
        JsonObject page = svc.has("page") ? svc.getAsJsonObject("page") : new JsonObject();
        JsonObject out = new JsonObject();
        out.add("carOutPlanList", page(list, str(page, "pageIndex"), str(page, "pageSize")));
        JsonObject info = page.deepCopy();
        info.addProperty("total", list.size());
        out.add("page", info);
        return out;
    }

    /** Page pageIndex (from 1) of pageSize rows; without them, the first page of 8. */
    private static JsonArray page(JsonArray list, String pageIndex, String pageSize) {
        int index = pageIndex == null || pageIndex.isEmpty() ? 1 : Integer.parseInt(pageIndex);
        int size = pageSize == null || pageSize.isEmpty() ? 8 : Integer.parseInt(pageSize);
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** Makes the server paths of images in news absolute. */
    private static JsonArray withHost(JsonArray news, String host) {
        JsonArray out = new JsonArray();
        for (JsonElement n : news) {
            JsonObject item = n.getAsJsonObject().deepCopy();
            if (str(item, "TitleImageUrl").startsWith("/")) {
                item.addProperty("TitleImageUrl", host + str(item, "TitleImageUrl"));
            }
            item.addProperty("Content", str(item, "Content").replace("src=\"/", "src=\"" + host + "/"));
            out.add(item);
        }
        return out;
    }

    private static JsonObject cms(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("StateCode", 0);
        answer.add("Data", rows);
        return answer;
    }

    private static JsonObject answer(String type, String code, String desc, JsonObject svc) {
        JsonObject response = new JsonObject();
        response.addProperty("RspType", type);
        response.addProperty("RspCode", code);
        response.addProperty("RspDesc", desc);
        JsonObject tcp = new JsonObject();
        tcp.add("Response", response);
        tcp.addProperty("RspTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        JsonObject root = new JsonObject();
        root.add("TcpCont", tcp);
        if (svc != null) {
            root.add("SvcCont", svc);
        }
        JsonObject out = new JsonObject();
        out.add("ContractRoot", root);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return out;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void json(HttpExchange ex, JsonObject body) throws IOException {
        String text = nextBody != null ? nextBody : new Gson().toJson(body);
        nextBody = null;
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
