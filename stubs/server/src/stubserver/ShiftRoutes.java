package stubserver;

/** Driver shift (four-wheel): journey, stops, logbook, help, access QR. */
public class ShiftRoutes {

    public static void register(StubServer s) {
    }
}
