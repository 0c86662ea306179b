package com.dalvirio.addons.minecraftpe.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.widget.ProgressBar;

import com.dalvirio.addons.minecraftpe.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityMCWTTest {
    @Test
    public void barFillsThenDashboardOpensAfterFourSeconds() {
        long start = SystemClock.uptimeMillis();
        ActivityMCWT wait = Robolectric.buildActivity(ActivityMCWT.class).create().get();
        long created = SystemClock.uptimeMillis();
        ProgressBar bar = wait.findViewById(R.id.progressBar);
        assertTrue(bar.getProgress() < 100);
        // Robolectric runs the animation's frames at once, moving the clock with them
        ShadowLooper.idleMainLooper();
        assertEquals(100, bar.getProgress());
        ShadowLooper.idleMainLooper(start + 3990 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(wait).getNextStartedActivity());
        ShadowLooper.idleMainLooper(created + 4000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertEquals(DashboardActivity.class.getName(), shadowOf(wait).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wait.isFinishing());
    }
}
