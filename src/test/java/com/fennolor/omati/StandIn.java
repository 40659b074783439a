package com.fennolor.omati;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ServiceStandIn;

/**
 * Runs the service stand-in of stubs/ around each test, on the app's service_url setting, and
 * waits for the work the app starts by itself.
 */
public class StandIn extends ExternalResource {
    ServiceStandIn service;

    @Override
    protected void before() throws Throwable {
        service = ServiceStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.service_url));
    }

    @Override
    protected void after() {
        service.stop();
    }

    /**
     * Runs the main looper, with the clock moving, until condition holds; fails after 20 seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock limit, because work on other threads moves with real time, not with the
        // looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Each round moves the paused looper's clock 100 ms ahead and runs whatever falls due,
            // so delayed posts and animations go on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for the app");
            try {
                // A short real pause lets background threads deliver their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
