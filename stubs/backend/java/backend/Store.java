// Backend stand-in for the CookMe app: the in-memory state (users, kitchens, products, baskets and
// orders, comments, rates, notifications, bank transfers, contact messages, reset codes), the admin
// data read from backend-data.json, and the work of every api/... path. Each operation takes the
// form fields and returns the JSON answer as a map; a refusal is thrown as Refused and becomes
// {value:"0", key, msg} in the request's language. Callers hold the store's lock.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

final class Store {
    private static final Logger LOG = Logger.getLogger("backend");

    // ------------------------------------------------------------------ messages (en, ar)
    static final String[] MISSING = {"Please fill in all fields", "يرجى تعبئة جميع الحقول"};
    static final String[] NO_USER = {"User not found", "المستخدم غير موجود"};
    static final String[] PHONE_TAKEN = {"This phone number is already registered", "رقم الجوال مسجل مسبقاً"};
    static final String[] MISMATCH = {"Passwords do not match", "كلمتا المرور غير متطابقتين"};
    static final String[] BAD_AREA = {"Please choose a valid city", "يرجى اختيار مدينة صحيحة"};
    static final String[] BAD_TYPE = {"Unknown account type", "نوع الحساب غير معروف"};
    static final String[] REGISTERED = {"Registered successfully", "تم التسجيل بنجاح"};
    static final String[] NOT_REGISTERED = {"This phone number is not registered", "رقم الجوال غير مسجل"};
    static final String[] WRONG_TYPE = {"This phone number has no account of this type", "لا يوجد حساب من هذا النوع لرقم الجوال"};
    static final String[] WRONG_PASSWORD = {"Wrong password", "كلمة المرور غير صحيحة"};
    static final String[] LOGGED_IN = {"Logged in successfully", "تم تسجيل الدخول بنجاح"};
    static final String[] CODE_SENT = {"A reset code has been sent to your phone", "تم إرسال كود الاستعادة إلى جوالك"};
    static final String[] WRONG_CODE = {"Wrong code", "الكود غير صحيح"};
    static final String[] PASSWORD_CHANGED = {"Password changed successfully", "تم تغيير كلمة المرور بنجاح"};
    static final String[] WRONG_OLD = {"The old password is wrong", "كلمة المرور القديمة غير صحيحة"};
    static final String[] PROFILE = {"Profile data", "بيانات الحساب"};
    static final String[] SAVED = {"Saved successfully", "تم الحفظ بنجاح"};
    static final String[] BAD_IMAGE = {"The image is missing or not valid", "الصورة غير موجودة أو غير صالحة"};
    static final String[] LOGGED_OUT = {"Logged out", "تم تسجيل الخروج"};
    static final String[] LOCATION_SAVED = {"Location saved", "تم حفظ الموقع"};
    static final String[] BAD_LOCATION = {"The location is missing or not valid", "الموقع غير موجود أو غير صحيح"};
    static final String[] ONLY_PROVIDER = {"Only a provider can do this", "هذه العملية متاحة لمقدم الخدمة فقط"};
    static final String[] ONLY_DELEGATE = {"Only a delegate can do this", "هذه العملية متاحة للمندوب فقط"};
    static final String[] ONLY_CLIENT = {"Only a client can do this", "هذه العملية متاحة للعميل فقط"};
    static final String[] BAD_CATEGORY = {"Please choose a valid category", "يرجى اختيار قسم صحيح"};
    static final String[] KITCHEN_SAVED = {"Your kitchen has been saved", "تم حفظ مطبخك بنجاح"};
    static final String[] NO_KITCHEN = {"You have no kitchen yet", "لا يوجد لديك مطبخ بعد"};
    static final String[] NO_SUCH_KITCHEN = {"Kitchen not found", "المطبخ غير موجود"};
    static final String[] KITCHEN = {"Kitchen details", "تفاصيل المطبخ"};
    static final String[] KITCHENS = {"Kitchens", "المطابخ"};
    static final String[] NO_KITCHENS = {"No kitchens found", "لا توجد مطابخ"};
    static final String[] NO_PRODUCT = {"Product not found", "المنتج غير موجود"};
    static final String[] NOT_YOURS = {"This product is not yours", "هذا المنتج لا يخصك"};
    static final String[] BAD_PRICE = {"The price is not valid", "السعر غير صحيح"};
    static final String[] PRODUCT_ADDED = {"Product added", "تمت إضافة المنتج"};
    static final String[] PRODUCT_UPDATED = {"Product updated", "تم تعديل المنتج"};
    static final String[] PRODUCT_DELETED = {"Product deleted", "تم حذف المنتج"};
    static final String[] PRODUCT = {"Product details", "تفاصيل المنتج"};
    static final String[] NO_COMMENT = {"Please write a comment", "يرجى كتابة التعليق"};
    static final String[] COMMENT_ADDED = {"Comment added", "تمت إضافة التعليق"};
    static final String[] BAD_RATE = {"Please choose a rating up to 5 stars", "يرجى اختيار تقييم حتى 5 نجوم"};
    static final String[] RATED_BEFORE = {"You have already rated this kitchen", "لقد قمت بتقييم هذا المطبخ مسبقاً"};
    static final String[] OWN_KITCHEN = {"You cannot rate your own kitchen", "لا يمكنك تقييم مطبخك"};
    static final String[] RATED = {"Thank you for your rating", "شكراً لتقييمك"};
    static final String[] BAD_QUANTITY = {"The quantity is not valid", "الكمية غير صحيحة"};
    static final String[] ADDED_TO_BASKET = {"Added to your basket", "تمت الإضافة إلى سلتك"};
    static final String[] QUANTITY_UPDATED = {"Quantity updated", "تم تعديل الكمية"};
    static final String[] NO_LINE = {"This item is not in your basket", "هذا العنصر غير موجود في سلتك"};
    static final String[] LINE_REMOVED = {"Removed from your basket", "تم الحذف من سلتك"};
    static final String[] BASKET_EMPTIED = {"The order is empty now and has been removed", "أصبح الطلب فارغاً وتم حذفه"};
    static final String[] BASKET_EMPTY = {"Your basket is empty", "سلتك فارغة"};
    static final String[] BASKET = {"Your basket", "سلتك"};
    static final String[] NO_ORDER = {"Order not found", "الطلب غير موجود"};
    static final String[] ORDER = {"Order details", "تفاصيل الطلب"};
    static final String[] ORDER_SENT = {"Your order has been sent", "تم إرسال طلبك"};
    static final String[] NOT_CANCELLABLE = {"The order can no longer be cancelled", "لا يمكن إلغاء الطلب الآن"};
    static final String[] ORDER_CANCELLED = {"The order has been cancelled", "تم إلغاء الطلب"};
    static final String[] BAD_STATE = {"The order is not at the step for this", "حالة الطلب لا تسمح بهذه العملية"};
    static final String[] TAKEN = {"Another delegate has taken this order", "قام مندوب آخر بأخذ هذا الطلب"};
    static final String[] ACCEPTED = {"Order accepted", "تم قبول الطلب"};
    static final String[] REFUSED = {"Order refused", "تم رفض الطلب"};
    static final String[] ON_WAY = {"The order is on its way", "الطلب في الطريق"};
    static final String[] DELIVERED = {"The order has been delivered", "تم توصيل الطلب"};
    static final String[] ORDERS = {"Orders", "الطلبات"};
    static final String[] NO_ORDERS = {"No orders", "لا توجد طلبات"};
    static final String[] BILLS = {"Bills", "الفواتير"};
    static final String[] NO_BILLS = {"No bills", "لا توجد فواتير"};
    static final String[] NOTIFICATIONS = {"Notifications", "الإشعارات"};
    static final String[] NO_NOTIFICATIONS = {"No notifications", "لا توجد إشعارات"};
    static final String[] BAD_AMOUNT = {"The amount is not valid", "المبلغ غير صحيح"};
    static final String[] TRANSFER_SAVED = {"Your transfer has been recorded", "تم تسجيل التحويل"};
    static final String[] BAD_EMAIL = {"The email is not valid", "البريد الإلكتروني غير صحيح"};
    static final String[] MESSAGE_SENT = {"Your message has been sent", "تم إرسال رسالتك"};
    static final String[] DONE = {"Done", "تم"};

    /** A refusal: becomes {value, key, msg} with the message in the request's language. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String value;
        final String[] text;

        Refused(String value, String[] text) {
            super(text[0], null, false, false);
            this.value = value;
            this.text = text;
        }

        Refused(String[] text) {
            this("0", text);
        }
    }

    /** The request's form fields; blank fields count as absent. */
    static final class Form {
        final Map<String, String> fields;

        Form(Map<String, String> fields) {
            this.fields = fields;
        }

        String get(String key) {
            String v = fields.get(key);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() ? null : v;
        }

        String need(String key) {
            String v = get(key);
            if (v == null) throw new Refused(MISSING);
            return v;
        }

        Integer integer(String key) {
            String v = get(key);
            try {
                return v == null ? null : Integer.valueOf(v);
            } catch (NumberFormatException e) {
                try { // "3.0" from a float on the app's side
                    double d = Double.parseDouble(v);
                    return d == Math.rint(d) ? (int) d : null;
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }

        Double number(String key) {
            String v = get(key);
            if (v == null) return null;
            try {
                double d = Double.parseDouble(v);
                return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String lang() {
            return "ar".equalsIgnoreCase(get("lang")) ? "ar" : "en";
        }

        String t(String[] text) {
            return "ar".equals(lang()) ? text[1] : text[0];
        }
    }

    // ------------------------------------------------------------------ state
    static final class User {
        int id, areaId;
        String name, phone, password, type, img, deviceId, device, lang = "en";
        Double lat, lng;
    }

    static final class Kitchen {
        int id, ownerId, categoryId, areaId;
        String name, address, startWork, endWork, img;
        double lat, lng;
        final List<Comment> comments = new ArrayList<>();
        final Map<Integer, Float> rates = new LinkedHashMap<>(); // userId -> rate
    }

    static final class Comment {
        int userId;
        String text;
    }

    static final class Product {
        int id, kitchenId;
        String name, description, img;
        double price;
    }

    /** A basket order (status -1) or a placed order (status 0..4). */
    static final class Order {
        int id, clientId, kitchenId, status = -1;
        Integer delegateId;
        double lat, lng;
        final Map<Integer, Line> lines = new LinkedHashMap<>();
        final Set<Integer> refusedBy = new HashSet<>();
        final String[] time = new String[5], date = new String[5];
    }

    /** One basket line: a product (name, price, picture copied while the basket is open) x qty. */
    static final class Line {
        int id, productId, quantity;
        String name, description, img;
        double price;
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Images images;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final double vatRate, deliveryFee, commissionRate;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Kitchen> kitchens = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, List<String[]>> notifications = new HashMap<>(); // userId -> {en, ar}
    private final List<Map<String, Object>> transfers = new ArrayList<>();
    private final List<Map<String, Object>> contactMessages = new ArrayList<>();
    private final Map<String, Integer> resetCodes = new HashMap<>(); // code -> userId
    private int nextUser = 1, nextKitchen = 1, nextProduct = 1, nextOrder = 1, nextLine = 1, nextTransfer = 1;

    Store(String baseUrl, Images images) {
        this.baseUrl = baseUrl;
        this.images = images;
        InputStream in = Store.class.getClassLoader().getResourceAsStream("backend-data.json");
        if (in == null) throw new IllegalStateException("backend-data.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            images.solid("category-" + c.get("id").getAsInt() + ".png",
                    Integer.parseInt(c.get("color").getAsString().substring(1), 16));
        }
        images.solid("default-user.png", 0xBDBDBD);
        images.solid("default-product.png", 0xFFCC80);
        vatRate = data.get("vat_rate").getAsDouble();
        deliveryFee = data.get("delivery_fee").getAsDouble();
        commissionRate = data.get("delegate_commission_rate").getAsDouble();
    }

    // ------------------------------------------------------------------ helpers
    static Map<String, Object> answer(String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", value);
        return m;
    }

    static Map<String, Object> answer(String value, Form f, String[] text) {
        Map<String, Object> m = answer(value);
        m.put("key", f.t(text));
        m.put("msg", f.t(text));
        return m;
    }

    static Map<String, Object> ok(Form f, String[] text) {
        return answer("1", f, text);
    }

    static Map<String, Object> ok(Form f, String[] text, Object data) {
        Map<String, Object> m = ok(f, text);
        m.put("data", data);
        return m;
    }

    private String url(String imageName) {
        return baseUrl + "images/" + imageName;
    }

    private static double round(double v, int places) {
        return BigDecimal.valueOf(v).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** Great-circle distance in km (haversine), rounded to 0.1. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)), 1);
    }

    private static String text(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonObject()) return e.getAsString();
        JsonElement v = e.getAsJsonObject().get(lang);
        return v != null ? v.getAsString() : e.getAsJsonObject().get("en").getAsString();
    }

    /** The entry of the admin's list (cities, categories) with the id, or null. */
    private JsonObject byId(String list, Integer id) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject city(Integer id) {
        return byId("cities", id);
    }

    private int area(Form f) {
        Integer id = f.integer("area_id");
        if (city(id) == null) throw new Refused(BAD_AREA);
        return id;
    }

    private double[] position(Form f) {
        Double lat = f.number("lat"), lng = f.number("lng");
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Refused(BAD_LOCATION);
        return new double[]{lat, lng};
    }

    private String upload(String base64) {
        String name = images.upload(base64);
        if (name == null) throw new Refused(BAD_IMAGE);
        return url(name);
    }

    private User user(Form f) {
        Integer id = f.integer("user_id");
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Refused(NO_USER);
        return u;
    }

    private User user(Form f, String type, String[] refusal) {
        User u = user(f);
        if (!type.equals(u.type)) throw new Refused(refusal);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private Kitchen kitchenOf(User u) {
        for (Kitchen k : kitchens.values()) if (k.ownerId == u.id) return k;
        return null;
    }

    private Kitchen ownKitchen(User u) {
        Kitchen k = kitchenOf(u);
        if (k == null) throw new Refused(NO_KITCHEN);
        return k;
    }

    private Kitchen kitchen(Form f) {
        Integer id = f.integer("sub_category_id");
        Kitchen k = id == null ? null : kitchens.get(id);
        if (k == null) throw new Refused(NO_SUCH_KITCHEN);
        return k;
    }

    private Product product(Form f) {
        Integer id = f.integer("product_id");
        Product p = id == null ? null : products.get(id);
        if (p == null) throw new Refused(NO_PRODUCT);
        return p;
    }

    private Order order(Form f) {
        Integer id = f.integer("order_id");
        Order o = id == null ? null : orders.get(id);
        if (o == null) throw new Refused(NO_ORDER);
        return o;
    }

    private void notify(int userId, String en, String ar) {
        List<String[]> list = notifications.get(userId);
        if (list == null) notifications.put(userId, list = new ArrayList<>());
        list.add(new String[]{en, ar});
    }

    private void stamp(Order o, int status) {
        LocalDateTime now = LocalDateTime.now();
        o.status = status;
        o.time[status] = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        o.date[status] = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    // ------------------------------------------------------------------ JSON shapes
    private Map<String, Object> userJson(User u, Form f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("phone", u.phone);
        m.put("area", text(city(u.areaId).get("name"), f.get("lang") != null ? f.lang() : u.lang));
        // Not "": Picasso 2.5.2 throws on load(""), and several screens load user pictures unguarded.
        m.put("img", u.img != null ? u.img : url("default-user.png"));
        m.put("have", kitchenOf(u) != null ? "1" : "0");
        return m;
    }

    private Map<String, Object> person(User u) { // Delegate / OrderDetailsDelegateResponse.User
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("img", u.img != null ? u.img : url("default-user.png"));
        m.put("name", u.name);
        m.put("phone", u.phone);
        return m;
    }

    private Map<String, Object> productJson(Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("price", plain(p.price));
        m.put("description", p.description != null ? p.description : "");
        m.put("img", p.img);
        m.put("quantity", 0);
        return m;
    }

    private List<Product> productsOf(Kitchen k) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) if (p.kitchenId == k.id) list.add(p);
        return list;
    }

    /** A kitchen's "cost": its cheapest product's price, 0 with none. */
    private double cost(Kitchen k) {
        Double min = null;
        for (Product p : productsOf(k)) if (min == null || p.price < min) min = p.price;
        return min == null ? 0 : min;
    }

    private double rate(Kitchen k) {
        if (k.rates.isEmpty()) return 0;
        double sum = 0;
        for (float r : k.rates.values()) sum += r;
        return round(sum / k.rates.size(), 1);
    }

    private Map<String, Object> commentJson(Kitchen k, Comment c) {
        User w = users.get(c.userId);
        Map<String, Object> m = person(w);
        m.remove("phone");
        m.put("comment", c.text);
        Float r = k.rates.get(w.id);
        m.put("rate", r != null ? r : 0f);
        return m;
    }

    private Map<String, Object> kitchenJson(Kitchen k, double distance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", k.id);
        m.put("img", k.img);
        m.put("name", k.name);
        m.put("address", k.address);
        m.put("start_work", k.startWork);
        m.put("end_work", k.endWork);
        m.put("cost", cost(k));
        m.put("distance", distance);
        m.put("rate", rate(k));
        List<Object> ps = new ArrayList<>();
        for (Product p : productsOf(k)) ps.add(productJson(p));
        m.put("products", ps);
        List<Object> cs = new ArrayList<>();
        for (Comment c : k.comments) cs.add(0, commentJson(k, c)); // newest first
        m.put("comments", cs);
        m.put("lat", k.lat);
        m.put("lng", k.lng);
        return m;
    }

    private double price(Order o) {
        double sum = 0;
        for (Line l : o.lines.values()) sum += l.price * l.quantity;
        return round(sum, 2);
    }

    /** price (sum of lines), added_value (VAT on price), invoice = round(price + VAT), delivery, total. */
    private Map<String, Object> money(Order o) {
        double price = price(o), added = round(price * vatRate / 100, 2);
        int invoice = (int) Math.round(price + added), delivery = (int) Math.round(deliveryFee);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("price", price);
        m.put("added_value", added);
        m.put("invoice", invoice);
        m.put("delivery", delivery);
        m.put("total", invoice + delivery);
        return m;
    }

    private int total(Order o) {
        return (Integer) money(o).get("total");
    }

    private List<Object> linesJson(Order o) {
        List<Object> list = new ArrayList<>();
        for (Line l : o.lines.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id); // the basket line id, sent back as cart_id
            m.put("product_id", l.productId);
            m.put("name", l.name);
            m.put("price", plain(l.price));
            m.put("description", l.description != null ? l.description : "");
            m.put("img", l.img);
            m.put("quantity", l.quantity);
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> orderDetails(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("products", linesJson(o));
        m.putAll(money(o));
        m.put("total_order", m.get("total"));
        if (o.status >= 0) {
            m.put("status", o.status);
            m.put("delegate", o.delegateId != null ? person(users.get(o.delegateId)) : null);
        }
        return m;
    }

    private Map<String, Object> orderRow(Order o, boolean showClient, boolean withStatus) {
        Kitchen k = kitchens.get(o.kitchenId);
        User c = users.get(o.clientId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("name", showClient ? c.name : k.name);
        m.put("img", showClient ? person(c).get("img") : k.img);
        m.put("total", total(o));
        if (withStatus) m.put("status", o.status);
        return m;
    }

    private Map<String, Object> list(Form f, List<Object> rows, String[] title, String[] empty) {
        return ok(f, rows.isEmpty() ? empty : title, rows);
    }

    // ------------------------------------------------------------------ accounts
    Map<String, Object> register(Form f) {
        String name = f.need("name"), phone = f.need("phone"), password = f.need("password");
        String type = f.need("type");
        if (!type.equals("0") && !type.equals("1") && !type.equals("2")) throw new Refused(BAD_TYPE);
        if (!password.equals(f.get("password_confirmation"))) throw new Refused(MISMATCH);
        int area = area(f);
        if (byPhone(phone) != null) throw new Refused(PHONE_TAKEN);
        User u = new User();
        u.id = nextUser++;
        u.name = name;
        u.phone = phone;
        u.password = password;
        u.type = type;
        u.areaId = area;
        u.deviceId = f.get("device_id");
        u.device = f.get("device");
        u.lang = f.lang();
        users.put(u.id, u);
        return ok(f, REGISTERED, userJson(u, f));
    }

    Map<String, Object> login(Form f) {
        String phone = f.need("phone"), password = f.need("password"), type = f.need("type");
        User u = byPhone(phone);
        if (u == null) throw new Refused(NOT_REGISTERED);
        if (!u.type.equals(type)) throw new Refused(WRONG_TYPE);
        if (!u.password.equals(password)) throw new Refused(WRONG_PASSWORD);
        if (f.get("device_id") != null) u.deviceId = f.get("device_id");
        if (f.get("device") != null) u.device = f.get("device");
        u.lang = f.lang();
        return ok(f, LOGGED_IN, userJson(u, f));
    }

    Map<String, Object> forgetPassword(Form f) {
        User u = byPhone(f.need("phone"));
        if (u == null) throw new Refused(NOT_REGISTERED);
        resetCodes.values().removeAll(Collections.singleton(u.id)); // only the newest code counts
        String code;
        do code = String.valueOf(1000 + random.nextInt(9000)); while (resetCodes.containsKey(code));
        resetCodes.put(code, u.id);
        LOG.info("reset code for " + u.phone + ": " + code);
        return ok(f, CODE_SENT);
    }

    Map<String, Object> updatePassword(Form f) {
        String code = f.need("code"), password = f.need("password");
        Integer id = resetCodes.get(code);
        if (id == null) throw new Refused(WRONG_CODE);
        if (!password.equals(f.get("password_confirmation"))) throw new Refused(MISMATCH);
        resetCodes.remove(code);
        users.get(id).password = password;
        return ok(f, PASSWORD_CHANGED);
    }

    Map<String, Object> profile(Form f) {
        return ok(f, PROFILE, userJson(user(f), f));
    }

    Map<String, Object> changeName(Form f) {
        User u = user(f);
        u.name = f.need("name");
        return ok(f, SAVED, userJson(u, f));
    }

    Map<String, Object> changePhone(Form f) {
        User u = user(f);
        String phone = f.need("phone");
        User other = byPhone(phone);
        if (other != null && other != u) throw new Refused(PHONE_TAKEN);
        u.phone = phone;
        return ok(f, SAVED, userJson(u, f));
    }

    Map<String, Object> changeAddress(Form f) {
        User u = user(f);
        u.areaId = area(f);
        return ok(f, SAVED, userJson(u, f));
    }

    Map<String, Object> changeAvatar(Form f) {
        User u = user(f);
        u.img = upload(f.get("avatar"));
        return ok(f, SAVED, userJson(u, f));
    }

    Map<String, Object> changePassword(Form f) {
        User u = user(f);
        String old = f.need("old_password"), password = f.need("password");
        if (!u.password.equals(old)) throw new Refused(WRONG_OLD);
        if (!password.equals(f.get("password_confirmation"))) throw new Refused(MISMATCH);
        u.password = password;
        return ok(f, PASSWORD_CHANGED);
    }

    Map<String, Object> logout(Form f) {
        user(f).deviceId = null;
        return ok(f, LOGGED_OUT);
    }

    Map<String, Object> updateLatLng(Form f) {
        User u = user(f);
        double[] p = position(f);
        u.lat = p[0];
        u.lng = p[1];
        return ok(f, LOCATION_SAVED);
    }

    // ------------------------------------------------------------------ admin data
    Map<String, Object> cities(Form f) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.getAsJsonObject().get("id").getAsInt());
            m.put("name_ar", text(e.getAsJsonObject().get("name"), f.lang())); // the app reads only name_ar
            list.add(m);
        }
        return ok(f, DONE, list);
    }

    Map<String, Object> categories(Form f) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", text(e.getAsJsonObject().get("name"), f.lang()));
            m.put("img", url("category-" + id + ".png"));
            list.add(m);
        }
        return ok(f, DONE, list);
    }

    Map<String, Object> socials(Form f) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("socials").entrySet())
            m.put(e.getKey(), text(e.getValue(), f.lang()));
        return ok(f, DONE, m);
    }

    Map<String, Object> appInfo(Form f) {
        Map<String, Object> m = ok(f, DONE);
        m.put("site_description", text(data.get("site_description"), f.lang()));
        return m;
    }

    Map<String, Object> copyright(Form f) {
        Map<String, Object> m = ok(f, DONE);
        m.put("site_copyright", text(data.get("site_copyright"), f.lang()));
        return m;
    }

    Map<String, Object> bankInfo(Form f) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"bank_name", "account_name", "account_number"})
            m.put(k, data.getAsJsonObject("bank").get(k).getAsString());
        return ok(f, DONE, m);
    }

    Map<String, Object> subscriptionCost(Form f) {
        return ok(f, DONE, data.get("provider_subscription_cost").getAsString());
    }

    Map<String, Object> contactUs(Form f) {
        String name = f.need("name"), email = f.need("email"), message = f.need("message");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused(BAD_EMAIL);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", f.integer("user_id"));
        m.put("name", name);
        m.put("email", email);
        m.put("message", message);
        contactMessages.add(m);
        LOG.info("contact message from " + name + " <" + email + ">: " + message);
        return ok(f, MESSAGE_SENT);
    }

    // ------------------------------------------------------------------ kitchens
    /** A provider's kitchen form; sent again, it updates the same kitchen. */
    Map<String, Object> addSubCategory(Form f) {
        User u = user(f, "1", ONLY_PROVIDER);
        String name = f.need("name"), address = f.need("address");
        String start = f.need("start_work"), end = f.need("end_work");
        double[] p = position(f);
        Integer category = f.integer("category_id");
        if (byId("categories", category) == null) throw new Refused(BAD_CATEGORY);
        int area = area(f);
        Kitchen k = kitchenOf(u);
        String img = f.get("img") == null && k != null ? k.img : upload(f.get("img"));
        if (k == null) {
            k = new Kitchen();
            k.id = nextKitchen++;
            k.ownerId = u.id;
            kitchens.put(k.id, k);
        }
        k.name = name;
        k.address = address;
        k.startWork = start;
        k.endWork = end;
        k.lat = p[0];
        k.lng = p[1];
        k.categoryId = category;
        k.areaId = area;
        k.img = img;
        Map<String, Object> m = ok(f, KITCHEN_SAVED);
        m.put("data", f.t(KITCHEN_SAVED)); // the form toasts data as a string
        return m;
    }

    Map<String, Object> subCategoryDetails(Form f) {
        Kitchen k = ownKitchen(user(f));
        return ok(f, KITCHEN, kitchenJson(k, 0));
    }

    Map<String, Object> subCategoryDetailsUser(Form f) {
        User u = user(f);
        Kitchen k = kitchen(f);
        Double lat = f.number("lat"), lng = f.number("lng");
        Map<String, Object> m = kitchenJson(k, lat != null && lng != null ? distance(lat, lng, k.lat, k.lng) : 0);
        m.put("is_rate", k.rates.containsKey(u.id) ? 1 : 0);
        return ok(f, KITCHEN, m);
    }

    /** The kitchens of a category near lat/lng; sort: 0 distance, 1 rate (high first), 2 price (low first). */
    private Map<String, Object> nearest(Form f, int sort) {
        user(f);
        Integer category = f.integer("category_id");
        if (byId("categories", category) == null) throw new Refused(BAD_CATEGORY);
        final double[] p = position(f);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Kitchen k : kitchens.values()) {
            if (k.categoryId != category) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", k.id);
            m.put("img", k.img);
            m.put("name", k.name);
            m.put("distance", distance(p[0], p[1], k.lat, k.lng));
            m.put("time", k.startWork + " - " + k.endWork);
            m.put("cost", cost(k));
            m.put("rate", rate(k));
            m.put("has_products", !productsOf(k).isEmpty());
            rows.add(m);
        }
        Comparator<Map<String, Object>> byDistance = Comparator.comparing(m -> (Double) m.get("distance"));
        if (sort == 1) {
            Comparator<Map<String, Object>> byRate = Comparator.comparing(m -> (Double) m.get("rate"));
            rows.sort(byRate.reversed().thenComparing(byDistance));
        } else if (sort == 2) { // kitchens without a menu have no price: they come last
            Comparator<Map<String, Object>> byMenu = Comparator.comparing(m -> !(Boolean) m.get("has_products"));
            rows.sort(byMenu.thenComparing(m -> (Double) m.get("cost")).thenComparing(byDistance));
        } else {
            rows.sort(byDistance);
        }
        for (Map<String, Object> m : rows) m.remove("has_products");
        return list(f, new ArrayList<Object>(rows), KITCHENS, NO_KITCHENS);
    }

    Map<String, Object> nearestByDistance(Form f) {
        return nearest(f, 0);
    }

    Map<String, Object> nearestByRate(Form f) {
        return nearest(f, 1);
    }

    Map<String, Object> nearestByPrice(Form f) {
        return nearest(f, 2);
    }

    Map<String, Object> comment(Form f) {
        User u = user(f);
        Kitchen k = kitchen(f);
        String text = f.get("comment");
        if (text == null) throw new Refused(NO_COMMENT);
        Comment c = new Comment();
        c.userId = u.id;
        c.text = text;
        k.comments.add(c);
        return ok(f, COMMENT_ADDED, commentJson(k, c));
    }

    Map<String, Object> rate(Form f) {
        User u = user(f);
        Kitchen k = kitchen(f);
        Double r = f.number("rate");
        if (r == null || r <= 0 || r > 5) throw new Refused(BAD_RATE);
        if (k.ownerId == u.id) throw new Refused(OWN_KITCHEN);
        if (k.rates.containsKey(u.id)) throw new Refused(RATED_BEFORE);
        k.rates.put(u.id, r.floatValue());
        return ok(f, RATED, r.floatValue());
    }

    // ------------------------------------------------------------------ products
    private double price(Form f) {
        Double price = f.number("price");
        if (price == null || price <= 0) throw new Refused(BAD_PRICE);
        return round(price, 2);
    }

    Map<String, Object> createProduct(Form f) {
        Kitchen k = ownKitchen(user(f, "1", ONLY_PROVIDER));
        Product p = new Product();
        p.name = f.need("name");
        p.price = price(f);
        p.description = f.get("description");
        p.img = f.get("img") != null ? upload(f.get("img")) : url("default-product.png");
        p.id = nextProduct++;
        p.kitchenId = k.id;
        products.put(p.id, p);
        return ok(f, PRODUCT_ADDED, productJson(p));
    }

    private Product ownProduct(Form f) {
        User u = user(f);
        Product p = product(f);
        if (kitchens.get(p.kitchenId).ownerId != u.id) throw new Refused(NOT_YOURS);
        return p;
    }

    /** Changes the fields sent; open baskets follow the new name, price and picture. */
    Map<String, Object> updateProduct(Form f) {
        Product p = ownProduct(f);
        if (f.get("price") != null) p.price = price(f);
        String img = f.get("img") != null ? upload(f.get("img")) : null;
        if (img != null) p.img = img;
        if (f.get("name") != null) p.name = f.get("name");
        if (f.get("description") != null) p.description = f.get("description");
        for (Order o : orders.values())
            if (o.status < 0) for (Line l : o.lines.values())
                if (l.productId == p.id) copy(p, l);
        return ok(f, PRODUCT_UPDATED, productJson(p));
    }

    /** Deletes a product; it leaves the open baskets too (placed orders keep their lines). */
    Map<String, Object> deleteProduct(Form f) {
        Product p = ownProduct(f);
        products.remove(p.id);
        for (Order o : new ArrayList<>(orders.values())) {
            if (o.status >= 0) continue;
            o.lines.values().removeIf(l -> l.productId == p.id);
            if (o.lines.isEmpty()) orders.remove(o.id);
        }
        return ok(f, PRODUCT_DELETED);
    }

    Map<String, Object> detailsProduct(Form f) {
        user(f);
        return ok(f, PRODUCT, productJson(product(f)));
    }

    // ------------------------------------------------------------------ basket
    private static void copy(Product p, Line l) {
        l.productId = p.id;
        l.name = p.name;
        l.description = p.description;
        l.img = p.img;
        l.price = p.price;
    }

    private int quantity(Form f) {
        Integer q = f.integer("quantity");
        if (q == null || q < 1) throw new Refused(BAD_QUANTITY);
        return q;
    }

    Map<String, Object> requestProduct(Form f) {
        User u = user(f, "0", ONLY_CLIENT);
        Product p = product(f);
        int quantity = quantity(f);
        Order basket = null;
        for (Order o : orders.values())
            if (o.status < 0 && o.clientId == u.id && o.kitchenId == p.kitchenId) basket = o;
        if (basket == null) {
            basket = new Order();
            basket.id = nextOrder++;
            basket.clientId = u.id;
            basket.kitchenId = p.kitchenId;
            orders.put(basket.id, basket);
        }
        Line line = null;
        for (Line l : basket.lines.values()) if (l.productId == p.id) line = l;
        if (line == null) {
            line = new Line();
            line.id = nextLine++;
            basket.lines.put(line.id, line);
        }
        copy(p, line);
        line.quantity += quantity;
        Map<String, Object> m = ok(f, ADDED_TO_BASKET);
        m.put("order_id", basket.id);
        return m;
    }

    Map<String, Object> myCart(Form f) {
        User u = user(f);
        List<Object> rows = new ArrayList<>();
        for (Order o : orders.values()) if (o.status < 0 && o.clientId == u.id) rows.add(orderRow(o, false, false));
        return list(f, rows, BASKET, BASKET_EMPTY);
    }

    /** The open basket order holding basket line cart_id of this user. */
    private Order basketOf(User u, Integer lineId) {
        for (Order o : orders.values())
            if (o.status < 0 && o.clientId == u.id && lineId != null && o.lines.containsKey(lineId)) return o;
        throw new Refused(NO_LINE);
    }

    Map<String, Object> deleteProductCart(Form f) {
        User u = user(f);
        Integer lineId = f.integer("cart_id");
        Order o = basketOf(u, lineId);
        o.lines.remove(lineId);
        if (o.lines.isEmpty()) {
            orders.remove(o.id);
            return answer("2", f, BASKET_EMPTIED);
        }
        return ok(f, LINE_REMOVED, money(o));
    }

    /** Sets a basket line's quantity. Success is value "0" (what client ActivityProduct tests); a refusal is "2". */
    Map<String, Object> updateCartQuantity(Form f) {
        try {
            User u = user(f);
            Integer lineId = f.integer("cart_id");
            Order o = basketOf(u, lineId);
            o.lines.get(lineId).quantity = quantity(f);
            Map<String, Object> m = answer("0", f, QUANTITY_UPDATED);
            m.put("data", money(o));
            return m;
        } catch (Refused r) {
            throw new Refused("2", r.text);
        }
    }

    // ------------------------------------------------------------------ orders
    Map<String, Object> orderDetails(Form f) {
        User u = user(f);
        Order o = order(f);
        if (o.clientId != u.id) throw new Refused(NO_ORDER);
        return ok(f, ORDER, orderDetails(o));
    }

    Map<String, Object> requestOrderUser(Form f) {
        User u = user(f);
        Order o = order(f);
        if (o.clientId != u.id) throw new Refused(NO_ORDER);
        if (o.status >= 0) throw new Refused(BAD_STATE);
        double[] p = position(f);
        o.lat = p[0];
        o.lng = p[1];
        stamp(o, 0);
        Kitchen k = kitchens.get(o.kitchenId);
        notify(k.ownerId, "New order #" + o.id + " from " + u.name, "طلب جديد رقم " + o.id + " من " + u.name);
        return ok(f, ORDER_SENT);
    }

    Map<String, Object> deleteOrderUser(Form f) {
        User u = user(f);
        Order o = order(f);
        if (o.clientId != u.id || o.status < 0) throw new Refused(NO_ORDER);
        if (o.status != 0) throw new Refused(NOT_CANCELLABLE);
        orders.remove(o.id);
        notify(kitchens.get(o.kitchenId).ownerId, "Order #" + o.id + " was cancelled by the client",
                "ألغى العميل الطلب رقم " + o.id);
        return ok(f, ORDER_CANCELLED);
    }

    /** Whether u may follow o: its client, its kitchen's owner, its delegate, or any delegate while it waits. */
    private boolean involved(User u, Order o) {
        return o.status >= 0 && (o.clientId == u.id || kitchens.get(o.kitchenId).ownerId == u.id
                || (o.delegateId != null && o.delegateId == u.id)
                || (o.status == 0 && "2".equals(u.type)));
    }

    Map<String, Object> orderStatus(Form f) {
        User u = user(f);
        Order o = order(f);
        if (!involved(u, o)) throw new Refused(NO_ORDER);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", o.status);
        for (int i = 0; i < 5; i++) {
            Map<String, Object> s = null;
            if (o.time[i] != null) {
                s = new LinkedHashMap<>();
                s.put("time", o.time[i]);
                s.put("date", o.date[i]);
            }
            m.put("status" + i, s);
        }
        return ok(f, ORDER, m);
    }

    private List<Object> clientOrders(User u, boolean done) {
        List<Object> rows = new ArrayList<>();
        for (Order o : orders.values())
            if (o.clientId == u.id && o.status >= 0 && (o.status == 4) == done) rows.add(0, orderRow(o, false, true));
        return rows;
    }

    Map<String, Object> currentOrdersUser(Form f) {
        return list(f, clientOrders(user(f), false), ORDERS, NO_ORDERS);
    }

    Map<String, Object> doneOrdersUser(Form f) {
        return list(f, clientOrders(user(f), true), ORDERS, NO_ORDERS);
    }

    // provider
    private List<Object> providerOrders(Form f, boolean done) {
        Kitchen k = ownKitchen(user(f, "1", ONLY_PROVIDER));
        List<Object> rows = new ArrayList<>();
        for (Order o : orders.values())
            if (o.kitchenId == k.id && o.status >= 0 && (o.status == 4) == done) rows.add(0, orderRow(o, true, false));
        return rows;
    }

    Map<String, Object> providerCurrentOrders(Form f) {
        return list(f, providerOrders(f, false), ORDERS, NO_ORDERS);
    }

    Map<String, Object> providerDoneOrders(Form f) {
        return list(f, providerOrders(f, true), ORDERS, NO_ORDERS);
    }

    private Order providerOrder(Form f) {
        Kitchen k = ownKitchen(user(f, "1", ONLY_PROVIDER));
        Order o = order(f);
        if (o.kitchenId != k.id || o.status < 0) throw new Refused(NO_ORDER);
        return o;
    }

    Map<String, Object> orderDetailsProvider(Form f) {
        return ok(f, ORDER, orderDetails(providerOrder(f)));
    }

    Map<String, Object> acceptOrderProvider(Form f) {
        Order o = providerOrder(f);
        if (o.status != 1) throw new Refused(BAD_STATE);
        stamp(o, 2);
        Kitchen k = kitchens.get(o.kitchenId);
        notify(o.clientId, "The kitchen " + k.name + " accepted your order #" + o.id,
                "قبل المطبخ " + k.name + " طلبك رقم " + o.id);
        notify(o.delegateId, "The kitchen accepted order #" + o.id + ", you can pick it up",
                "قبل المطبخ الطلب رقم " + o.id + "، يمكنك استلامه");
        Map<String, Object> m = ok(f, ACCEPTED);
        m.put("status", o.status);
        return m;
    }

    // delegate
    Map<String, Object> myOrdersDelegate(Form f) {
        final User u = user(f, "2", ONLY_DELEGATE);
        final double[] p = f.get("lat") == null && f.get("lng") == null && u.lat != null
                ? new double[]{u.lat, u.lng} : position(f); // else his last api/update_lat_lng
        List<Order> open = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.delegateId != null && o.delegateId == u.id && o.status >= 1 && o.status <= 3)
                rows.add(orderRow(o, false, true)); // his own in progress first
            else if (o.status == 0 && !o.refusedBy.contains(u.id)) open.add(o);
        }
        open.sort(Comparator.comparing(o -> distance(p[0], p[1], kitchens.get(o.kitchenId).lat, kitchens.get(o.kitchenId).lng)));
        for (Order o : open) {
            Map<String, Object> m = orderRow(o, false, true);
            Kitchen k = kitchens.get(o.kitchenId);
            m.put("distance", distance(p[0], p[1], k.lat, k.lng));
            rows.add(m);
        }
        return list(f, rows, ORDERS, NO_ORDERS);
    }

    Map<String, Object> ordersDoneDelegate(Form f) {
        User u = user(f, "2", ONLY_DELEGATE);
        List<Object> rows = new ArrayList<>();
        for (Order o : orders.values())
            if (o.delegateId != null && o.delegateId == u.id && o.status == 4) rows.add(0, orderRow(o, false, true));
        return list(f, rows, ORDERS, NO_ORDERS);
    }

    Map<String, Object> orderDetailsDelegate(Form f) {
        User u = user(f, "2", ONLY_DELEGATE);
        Order o = order(f);
        boolean mine = o.delegateId != null && o.delegateId == u.id;
        if (o.status < 0 || !(mine || o.status == 0)) throw new Refused(NO_ORDER);
        Kitchen k = kitchens.get(o.kitchenId);
        Map<String, Object> m = orderDetails(o);
        m.remove("delegate");
        m.put("user", person(users.get(o.clientId)));
        m.put("lat_user", plain(o.lat));
        m.put("lng_user", plain(o.lng));
        m.put("lat_sub", plain(k.lat));
        m.put("lng_sub", plain(k.lng));
        m.put("kitchen", k.name);
        return ok(f, ORDER, m);
    }

    Map<String, Object> acceptOrderDelegate(Form f) {
        User u = user(f, "2", ONLY_DELEGATE);
        Order o = order(f);
        if (o.status < 0) throw new Refused(NO_ORDER);
        if (o.delegateId != null && o.delegateId != u.id) throw new Refused(TAKEN);
        if (o.status != 0) throw new Refused(BAD_STATE);
        o.delegateId = u.id;
        o.refusedBy.remove(u.id);
        stamp(o, 1);
        notify(o.clientId, "Delegate " + u.name + " accepted your order #" + o.id,
                "قبل المندوب " + u.name + " طلبك رقم " + o.id);
        notify(kitchens.get(o.kitchenId).ownerId, "Delegate " + u.name + " will deliver order #" + o.id,
                "سيقوم المندوب " + u.name + " بتوصيل الطلب رقم " + o.id);
        return ok(f, ACCEPTED);
    }

    Map<String, Object> orderCancelDelegate(Form f) {
        User u = user(f, "2", ONLY_DELEGATE);
        Order o = order(f);
        if (o.status < 0) throw new Refused(NO_ORDER);
        if (o.status != 0) throw new Refused(BAD_STATE);
        o.refusedBy.add(u.id); // stays open for the other delegates
        return ok(f, REFUSED);
    }

    private Order delegateStep(Form f, int from) {
        User u = user(f, "2", ONLY_DELEGATE);
        Order o = order(f);
        if (o.delegateId == null || o.delegateId != u.id) throw new Refused(NO_ORDER);
        if (o.status != from) throw new Refused(BAD_STATE);
        stamp(o, from + 1);
        return o;
    }

    Map<String, Object> updateOrderStatusDelegate(Form f) {
        Order o = delegateStep(f, 2);
        notify(o.clientId, "Your order #" + o.id + " is on its way", "طلبك رقم " + o.id + " في الطريق إليك");
        notify(kitchens.get(o.kitchenId).ownerId, "Order #" + o.id + " is on its way to the client",
                "الطلب رقم " + o.id + " في الطريق إلى العميل");
        return ok(f, ON_WAY);
    }

    Map<String, Object> finishOrderDelegate(Form f) {
        Order o = delegateStep(f, 3);
        notify(o.clientId, "Your order #" + o.id + " has been delivered", "تم توصيل طلبك رقم " + o.id);
        notify(kitchens.get(o.kitchenId).ownerId, "Order #" + o.id + " has been delivered", "تم توصيل الطلب رقم " + o.id);
        return ok(f, DELIVERED);
    }

    // ------------------------------------------------------------------ money
    /**
     * The delegate's bills: one per delivered order. Commission = delegate_commission_rate percent
     * of the order's delivery fee (the delegate keeps the fee and owes the app its share);
     * added_value = the VAT rate in percent. total = all commissions minus his recorded transfers.
     */
    Map<String, Object> billsDelegate(Form f) {
        User u = user(f, "2", ONLY_DELEGATE);
        List<Object> bills = new ArrayList<>();
        double sum = 0;
        for (Order o : orders.values()) {
            if (o.delegateId == null || o.delegateId != u.id || o.status != 4) continue;
            double commission = round((Integer) money(o).get("delivery") * commissionRate / 100, 2);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", o.id);
            b.put("commission", commission);
            b.put("added_value", vatRate);
            bills.add(b);
            sum += commission;
        }
        for (Map<String, Object> t : transfers) if ((Integer) t.get("user_id") == u.id) sum -= (Double) t.get("cash");
        Map<String, Object> m = list(f, bills, BILLS, NO_BILLS);
        m.put("total", round(sum, 2));
        return m;
    }

    /** A bank transfer to the app's account: a delegate's commission or a provider's subscription. */
    Map<String, Object> sentInfoBank(Form f) {
        User u = user(f);
        String name = f.need("name"), bank = f.need("bank_name"), account = f.need("account_number");
        Double cash = f.number("cash");
        if (cash == null || cash <= 0) throw new Refused(BAD_AMOUNT);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", nextTransfer++);
        t.put("user_id", u.id);
        t.put("kind", "1".equals(u.type) ? "subscription" : "commission");
        t.put("name", name);
        t.put("email", f.get("email") != null ? f.get("email") : "");
        t.put("bank_name", bank);
        t.put("account_number", account);
        t.put("cash", round(cash, 2));
        t.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        transfers.add(t);
        return ok(f, TRANSFER_SAVED, t);
    }

    Map<String, Object> notificationList(Form f) {
        User u = user(f);
        List<Object> rows = new ArrayList<>();
        List<String[]> list = notifications.get(u.id);
        if (list != null) for (String[] n : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("msg", "ar".equals(u.lang) ? n[1] : n[0]); // the recipient's last login language
            rows.add(0, m);
        }
        return list(f, rows, NOTIFICATIONS, NO_NOTIFICATIONS);
    }
}
