package stubserver;

/** Vehicle checklists: the driver's and the gate's. */
public class ChecklistRoutes {

    public static void register(StubServer s) {
    }
}
