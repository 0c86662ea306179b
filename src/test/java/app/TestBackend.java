package app;

import app.store.AppConfig;

import backend.BackendServer;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the back-end stand-in on a free loopback port and points the app at it.
 */
public final class TestBackend {

    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend"));
        AppConfig config = AppConfig.instance;
        config.baseUrl = server.url();
        config.appApiUrl = server.url();
        config.tokenApiUrl = server.url();
        return server;
    }

    /**
     * Idles the main looper until the condition holds (Volley answers arrive there), for 10 s at most.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
