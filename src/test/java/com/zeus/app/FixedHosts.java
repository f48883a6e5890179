package com.zeus.app;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.util.ReflectionHelpers;

/**
 * A local server that receives the requests the app sends to its fixed web hosts: the JVM's proxy
 * settings point plain http at it, so no request leaves this machine.
 */
public final class FixedHosts {

    private FixedHosts() {
    }

    public static MockWebServer start() throws IOException {
        // Tests using the proxy also wait on bus deliveries, so they get a fresh bus too.
        freshEventBus();
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /**
     * Robolectric drops the main looper's queue after each test; a main-thread delivery that an
     * earlier test left there keeps the old default EventBus's poster waiting for good, so a test
     * that awaits one starts with a new default bus.
     */
    public static void freshEventBus() {
        // Clearing the library's private static makes the next getDefault() build a new bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    public static void stop(MockWebServer server) throws IOException {
        // Cleared before shutdown so later plain http does not go to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }
}
