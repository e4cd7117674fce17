/*
 * Starts a fresh MockWebServer before each test and points the JVM's http proxy properties at it;
 * after the test it clears them and stops the server.
 */
package com.elvorio.wsy;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;

/**
 * Sends every request of the app, whatever host it names, to a MockWebServer, as a device's proxy
 * setting would.
 */
public abstract class ProxiedServerTest {
    protected MockWebServer server;

    @Before
    public void proxyToServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The default ProxySelector reads these properties only for http URLs, so https requests
        // are not redirected.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }
}
