package com.melrinix.chinamproject;

import bipp.BippServer;

import java.io.IOException;

/**
 * Starts the server stand-in on a free port and points the app's HTTP calls at it, as a proxy for
 * the server's own address.
 */
public final class TestServer {

    /**
     * Port 0 lets the system pick a free port. The proxy properties are JVM-wide, so each start
     * repoints every later call.
     */
    public static BippServer start(String version) throws IOException {
        BippServer server = BippServer.start(0, version, "admin");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }
}
