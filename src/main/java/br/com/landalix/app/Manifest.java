package br.com.landalix.app;

public final class Manifest {

    public static final class permission {
        /**
         * Permission to receive remote notifications from the push notification server.
         */
        public static final String C2D_MESSAGE = "br.com.landalix.app.permission.C2D_MESSAGE";
    }
}
