/*
 * Launches the app as the launcher does: it resolves the launch intent from the package manager
 * and builds whichever activity the manifest names. It then checks that this is the splash screen,
 * class thread, and that after waiting it opens MainActivity and finishes.
 */
package com.syrotia.nepali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's launcher activity, the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensCategoryListAfterItsDelay() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syrotia.nepali");
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(thread.class, splash.getClass());

        // Polls every 50 ms for at most 5000 ms, 100 rounds, since the splash finishes only after
        // a delay rather than during setup; the loop ends early once it is finishing.
        for (int waited = 0; !splash.isFinishing() && waited < 5000; waited += 50) {
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println(splash.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName());
    }
}
