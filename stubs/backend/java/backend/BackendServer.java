// Backend stand-in for the CookMe app: the HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
// and its router. It maps every path of Network/ServiceApi.java to its Store operation, reads the
// URL-encoded form (and query) fields, answers JSON, and serves pictures under /images/<name>.
// Start: BackendServer.start(port) (0 = any free port), baseUrl(), stop(); or main [port] (8080).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BackendServer {
    private static final Logger LOG = Logger.getLogger("backend");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Images images = new Images();
    private final Store store;
    private final Map<String, Function<Store.Form, Map<String, Object>>> posts = new HashMap<>();
    private final Map<String, Function<Store.Form, Map<String, Object>>> gets = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(baseUrl(), images);
        Store s = store;
        // accounts
        posts.put("api/login", s::login);
        posts.put("api/register", s::register);
        posts.put("api/forget_password", s::forgetPassword);
        posts.put("api/update_password", s::updatePassword);
        posts.put("api/profile_data", s::profile);
        posts.put("api/change_name", s::changeName);
        posts.put("api/change_phone", s::changePhone);
        posts.put("api/change_address", s::changeAddress);
        posts.put("api/change_avatar", s::changeAvatar);
        posts.put("api/change_password", s::changePassword);
        posts.put("api/logout", s::logout);
        posts.put("api/update_lat_lng", s::updateLatLng);
        // admin data
        posts.put("api/cities", s::cities);
        posts.put("api/categories", s::categories);
        posts.put("api/socials", s::socials);
        posts.put("api/app_info", s::appInfo);
        posts.put("api/site_copyright", s::copyright);
        posts.put("api/contact_us", s::contactUs);
        gets.put("api/bank_info", s::bankInfo);
        gets.put("api/provider_subscription_cost", s::subscriptionCost);
        // kitchens and products
        posts.put("api/add_sub_category", s::addSubCategory);
        posts.put("api/sub_category_details", s::subCategoryDetails);
        posts.put("api/sub_category_details_user", s::subCategoryDetailsUser);
        posts.put("api/nearest_subCategory", s::nearestByDistance);
        posts.put("api/nearest_byRate", s::nearestByRate);
        posts.put("api/nearest_by_prices", s::nearestByPrice);
        posts.put("api/comment_sub_category", s::comment);
        posts.put("api/rate_sub_category", s::rate);
        posts.put("api/create_product", s::createProduct);
        posts.put("api/update_product", s::updateProduct);
        posts.put("api/delete_product", s::deleteProduct);
        posts.put("api/details_product", s::detailsProduct);
        // basket and orders
        posts.put("api/request_product", s::requestProduct);
        posts.put("api/my_cart", s::myCart);
        posts.put("api/delete_product_cart", s::deleteProductCart);
        posts.put("api/update_cart_quantity", s::updateCartQuantity);
        posts.put("api/order_details", s::orderDetails);
        posts.put("api/request_order_user", s::requestOrderUser);
        posts.put("api/delete_order_user", s::deleteOrderUser);
        posts.put("api/order_status", s::orderStatus);
        posts.put("api/current_orders_users", s::currentOrdersUser);
        posts.put("api/done_orders_users", s::doneOrdersUser);
        posts.put("api/provider_current_orders", s::providerCurrentOrders);
        posts.put("api/provider_done_orders", s::providerDoneOrders);
        posts.put("api/order_details_provider", s::orderDetailsProvider);
        posts.put("api/accept_order_provider", s::acceptOrderProvider);
        posts.put("api/my_orders_delegate", s::myOrdersDelegate);
        posts.put("api/orders_done_delegate", s::ordersDoneDelegate);
        posts.put("api/order_details_delegate", s::orderDetailsDelegate);
        posts.put("api/accept_order_delegate", s::acceptOrderDelegate);
        posts.put("api/order_cancel_delegate", s::orderCancelDelegate);
        posts.put("api/update_order_status_delegate", s::updateOrderStatusDelegate);
        posts.put("api/finish_order_delegate", s::finishOrderDelegate);
        // money and notifications
        posts.put("api/bills_delegate", s::billsDelegate);
        posts.put("api/sent_info_bank", s::sentInfoBank);
        posts.put("api/provider_subscription_cost", s::sentInfoBank); // onSendCommision: records a transfer
        posts.put("api/notification_list", s::notificationList);

        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            LOG.info("backend stand-in listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. "http://127.0.0.1:8080/"; ServiceApi's relative paths resolve against it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join(); // keeps running until the process is stopped
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            boolean get = "GET".equalsIgnoreCase(ex.getRequestMethod());
            if (path.startsWith("images/")) {
                byte[] bytes = get || "HEAD".equalsIgnoreCase(ex.getRequestMethod())
                        ? images.get(path.substring("images/".length())) : null;
                if (bytes == null) {
                    json(ex, 404, Store.answer("0"));
                } else {
                    ex.getResponseHeaders().set("Content-Type", Images.contentType(path));
                    send(ex, 200, bytes);
                }
                return;
            }
            Function<Store.Form, Map<String, Object>> op = (get ? gets : posts).get(path);
            if (op == null) {
                boolean known = gets.containsKey(path) || posts.containsKey(path);
                Map<String, Object> m = Store.answer("0");
                m.put("msg", known ? "Method not allowed" : "Not found");
                json(ex, known ? 405 : 404, m);
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), fields);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), fields);
            Store.Form form = new Store.Form(fields);
            Map<String, Object> answer;
            synchronized (store) {
                try {
                    answer = op.apply(form);
                } catch (Store.Refused r) {
                    answer = Store.answer(r.value, form, r.text);
                }
            }
            LOG.fine(ex.getRequestMethod() + " /" + path + " -> value " + answer.get("value"));
            json(ex, 200, answer);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "failed: " + ex.getRequestURI(), e);
            Map<String, Object> m = Store.answer("0");
            m.put("msg", "Server error");
            json(ex, 500, m);
        } finally {
            ex.close();
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int code, Map<String, Object> body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
