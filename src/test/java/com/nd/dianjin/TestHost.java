/*
 * Helpers the tests share to act as a host app. startServer resets the shared app list, starts
 * OfferServer and points the library at it. openOfferWall builds the offer wall and waits for its
 * first six apps. waitUntil drives the main looper while background tasks finish. startServer must
 * run before openOfferWall, because the wall fetches from ServerExchange.serverUrl.
 */
package com.nd.dianjin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.r.R;
import com.nd.dianjin.webservice.DataModel;
import com.nd.dianjin.webservice.ServerExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.OfferServer;

/** What the tests do as a host app does, and the wait for the library's background work. */
public final class TestHost {

    /** Starts the offer server stand-in, points the library at it, and calls R.init. */
    public static HttpServer startServer() throws IOException {
        // DataModel.appInfoList is static and only appended to, so apps left from an earlier test
        // would add to counts such as the 6 that openOfferWall waits for.
        DataModel.appInfoList.clear();
        HttpServer server = OfferServer.start(0);
        // The port is read back from the running server, so a second call to startServer points
        // the library at the new server's port.
        ServerExchange.serverUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        R.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Opens the offer wall and waits for its first page. */
    public static OfferAppActivity openOfferWall() {
        OfferAppActivity activity = Robolectric.buildActivity(OfferAppActivity.class).setup().get();
        // Six apps make up the wall's first page; OfferWallTest then sees 12 and 15.
        waitUntil(() -> activity.listAppAdapter.getCount() == 6);
        return activity;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each pass, so a condition that never holds fails with
            // "timed out" after about 10,000 ms instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Background results reach the main looper as posted work: idle() runs that work, and
            // the sleep gives the worker threads time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // A BooleanSupplier loop can't pass on a checked exception, so an interruption
                // fails the test as an AssertionError.
                throw new AssertionError(e);
            }
        }
    }
}
