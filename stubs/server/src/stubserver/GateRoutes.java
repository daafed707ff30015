package stubserver;

/** Gate, yard, controller and the internal route process. */
public class GateRoutes {

    public static void register(StubServer s) {
    }
}
