package stubserver;

/** Two-wheel driver: manifest, dealers, deliveries, rejections, damage reports. */
public class TwoWheelRoutes {

    public static void register(StubServer s) {
    }
}
