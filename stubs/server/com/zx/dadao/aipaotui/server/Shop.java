/*
 * Stand-in for the app's server, part 2 of 2: the data (seeded from stubs/server/seed.json, kept in
 * memory) and one method per `act` of mobile.do. StubServer does the HTTP side.
 */
package com.zx.dadao.aipaotui.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Shop {

    /** A refusal: becomes {"error_code": code, "msg": message}. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final ObjectMapper M = new ObjectMapper();
    private static final long HOUR = 3600 * 1000L;
    /** Time the user has to confirm or report a delivered order. */
    private static final long RECEIVE_WINDOW = 24 * HOUR;
    private static final double BILL_POSTAGE = 10.0;

    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Random random = new Random();
    private int serial;

    private final JsonNode initInfo, versionInfo, shoutImages, categories;
    final JsonNode pages;
    private final List<ObjectNode> areas, users, products, addresses, carts, favorites, orders, deals;
    private final List<ObjectNode> returns = new ArrayList<ObjectNode>();
    private final List<ObjectNode> recharges = new ArrayList<ObjectNode>();
    private final List<ObjectNode> feedbacks = new ArrayList<ObjectNode>();
    private final List<ObjectNode> privateSubs = new ArrayList<ObjectNode>();
    /** Uploaded files (user icons) by path. */
    final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();
    /** The last auth code sent by SMS to each phone; only the phone's owner reads it. */
    final Map<String, String> smsCodes = new HashMap<String, String>();

    Shop(JsonNode seed) {
        initInfo = seed.get("initInfo");
        versionInfo = seed.get("versionInfo");
        shoutImages = seed.get("shoutImages");
        categories = seed.get("categories");
        pages = seed.get("pages");
        areas = list(seed, "areas");
        users = list(seed, "users");
        products = list(seed, "products");
        addresses = list(seed, "addresses");
        carts = list(seed, "carts");
        favorites = list(seed, "favorites");
        orders = list(seed, "orders");
        deals = list(seed, "deals");
        // Orders and wallet records are kept newest first.
        Collections.reverse(orders);
        Collections.reverse(deals);
        for (ObjectNode a : addresses) {
            a.put("communityName", s(find(areas, "id", s(a, "areaId")), "name"));
        }
        for (ObjectNode o : orders) {
            double total = 0;
            ArrayNode items = M.createArrayNode();
            for (JsonNode line : o.get("items")) {
                ObjectNode pr = product(s(line, "productId"));
                items.add(item(pr, line.get("count").asInt()));
                total += pr.get("price").asDouble() * line.get("count").asInt();
            }
            o.set("items", items);
            o.put("origin", money(total));
            o.put("paytime", "UNPAY".equals(s(o, "statusCode")) ? "" : s(o, "createTime"));
            o.put("address", addressText(find(addresses, "id", s(o, "addressId"))));
            if ("RECEIVE".equals(s(o, "statusCode"))) {
                o.put("deadline", System.currentTimeMillis() + RECEIVE_WINDOW);
            }
        }
    }

    JsonNode act(String act, StubServer.Params p) {
        if (act == null) {
            throw new Fail("404", "缺少act参数");
        }
        switch (act) {
            case "areaList": return areaList(p);
            case "login": return login(p);
            case "registerUser": return registerUser(p);
            case "getAuthCode": return getAuthCode(p);
            case "passwordReset": return passwordReset(p);
            case "passwordModify": return passwordModify(p);
            case "payPasswordModify": return payPasswordModify(p);
            case "setPayPassword": return setPayPassword(p);
            case "userSelectInfo": return ok("user", userJson(user(p.get("id"))));
            case "userInfoModify": return userInfoModify(p);
            case "feedback": return feedback(p);
            case "privateSub": return privateSub(p);
            case "categoryList": return categoryList(p);
            case "productList": return productList(p);
            case "productDetail": return productDetail(p);
            case "addFavorites": return addFavorites(p);
            case "favoritesDel": return favoritesDel(p);
            case "myFavoritesList": return myFavoritesList(p);
            case "addToCart": return addToCart(p);
            case "cartList": return cartList(p);
            case "cartTotalPrice": return cartTotalPrice(p);
            case "cartCountChange": return cartCountChange(p);
            case "cartProductDel": return cartProductDel(p);
            case "conAddressList": return conAddressList(p);
            case "addressAdd": return addressAdd(p);
            case "addressDel": return addressDel(p);
            case "addressDefault": return addressDefault(p);
            case "receiveTicket": return receiveTicket(p);
            case "goToFillOrderForm": return goToFillOrderForm(p);
            case "generateOrderForm": return generateOrderForm(p);
            case "orderFormPay": return orderFormPay(p);
            case "myOrderFormList": return myOrderFormList(p);
            case "orderFormDetail": return orderFormDetail(p);
            case "orderFormCancel": return orderFormCancel(p);
            case "orderFormConfirmReceipt": return orderFormConfirmReceipt(p);
            case "notReceivedGoods": return notReceivedGoods(p);
            case "orderFormReturnList": return orderFormReturnList(p);
            case "orderFormReturn": return orderFormReturn(p);
            case "myOrderFormReturnList": return myOrderFormReturnList(p);
            case "dealList": return dealList(p);
            case "rechargeOrder": return rechargeOrder(p);
            case "rechargePaid": return rechargePaid(p);
            default: throw new Fail("404", "未知的请求：" + act);
        }
    }

    // ---- areas and start-up data ----

    private JsonNode areaList(StubServer.Params p) {
        List<ObjectNode> sorted = new ArrayList<ObjectNode>(areas);
        if (!blank(p.get("mapx")) && !blank(p.get("mapy"))) {
            final double x = Double.parseDouble(p.get("mapx"));
            final double y = Double.parseDouble(p.get("mapy"));
            sorted.removeIf(a -> distance(a, x, y) > NEAR);
            Collections.sort(sorted, (a, b) -> Double.compare(distance(a, x, y), distance(b, x, y)));
        }
        ArrayNode list = M.createArrayNode();
        for (ObjectNode a : sorted) {
            list.addObject().put("id", s(a, "id")).put("name", s(a, "name")).put("enabled", s(a, "enabled"));
        }
        ObjectNode r = ok("dataList", list);
        r.set("initInfo", initInfo);
        r.set("versionInfo", versionInfo);
        r.set("shoutImages", shoutImages);
        return r;
    }

    /** An area serves users within about half a degree (some 50 km): the squared distance limit. */
    private static final double NEAR = 0.25;

    /** Squared distance in degrees, longitude scaled to the latitude. */
    private static double distance(JsonNode area, double x, double y) {
        double dx = (area.get("mapx").asDouble() - x) * Math.cos(Math.toRadians(y));
        double dy = area.get("mapy").asDouble() - y;
        return dx * dx + dy * dy;
    }

    // ---- account ----

    private JsonNode login(StubServer.Params p) {
        ObjectNode u = find(users, "mobilePhone", p.get("mobilephone"));
        if (u == null) {
            throw new Fail("101", "该手机号尚未注册");
        }
        if (!s(u, "password").equals(p.get("password"))) {
            throw new Fail("102", "密码错误");
        }
        return ok("user", userJson(u));
    }

    private JsonNode registerUser(StubServer.Params p) {
        String phone = p.get("mobilephone");
        if (find(users, "mobilePhone", phone) != null) {
            throw new Fail("103", "该手机号已注册");
        }
        checkSmsCode(phone, p.get("authCode"));
        ObjectNode u = M.createObjectNode();
        u.put("id", newId("u")).put("mobilePhone", phone).put("loginName", phone).put("name", phone)
                .put("password", p.get("password")).put("payPassword", "").put("icon", "").put("score", 0)
                .put("electronicMoney", 0.0).put("hasTicket", "0").put("sex", "");
        users.add(u);
        return ok("user", userJson(u));
    }

    private JsonNode getAuthCode(StubServer.Params p) {
        boolean known = find(users, "mobilePhone", p.get("mobilephone")) != null;
        if ("1".equals(p.get("type")) && known) {
            throw new Fail("103", "该手机号已注册");
        }
        if ("2".equals(p.get("type")) && !known) {
            throw new Fail("101", "该手机号尚未注册");
        }
        smsCodes.put(p.get("mobilephone"), String.format("%06d", random.nextInt(1000000)));
        return ok();
    }

    /** A code is good once: for the phone it was sent to. */
    private void checkSmsCode(String phone, String code) {
        if (blank(code) || !code.equals(smsCodes.get(phone))) {
            throw new Fail("106", "请输入正确的验证码");
        }
        smsCodes.remove(phone);
    }

    private JsonNode passwordReset(StubServer.Params p) {
        ObjectNode u = find(users, "mobilePhone", p.get("mobilephone"));
        if (u == null) {
            throw new Fail("101", "该手机号尚未注册");
        }
        checkSmsCode(s(u, "mobilePhone"), p.get("authCode"));
        u.put("password", p.get("password"));
        return ok();
    }

    private JsonNode passwordModify(StubServer.Params p) {
        ObjectNode u = user(p.get("id"));
        if (!s(u, "password").equals(p.get("oldPassword"))) {
            throw new Fail("104", "原密码错误");
        }
        u.put("password", p.get("password"));
        return ok();
    }

    private JsonNode payPasswordModify(StubServer.Params p) {
        ObjectNode u = user(p.get("id"));
        if (!s(u, "payPassword").equals(p.get("oldPayPassword"))) {
            throw new Fail("104", "原支付密码错误");
        }
        u.put("payPassword", p.get("payPassword"));
        return ok();
    }

    private JsonNode setPayPassword(StubServer.Params p) {
        user(p.get("id")).put("payPassword", p.get("payPassword"));
        return ok();
    }

    private JsonNode userInfoModify(StubServer.Params p) {
        ObjectNode u = user(p.get("id"));
        if (p.get("name") != null) {
            u.put("name", p.get("name"));
        }
        if (p.get("sex") != null) {
            u.put("sex", p.get("sex"));
        }
        byte[] icon = p.file("icon");
        if (icon != null) {
            String path = "upload/icon/" + newId(s(u, "id") + "_") + ".png";
            uploads.put(path, icon);
            u.put("icon", path);
        }
        return ok("user", userJson(u));
    }

    private JsonNode feedback(StubServer.Params p) {
        feedbacks.add(M.createObjectNode().put("userId", s(user(p.get("userId")), "id"))
                .put("content", p.get("content")).put("createtime", now()));
        return ok();
    }

    private JsonNode privateSub(StubServer.Params p) {
        privateSubs.add(M.createObjectNode().put("userId", s(user(p.get("userId")), "id"))
                .put("telPhone", p.get("telPhone")).put("shopId", p.get("shopId"))
                .put("state", p.get("state")).put("createtime", now()));
        return ok();
    }

    // ---- catalogue ----

    private JsonNode categoryList(StubServer.Params p) {
        JsonNode list = categories.get(String.valueOf(p.get("opsCode")));
        return ok("dataList", list == null ? M.createArrayNode() : list);
    }

    private JsonNode productList(StubServer.Params p) {
        String ops = p.get("opsCode"), first = p.get("firstCategoryId"), second = p.get("secondCategoryId");
        String keyword = p.get("keyword");
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (ObjectNode pr : products) {
            if ((blank(ops) || ops.equals(s(pr, "opsCode")))
                    && (blank(first) || first.equals(s(pr, "firstCategoryId")))
                    && (blank(second) || second.equals(s(pr, "secondCategoryId")))
                    && (blank(keyword) || s(pr, "title").contains(keyword.trim()))) {
                found.add(productJson(pr));
            }
        }
        return ok("dataList", page(found, p));
    }

    private JsonNode productDetail(StubServer.Params p) {
        ObjectNode pr = product(p.get("id"));
        ObjectNode d = productJson(pr);
        d.put("stanName", s(pr, "stanName"));
        d.put("isFavorites", favorite(p.get("userId"), s(pr, "id")) != null ? 2 : 1);
        d.put("detail", "detail/" + s(pr, "id") + ".html");
        d.set("imageList", pr.get("imageList"));
        ArrayNode stanList = d.putArray("stanList");
        if (!blank(s(pr, "stanGroup"))) {
            for (ObjectNode o : where(products, "stanGroup", s(pr, "stanGroup"))) {
                stanList.addObject().put("productId", s(o, "id")).put("stanName", s(o, "stanName"));
            }
        }
        return ok("product", d);
    }

    // ---- favourites ----

    private ObjectNode favorite(String userId, String productId) {
        for (ObjectNode f : where(favorites, "userId", userId)) {
            if (s(f, "productId").equals(productId)) {
                return f;
            }
        }
        return null;
    }

    private JsonNode addFavorites(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        String productId = s(product(p.get("id")), "id");
        if (favorite(userId, productId) == null) {
            favorites.add(M.createObjectNode().put("userId", userId).put("productId", productId));
        }
        return ok();
    }

    private JsonNode favoritesDel(StubServer.Params p) {
        favorites.remove(favorite(s(user(p.get("userId")), "id"), p.get("id")));
        return ok();
    }

    private JsonNode myFavoritesList(StubServer.Params p) {
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (ObjectNode f : where(favorites, "userId", s(user(p.get("userId")), "id"))) {
            ObjectNode pr = product(s(f, "productId"));
            list.add(0, M.createObjectNode().put("infoId", s(pr, "id")).put("infoName", s(pr, "title"))
                    .put("image", s(pr, "image")).put("price", pr.get("price").asDouble()));
        }
        return ok("dataList", page(list, p));
    }

    // ---- cart ----

    private ObjectNode cartLine(String userId, String cartId) {
        ObjectNode line = find(carts, "id", cartId);
        if (line == null || !s(line, "userId").equals(userId)) {
            throw new Fail("100", "购物车中没有该商品");
        }
        return line;
    }

    private JsonNode addToCart(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        ObjectNode pr = product(p.get("id"));
        int count = Integer.parseInt(p.get("count"));
        ObjectNode line = null;
        for (ObjectNode c : where(carts, "userId", userId)) {
            if (s(c, "productId").equals(s(pr, "id"))) {
                line = c;
            }
        }
        int total = count + (line == null ? 0 : line.get("count").asInt());
        if (total > pr.get("stock").asInt()) {
            throw new Fail("108", "库存不足");
        }
        if (line == null) {
            carts.add(M.createObjectNode().put("id", newId("ct")).put("userId", userId)
                    .put("productId", s(pr, "id")).put("count", total));
        } else {
            line.put("count", total);
        }
        return ok();
    }

    private JsonNode cartList(StubServer.Params p) {
        Map<String, ArrayNode> groups = new LinkedHashMap<String, ArrayNode>();
        for (ObjectNode c : where(carts, "userId", s(user(p.get("userId")), "id"))) {
            ObjectNode pr = product(s(c, "productId"));
            ArrayNode list = groups.get(zone(pr));
            if (list == null) {
                groups.put(zone(pr), list = M.createArrayNode());
            }
            list.add(item(pr, c.get("count").asInt()).put("id", s(c, "id")).put("productId", s(pr, "id")));
        }
        ArrayNode data = M.createArrayNode();
        for (Map.Entry<String, ArrayNode> g : groups.entrySet()) {
            data.addObject().put("name", g.getKey()).set("list", g.getValue());
        }
        return ok("dataList", data);
    }

    private JsonNode cartTotalPrice(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        double total = 0;
        for (String id : p.all("cartIds")) {
            ObjectNode c = cartLine(userId, id);
            total += product(s(c, "productId")).get("price").asDouble() * c.get("count").asInt();
        }
        return ok().put("totalPrice", money(total));
    }

    private JsonNode cartCountChange(StubServer.Params p) {
        ObjectNode c = cartLine(s(user(p.get("userId")), "id"), p.get("cartId"));
        int count = Integer.parseInt(p.get("count"));
        if (count < 1) {
            throw new Fail("100", "数量不能小于1");
        }
        if (count > product(s(c, "productId")).get("stock").asInt()) {
            throw new Fail("108", "库存不足");
        }
        c.put("count", count);
        return ok();
    }

    private JsonNode cartProductDel(StubServer.Params p) {
        carts.remove(cartLine(s(user(p.get("userId")), "id"), p.get("cartId")));
        return ok();
    }

    // ---- addresses ----

    private JsonNode conAddressList(StubServer.Params p) {
        ArrayNode list = M.createArrayNode();
        for (ObjectNode a : where(addresses, "userId", s(user(p.get("userId")), "id"))) {
            list.add(addressJson(a));
        }
        if (list.size() == 0) {
            throw new Fail("002", "您还没有添加收货地址");
        }
        return ok("dataList", list);
    }

    private JsonNode addressAdd(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        ObjectNode area = find(areas, "id", p.get("areaId"));
        if (area == null) {
            throw new Fail("100", "请选择小区");
        }
        boolean first = where(addresses, "userId", userId).isEmpty();
        addresses.add(M.createObjectNode().put("id", newId("ad")).put("userId", userId)
                .put("areaId", s(area, "id")).put("communityName", s(area, "name"))
                .put("position", p.get("position")).put("section", p.get("section"))
                .put("building", p.get("building")).put("unit", p.get("unit")).put("room", p.get("room"))
                .put("phone", p.get("phone")).put("state", first ? "YES" : "NO"));
        return ok();
    }

    private ObjectNode ownAddress(String userId, String id) {
        ObjectNode a = find(addresses, "id", id);
        if (a == null || !s(a, "userId").equals(userId)) {
            throw new Fail("100", "地址不存在");
        }
        return a;
    }

    private JsonNode addressDel(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        ObjectNode a = ownAddress(userId, p.get("id"));
        addresses.remove(a);
        List<ObjectNode> left = where(addresses, "userId", userId);
        if ("YES".equals(s(a, "state")) && !left.isEmpty()) {
            left.get(0).put("state", "YES");
        }
        return ok();
    }

    private JsonNode addressDefault(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        ObjectNode chosen = ownAddress(userId, p.get("id"));
        for (ObjectNode a : where(addresses, "userId", userId)) {
            a.put("state", a == chosen ? "YES" : "NO");
        }
        return ok();
    }

    /** The user's default address, or the first one; "204" when there is none. */
    private ObjectNode deliveryAddress(String userId) {
        List<ObjectNode> list = where(addresses, "userId", userId);
        if (list.isEmpty()) {
            throw new Fail("204", "请先添加收货地址");
        }
        ObjectNode a = find(list, "state", "YES");
        return a != null ? a : list.get(0);
    }

    private JsonNode receiveTicket(StubServer.Params p) {
        ObjectNode u = user(p.get("userId"));
        if ("1".equals(s(u, "hasTicket"))) {
            throw new Fail("107", "您已经领取过水票了");
        }
        deliveryAddress(s(u, "id"));
        u.put("hasTicket", "1");
        return ok();
    }

    // ---- checkout and orders ----

    /** What is being bought: {product, count, cartLine} for productId/count or for repeated cartIds. */
    private List<ObjectNode> lines(String userId, StubServer.Params p) {
        List<ObjectNode> lines = new ArrayList<ObjectNode>();
        if (p.all("cartIds").isEmpty()) {
            lines.add(M.createObjectNode().put("productId", s(product(p.get("productId")), "id"))
                    .put("count", Integer.parseInt(p.get("count"))));
        } else {
            for (String id : p.all("cartIds")) {
                ObjectNode c = cartLine(userId, id);
                lines.add(M.createObjectNode().put("productId", s(c, "productId"))
                        .put("count", c.get("count").asInt()).put("cartId", id));
            }
        }
        for (ObjectNode line : lines) {
            ObjectNode pr = product(s(line, "productId"));
            if (line.get("count").asInt() > pr.get("stock").asInt()) {
                throw new Fail("108", s(pr, "title") + " 库存不足");
            }
        }
        return lines;
    }

    private JsonNode goToFillOrderForm(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        ObjectNode address = deliveryAddress(userId);
        ArrayNode productList = M.createArrayNode();
        double total = 0;
        String provide = "1", delivery = "1", typeWater = "0";
        for (ObjectNode line : lines(userId, p)) {
            ObjectNode pr = product(s(line, "productId"));
            productList.add(item(pr, line.get("count").asInt()));
            total += pr.get("price").asDouble() * line.get("count").asInt();
            provide = "1".equals(s(pr, "provide")) ? provide : "0";
            delivery = "1".equals(s(pr, "delivery")) ? delivery : "0";
            typeWater = "1".equals(s(pr, "typeWater")) ? "1" : typeWater;
        }
        long now = System.currentTimeMillis();
        ObjectNode r = ok("address", addressJson(address));
        r.set("productList", productList);
        return r.put("totalPrice", money(total)).put("buy_state", "1").put("provide", provide)
                .put("delivery", delivery).put("typeWater", typeWater)
                .put("sysDateStart", fmt.format(new Date(now)))
                .put("sysDateEnd", fmt.format(new Date(now + 72 * HOUR)));
    }

    private JsonNode generateOrderForm(StubServer.Params p) {
        ObjectNode u = user(p.get("userId"));
        String userId = s(u, "id");
        if (blank(p.get("addressId"))) {
            throw new Fail("204", "请先添加收货地址");
        }
        ObjectNode address = ownAddress(userId, p.get("addressId"));
        List<ObjectNode> lines = lines(userId, p);
        String payType = p.get("payType");
        boolean bill = "YES".equals(p.get("isBill"));
        ArrayNode items = M.createArrayNode();
        double total = bill ? BILL_POSTAGE : 0;
        for (ObjectNode line : lines) {
            ObjectNode pr = product(s(line, "productId"));
            items.add(item(pr, line.get("count").asInt()));
            total += pr.get("price").asDouble() * line.get("count").asInt();
        }
        total = money(total);
        String ordernum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial);
        if ("MONEY".equals(payType)) {
            if (blank(s(u, "payPassword")) || !s(u, "payPassword").equals(p.get("payPassword"))) {
                throw new Fail("107", "支付密码不正确");
            }
            double balance = u.get("electronicMoney").asDouble();
            if (balance < total) {
                throw new Fail("105", "账户余额不足");
            }
            u.put("electronicMoney", money(balance - total));
            deal(userId, "账户支付订单", total, 1, ordernum);
        }
        for (ObjectNode line : lines) {
            ObjectNode pr = product(s(line, "productId"));
            pr.put("stock", pr.get("stock").asInt() - line.get("count").asInt());
            carts.remove(find(carts, "id", s(line, "cartId")));
        }
        ObjectNode o = M.createObjectNode();
        o.put("id", newId("o")).put("ordernum", ordernum).put("userId", userId).put("payType", payType)
                .put("statusCode", "ONLINE".equals(payType) ? "UNPAY" : "UNSEND")
                .put("createTime", now()).put("paytime", "ONLINE".equals(payType) ? "" : now())
                .put("orderTime", p.get("orderTime") == null ? "" : p.get("orderTime"))
                .put("contacts", p.get("nameId") == null ? "" : p.get("nameId"))
                .put("mobile", p.get("mobile")).put("addressId", s(address, "id"))
                .put("address", addressText(address)).put("origin", total)
                .put("typeWater", p.get("typeWater")).put("determine", p.get("determine"));
        o.set("items", items);
        if (bill) {
            ObjectNode b = o.putObject("bill");
            for (String k : new String[] {"billTitle", "billDetail", "billProvinceId", "billCityId",
                    "billAreaId", "billAddress", "billRealName", "billMobile"}) {
                b.put(k, p.get(k));
            }
        }
        orders.add(0, o);
        return ok().put("orderId", s(o, "id")).put("orderNum", ordernum).put("totalPrice", total);
    }

    private JsonNode orderFormPay(StubServer.Params p) {
        ObjectNode o = find(orders, "ordernum", p.get("orderNum"));
        if (o == null) {
            throw new Fail("106", "订单不存在");
        }
        if ("1".equals(p.get("status")) && "UNPAY".equals(s(o, "statusCode"))) {
            o.put("statusCode", "UNSEND").put("paytime", now());
        }
        return ok();
    }

    private JsonNode myOrderFormList(StubServer.Params p) {
        String payType = p.get("payType"), status = p.get("status");
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (ObjectNode o : where(orders, "userId", s(user(p.get("userId")), "id"))) {
            String code = s(o, "statusCode");
            boolean waiting = code.equals("UNSEND") || code.equals("SEND") || code.equals("RECEIVE");
            if ((blank(payType) || payType.equals(s(o, "payType")))
                    && (blank(status) || status.equals(code) || (status.equals("UNSEND") && waiting))
                    && (!"1".equals(p.get("isComments")) || code.equals("FINISH"))) {
                list.add(orderJson(o));
            }
        }
        return ok("dataList", page(list, p));
    }

    /** The user's order, by id or by number (the wallet sends the number). */
    private ObjectNode order(StubServer.Params p, String key) {
        String userId = s(user(p.get("userId")), "id");
        ObjectNode o = find(orders, "id", p.get(key));
        if (o == null) {
            o = find(orders, "ordernum", p.get(key));
        }
        if (o == null || !s(o, "userId").equals(userId)) {
            throw new Fail("106", "订单不存在");
        }
        return o;
    }

    private JsonNode orderFormDetail(StubServer.Params p) {
        ObjectNode o = order(p, "id");
        long left = "RECEIVE".equals(s(o, "statusCode"))
                ? Math.max(0, o.get("deadline").asLong() - System.currentTimeMillis()) : 0;
        // productList comes first: the app takes the first "productList" key it finds.
        ObjectNode r = ok("productList", groups(o.get("items")));
        r.putObject("orderDetail").put("status", statusText(s(o, "statusCode")))
                .put("statusCode", s(o, "statusCode")).put("payment", s(o, "payType"))
                .put("timeRemaining", left).put("origin", o.get("origin").asDouble())
                .put("ordernum", s(o, "ordernum")).put("paytime", s(o, "paytime"))
                .put("orderTime", s(o, "orderTime")).put("contacts", s(o, "contacts"))
                .put("mobile", s(o, "mobile")).put("address", s(o, "address"));
        return r;
    }

    private JsonNode orderFormCancel(StubServer.Params p) {
        ObjectNode o = order(p, "id");
        String code = s(o, "statusCode");
        if (!code.equals("UNPAY") && !("UNLINE".equals(s(o, "payType")) && (code.equals("UNSEND") || code.equals("SEND")))) {
            throw new Fail("106", "该订单当前不能取消");
        }
        o.put("statusCode", "CANCEL");
        for (JsonNode item : o.get("items")) {
            ObjectNode pr = product(s(item, "id"));
            pr.put("stock", pr.get("stock").asInt() + item.get("count").asInt());
        }
        return ok();
    }

    private JsonNode orderFormConfirmReceipt(StubServer.Params p) {
        return moveReceived(order(p, "id"), "FINISH");
    }

    private JsonNode notReceivedGoods(StubServer.Params p) {
        return moveReceived(order(p, "id"), "NOTRECEIVED");
    }

    private JsonNode moveReceived(ObjectNode o, String to) {
        if (!"RECEIVE".equals(s(o, "statusCode"))) {
            throw new Fail("106", "该订单尚未送达");
        }
        o.put("statusCode", to);
        return ok();
    }

    // ---- refunds ----

    private ObjectNode refund(String orderId, String productId) {
        for (ObjectNode r : where(returns, "orderId", orderId)) {
            if (s(r, "productId").equals(productId)) {
                return r;
            }
        }
        return null;
    }

    private JsonNode orderFormReturnList(StubServer.Params p) {
        ArrayNode list = M.createArrayNode();
        for (ObjectNode o : where(orders, "userId", s(user(p.get("userId")), "id"))) {
            if ("FINISH".equals(s(o, "statusCode"))) {
                ArrayNode left = M.createArrayNode();
                for (JsonNode item : o.get("items")) {
                    if (refund(s(o, "id"), s(item, "id")) == null) {
                        left.add(item);
                    }
                }
                if (left.size() > 0) {
                    list.addObject().put("id", s(o, "id")).put("ordernum", s(o, "ordernum")).set("productList", left);
                }
            }
        }
        return ok("dataList", list);
    }

    private JsonNode orderFormReturn(StubServer.Params p) {
        ObjectNode o = order(p, "orderFormId");
        if (!"FINISH".equals(s(o, "statusCode"))) {
            throw new Fail("106", "只有已收货的订单可以退款");
        }
        JsonNode item = null;
        for (JsonNode i : o.get("items")) {
            if (s(i, "id").equals(p.get("productId"))) {
                item = i;
            }
        }
        if (item == null) {
            throw new Fail("100", "订单中没有该商品");
        }
        if (refund(s(o, "id"), s(item, "id")) != null) {
            throw new Fail("107", "该商品已申请过退款");
        }
        int count = Integer.parseInt(p.get("count"));
        if (count < 1 || count > item.get("count").asInt()) {
            throw new Fail("100", "退款数量不正确");
        }
        returns.add(0, M.createObjectNode().put("userId", s(o, "userId")).put("orderId", s(o, "id"))
                .put("ordernum", s(o, "ordernum")).put("payType", s(o, "payType"))
                .put("productId", s(item, "id")).put("count", count)
                .put("money", money(item.get("price").asDouble() * count))
                .put("returnReason", p.get("returnReason")).put("createtime", now()));
        return ok();
    }

    private JsonNode myOrderFormReturnList(StubServer.Params p) {
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (ObjectNode r : where(returns, "userId", s(user(p.get("userId")), "id"))) {
            ObjectNode o = M.createObjectNode().put("id", s(r, "orderId")).put("ordernum", s(r, "ordernum"))
                    .put("status", "退款处理中").put("statusCode", "RETURN").put("payment", s(r, "payType"))
                    .put("origin", r.get("money").asDouble());
            o.putArray("productList").add(item(product(s(r, "productId")), r.get("count").asInt()));
            list.add(o);
        }
        return ok("dataList", page(list, p));
    }

    // ---- wallet ----

    private void deal(String userId, String content, double money, int state, String ordernum) {
        deals.add(0, M.createObjectNode().put("userId", userId).put("createtime", now()).put("content", content)
                .put("money", money).put("state", state).put("ordernum", ordernum));
    }

    private JsonNode dealList(StubServer.Params p) {
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (ObjectNode d : where(deals, "userId", s(user(p.get("userId")), "id"))) {
            ObjectNode copy = d.deepCopy();
            copy.remove("userId");
            list.add(copy);
        }
        return ok("dataList", page(list, p));
    }

    private JsonNode rechargeOrder(StubServer.Params p) {
        String userId = s(user(p.get("userId")), "id");
        double money = Double.parseDouble(p.get("money"));
        if (money <= 0) {
            throw new Fail("100", "充值金额不正确");
        }
        String orderNum = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial);
        recharges.add(M.createObjectNode().put("orderNum", orderNum).put("userId", userId)
                .put("money", money(money)).put("paid", false));
        return ok().put("orderNum", orderNum);
    }

    private JsonNode rechargePaid(StubServer.Params p) {
        ObjectNode u = user(p.get("userId"));
        ObjectNode r = find(recharges, "orderNum", p.get("orderNum"));
        if (r == null || !s(r, "userId").equals(s(u, "id"))) {
            throw new Fail("106", "充值订单不存在");
        }
        if (r.get("paid").asBoolean()) {
            throw new Fail("107", "该充值订单已支付");
        }
        r.put("paid", true);
        double total = money(u.get("electronicMoney").asDouble() + r.get("money").asDouble());
        u.put("electronicMoney", total);
        deal(s(u, "id"), "账户充值", r.get("money").asDouble(), 0, s(r, "orderNum"));
        return ok().put("totalMoney", total);
    }

    // ---- JSON shapes ----

    private ObjectNode userJson(ObjectNode u) {
        String id = s(u, "id");
        ObjectNode j = M.createObjectNode();
        for (String k : new String[] {"id", "name", "loginName", "mobilePhone", "icon", "sex", "payPassword", "hasTicket"}) {
            j.put(k, s(u, k));
        }
        return j.put("score", u.get("score").asInt()).put("electronicMoney", u.get("electronicMoney").asDouble())
                .put("favoritesCount", where(favorites, "userId", id).size())
                .put("cartCount", where(carts, "userId", id).size())
                .put("hasAddress", where(addresses, "userId", id).isEmpty() ? "0" : "1");
    }

    private static ObjectNode productJson(ObjectNode pr) {
        return M.createObjectNode().put("id", s(pr, "id")).put("title", s(pr, "title")).put("image", s(pr, "image"))
                .put("price", pr.get("price").asDouble()).put("oldPrice", pr.get("oldPrice").asDouble())
                .put("stock", pr.get("stock").asInt()).put("summary", s(pr, "summary"));
    }

    /** A product as one line of a cart, checkout or order. */
    private static ObjectNode item(ObjectNode pr, int count) {
        return M.createObjectNode().put("id", s(pr, "id")).put("title", s(pr, "title")).put("image", s(pr, "image"))
                .put("price", pr.get("price").asDouble()).put("count", count);
    }

    private static ObjectNode addressJson(ObjectNode a) {
        ObjectNode j = M.createObjectNode();
        for (String k : new String[] {"id", "areaId", "communityName", "position", "section", "building", "unit", "room", "phone", "state"}) {
            j.put(k, s(a, k));
        }
        return j;
    }

    private static String addressText(ObjectNode a) {
        String[] zones = {"中区", "南区", "北区"};
        int zone = "1".equals(s(a, "position")) ? 1 : "2".equals(s(a, "position")) ? 2 : 0;
        return s(a, "communityName") + zones[zone] + s(a, "section") + "区" + s(a, "building") + "号楼"
                + s(a, "unit") + "单元" + s(a, "room") + "室";
    }

    private ObjectNode orderJson(ObjectNode o) {
        ObjectNode j = M.createObjectNode().put("id", s(o, "id")).put("ordernum", s(o, "ordernum"))
                .put("status", statusText(s(o, "statusCode"))).put("statusCode", s(o, "statusCode"))
                .put("payment", s(o, "payType")).put("origin", o.get("origin").asDouble());
        j.set("productList", o.get("items"));
        return j;
    }

    /** Order lines grouped by zone: [{name, list:[…]}]. */
    private ArrayNode groups(JsonNode items) {
        Map<String, ArrayNode> groups = new LinkedHashMap<String, ArrayNode>();
        for (JsonNode item : items) {
            String zone = zone(product(s(item, "id")));
            if (!groups.containsKey(zone)) {
                groups.put(zone, M.createArrayNode());
            }
            groups.get(zone).add(item);
        }
        ArrayNode list = M.createArrayNode();
        for (Map.Entry<String, ArrayNode> g : groups.entrySet()) {
            list.addObject().put("name", g.getKey()).set("list", g.getValue());
        }
        return list;
    }

    private static String zone(ObjectNode pr) {
        switch (s(pr, "opsCode")) {
            case "TEGONGZHUANQU": return "特供专区";
            case "JINKOUZHUANQU": return "进口专区";
            case "GONGCEZHUANQU": return "公测专区";
            default: return "邻家超市";
        }
    }

    private static String statusText(String code) {
        switch (code) {
            case "UNPAY": return "待付款";
            case "UNSEND": return "待送货";
            case "SEND": return "送货中";
            case "RECEIVE": return "已送达";
            case "FINISH": return "已完成";
            case "NOTRECEIVED": return "未收到货，处理中";
            case "CANCEL": return "已取消";
            default: return code;
        }
    }

    /** A product's HTML detail page (the `detail` path of productDetail), or null. */
    String detailPage(String id) {
        ObjectNode pr = find(products, "id", id);
        if (pr == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<h2>").append(StubServer.esc(s(pr, "title") + " " + s(pr, "stanName")))
                .append("</h2><p>￥").append(pr.get("price").asDouble()).append("</p><p>")
                .append(StubServer.esc(s(pr, "summary"))).append("</p>");
        for (JsonNode image : pr.get("imageList")) {
            html.append("<p><img src=\"/").append(StubServer.esc(image.asText())).append("\" width=\"100%\"></p>");
        }
        return html.toString();
    }

    // ---- helpers ----

    private ObjectNode user(String id) {
        ObjectNode u = find(users, "id", id);
        if (u == null) {
            throw new Fail("101", "请先登录");
        }
        return u;
    }

    private ObjectNode product(String id) {
        ObjectNode pr = find(products, "id", id);
        if (pr == null) {
            throw new Fail("100", "商品不存在");
        }
        return pr;
    }

    private static List<ObjectNode> list(JsonNode seed, String key) {
        List<ObjectNode> list = new ArrayList<ObjectNode>();
        for (JsonNode n : seed.get(key)) {
            list.add((ObjectNode) n);
        }
        return list;
    }

    private static ObjectNode find(List<ObjectNode> list, String key, String value) {
        for (ObjectNode n : list) {
            if (value != null && value.equals(s(n, key))) {
                return n;
            }
        }
        return null;
    }

    private static List<ObjectNode> where(List<ObjectNode> list, String key, String value) {
        List<ObjectNode> found = new ArrayList<ObjectNode>();
        for (ObjectNode n : list) {
            if (value != null && value.equals(s(n, key))) {
                found.add(n);
            }
        }
        return found;
    }

    /** One page of a list: currentPage from 1, rowCountPerPage rows (30 when not sent). */
    private static ArrayNode page(List<JsonNode> all, StubServer.Params p) {
        int page = blank(p.get("currentPage")) ? 1 : Math.max(1, Integer.parseInt(p.get("currentPage")));
        int rows = blank(p.get("rowCountPerPage")) ? 30 : Integer.parseInt(p.get("rowCountPerPage"));
        ArrayNode list = M.createArrayNode();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    static String s(JsonNode n, String key) {
        JsonNode v = n == null ? null : n.get(key);
        return v == null || v.isNull() ? "" : v.asText();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private String now() {
        return fmt.format(new Date());
    }

    private String newId(String prefix) {
        return prefix + Long.toHexString(System.currentTimeMillis()) + (++serial);
    }

    private static ObjectNode ok() {
        return M.createObjectNode();
    }

    private static ObjectNode ok(String key, JsonNode value) {
        ObjectNode r = M.createObjectNode();
        r.set(key, value);
        return r;
    }
}
