package app.style.ids.client.interfaces;

import app.style.ids.client.models.ServiceItem;

import java.util.ArrayList;

/**
 * A screen that shows the services a ServiceLoader brings back from the billing server.
 */
public interface ServiceView {
    /**
     * Called on the UI thread.
     */
    void showServices(ArrayList<ServiceItem> list);

    /**
     * msg is either the server's own error message or the billing_unreachable text.
     */
    void showError(String msg);
}
