package stubserver;

/** Office roles: the operator's board and the route plan. */
public class OfficeRoutes {

    public static void register(StubServer s) {
    }
}
