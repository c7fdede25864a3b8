package com.brareto.cookme;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.brareto.cookme.Activities.intro.ActivitySplash;
import com.brareto.cookme.Models.AddProductResponse;
import com.brareto.cookme.Models.AddSubCategoryResponse;
import com.brareto.cookme.Models.Order;
import com.brareto.cookme.Models.Product;
import com.brareto.cookme.Models.RegisterResponse;
import com.brareto.cookme.Models.User;
import com.brareto.cookme.Network.RetroWeb;
import com.brareto.cookme.Network.ServiceApi;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do: from ActivitySplash, against the backend stand-in on this
 * machine, with location granted and a GPS fix in Riyadh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final double LAT = 24.7136;
    protected static final double LNG = 46.6753;
    protected static final String PASSWORD = "secret1";
    /** A 1x1 PNG, as the app sends pictures: base64. */
    protected static final String IMAGE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    private static final AtomicInteger PHONES = new AtomicInteger();
    /** The stand-in sends reset codes to its log, for there is no SMS here. */
    private static final Pattern RESET_CODE = Pattern.compile("reset code for (\\S+): (\\d+)");
    private static final Map<String, String> RESET_CODES = new ConcurrentHashMap<>();
    protected static BackendServer backend;
    protected ServiceApi api;

    @Before
    public void setUpApp() {
        if (backend == null) {
            Logger.getLogger("backend").addHandler(new Handler() {
                @Override
                public void publish(LogRecord record) {
                    Matcher sent = RESET_CODE.matcher(record.getMessage());
                    if (sent.matches()) {
                        RESET_CODES.put(sent.group(1), sent.group(2));
                    }
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }
            });
            backend = BackendServer.start(0);
            System.setProperty(RetroWeb.ENDPOINT_PROPERTY, backend.baseUrl());
        }
        api = RetroWeb.getClient().create(ServiceApi.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps,network");
        ShadowLocationManager locationManager = shadowOf(app.getSystemService(LocationManager.class));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.simulateLocation(location(LAT, LNG));
    }

    protected static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("05%08d", PHONES.incrementAndGet() + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** Waits for every request the app sent and runs what they posted back, until all is quiet. */
    protected static void settle() {
        OkHttpClient client = (OkHttpClient) RetroWeb.getClient().callFactory();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            looper.idle();
            if (client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0
                    && looper.isIdle()) {
                return;
            }
            sleep(10);
        }
        throw new AssertionError("requests still running after 10 s");
    }

    /**
     * Waits until the requests the app sent have been answered, without running what they posted
     * back to the main thread, as when the user taps again before an answer is handled.
     */
    protected static void awaitAnswers() {
        OkHttpClient client = (OkHttpClient) RetroWeb.getClient().callFactory();
        for (int i = 0; i < 1000 && client.dispatcher().runningCallsCount() > 0; i++) {
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The last reset code the stand-in sent to the phone. */
    protected static String resetCode(String phone) {
        return RESET_CODES.get(phone);
    }

    /** Starts the app at its launcher and returns the screen the splash routes to. */
    protected static Activity start() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next();
    }

    /** Registers a user of the given type ("0" client, "1" provider, "2" delegate) through the API. */
    protected User register(String type, String name, String phone) {
        RegisterResponse response = call(api.register(name, phone, PASSWORD, PASSWORD, "1", null, type, "en", "android"));
        assertEquals(response.getMsg(), "1", response.getValue());
        return response.getUser();
    }

    /** Gives the provider a kitchen in category 1 and city 1 at the given point, through the API. */
    protected void addKitchen(User provider, String name, double lat, double lng) {
        AddSubCategoryResponse response = call(api.addSubCategory(name, "King Fahd Road", "9:0", "22:0",
                String.valueOf(lat), String.valueOf(lng), "1", IMAGE, String.valueOf(provider.getId()), "1", "en"));
        assertEquals(response.getMsg(), "1", response.getValue());
    }

    /** Adds a dish to the provider's kitchen through the API. */
    protected Product addProduct(User provider, String name, String price) {
        AddProductResponse response = call(api.addProduct(IMAGE, name, price, String.valueOf(provider.getId()),
                name + " of the house", "en"));
        assertEquals(response.getKey(), "1", response.getValue());
        return response.getData();
    }

    /** The client puts the dish in his basket and places the order at the given point; answers its id. */
    protected String placeOrder(User client, Product product, int quantity, double lat, double lng) {
        String clientId = String.valueOf(client.getId());
        assertEquals("1", call(api.requestProduct(clientId, String.valueOf(product.getId()), String.valueOf(quantity), "en")).getValue());
        String orderId = null;
        for (Order order : call(api.getCart(clientId)).getOrders()) {
            orderId = String.valueOf(order.getId());
        }
        assertEquals("1", call(api.requestOrderUser(clientId, orderId, String.valueOf(lat), String.valueOf(lng), "en")).getValue());
        return orderId;
    }

    /**
     * Signs in from the app's start: English, the user type's button, then the login form. Answers
     * the screen the login opens.
     */
    protected static <T extends Activity> T login(int userTypeButton, String phone, String password) {
        Activity language = start();
        click(language, R.id.btn_english);
        Activity userType = next();
        click(userType, userTypeButton);
        Activity login = next();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.iv_login);
        return next();
    }

    /** Opens the screen most recently asked for and returns it, set up and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sends a request as another user of the app would, and answers its body. */
    protected static <T> T call(Call<T> call) {
        try {
            return call.execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
