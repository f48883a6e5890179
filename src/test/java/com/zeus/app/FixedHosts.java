package com.zeus.app;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

/**
 * A local server that receives the requests the app sends to its fixed web hosts: the JVM's proxy
 * settings point plain http at it, so no request leaves this machine.
 */
public final class FixedHosts {

    private FixedHosts() {
    }

    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public static void stop(MockWebServer server) throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }
}
