/*
 * Builds a billing API request from the saved server address and customer id, plus this loader's
 * status. load() runs fetch() on a new thread and posts exactly one callback, with the list or an
 * error, to the main thread. fetch() reads the whole JSON answer, turns a non-success result into
 * IllegalStateException, and maps each product to a ServiceItem in the server's order.
 */
package app.style.ids.client.loaders;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.style.ids.client.interfaces.ServiceView;
import app.style.ids.client.models.ServiceItem;

import com.wplay.wplayiptvbox.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Asks the billing server for the customer's services of one status. The request runs on its own
 * thread and the answer goes back to the view on the UI thread.
 */
public class ServiceLoader {
    /** Preferences that hold the billing server's address and the customer's id. */
    public static final String PREFS = "billing";
    public static final String KEY_SERVER_URL = "server_url";
    public static final String KEY_CLIENT_ID = "client_id";

    public final ServiceView view;
    public final Context context;
    public final String status;

    public ServiceLoader(ServiceView view, Context context, String status) {
        this.view = view;
        this.context = context;
        this.status = status;
    }

    public void load() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Missing preferences become empty strings, so an unset server yields a relative path that
        // fails to open and lands in the generic error. appendQueryParameter encodes each value.
        String url = Uri.parse(prefs.getString(KEY_SERVER_URL, "") + "/includes/api.php").buildUpon()
                .appendQueryParameter("action", "GetClientsProducts")
                .appendQueryParameter("clientid", prefs.getString(KEY_CLIENT_ID, ""))
                .appendQueryParameter("status", status)
                .appendQueryParameter("responsetype", "json").build().toString();
        // A Handler on the main looper delivers the result on the UI thread, whatever thread calls
        // load().
        Handler main = new Handler(Looper.getMainLooper());
        // Android forbids network access on the main thread, so the request runs on its own
        // thread.
        new Thread(() -> {
            try {
                ArrayList<ServiceItem> list = fetch(url);
                main.post(() -> view.showServices(list));
            } catch (IllegalStateException e) {
                main.post(() -> view.showError(e.getMessage()));
            } catch (Exception e) {
                // Network, stream and JSON failures all end here and show the same unreachable
                // text.
                main.post(() -> view.showError(context.getString(R.string.billing_unreachable)));
            }
        }).start();
    }

    /** Throws IllegalStateException with the server's message when it answers with an error. */
    private static ArrayList<ServiceItem> fetch(String url) throws Exception {
        JSONObject answer;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream a single token. An empty body throws
            // NoSuchElementException and so gives the generic error.
            answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        // A missing result field reads as "" and counts as a failure. A missing message likewise
        // becomes an empty error text.
        if (!"success".equals(answer.optString("result"))) {
            throw new IllegalStateException(answer.optString("message"));
        }
        // If the products object or its product array is absent, getJSONObject or getJSONArray
        // throws JSONException, and the generic error is shown.
        JSONArray products = answer.getJSONObject("products").getJSONArray("product");
        ArrayList<ServiceItem> list = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            // Any product missing one of these three fields throws, and the whole load fails
            // rather than skipping that product.
            list.add(new ServiceItem(product.getString("name"), product.getString("recurringamount"),
                    product.getString("nextduedate")));
        }
        return list;
    }
}
