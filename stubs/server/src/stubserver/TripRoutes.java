package stubserver;

/** Driver trip (four-wheel): trip plan, client stops, invoices, documents, messages. */
public class TripRoutes {

    public static void register(StubServer s) {
    }
}
