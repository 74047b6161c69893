package app.style.ids.client.models;

/**
 * One of the customer's services, as the billing server lists it.
 */
public class ServiceItem {
    /**
     * The server's values as text, unparsed.
     */
    public final String name;
    public final String price;
    public final String nextDueDate;

    public ServiceItem(String name, String price, String nextDueDate) {
        this.name = name;
        this.price = price;
        this.nextDueDate = nextDueDate;
    }
}
