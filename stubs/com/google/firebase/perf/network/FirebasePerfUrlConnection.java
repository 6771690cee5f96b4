// Stand-in for Firebase Performance (com.google.firebase.perf.network.FirebasePerfUrlConnection),
// not served by the registry. Nothing is measured: the connection is handed back as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
