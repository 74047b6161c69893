// Stand-in for the billing server (a WHMCS install), which is not rebuilt here. It answers the
// app's GetClientsProducts request on loopback from stubs/billing-services.json: the services of
// the customer and status asked, or an error for a customer that the file does not hold.
package stubs;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BillingStandIn {

    /** The address that the app's billing setting takes to reach the running stand-in. */
    public static String url(HttpServer server) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /** Starts the stand-in on a free loopback port. */
    public static HttpServer start() throws Exception {
        JSONObject customers = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/billing-services.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request is answered as GetClientsProducts, whatever its action or credentials. The
        // WHMCS API instead acts on the action parameter and refuses unauthenticated calls.
        server.createContext("/includes/api.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8"));
            }
            JSONObject answer = new JSONObject();
            try {
                JSONArray services = customers.optJSONArray(query.get("clientid"));
                if (services == null) {
                    answer.put("result", "error").put("message", "Client Not Found");
                } else {
                    JSONArray product = new JSONArray();
                    for (int i = 0; i < services.length(); i++) {
                        if (services.getJSONObject(i).getString("status").equals(query.get("status"))) {
                            product.put(services.getJSONObject(i));
                        }
                    }
                    answer.put("result", "success").put("products", new JSONObject().put("product", product));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
