/*
 * Builds a fresh Splash_Activity for each test and pumps its mLoadingTask until it reaches
 * FINISHED, then checks whether the list screen was started.
 */
package com.norveto.dangalvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private final Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

	private void waitForSplash() throws InterruptedException {
		// The wait is capped at 100 rounds of 50 ms, about five seconds. A cancelled AsyncTask
		// also ends in FINISHED, but only after the main looper runs its finish step, which is why
		// idle is needed in both tests.
		for (int i = 0; i < 100 && splash.mLoadingTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void opensTheListAfterItsDelayAndFinishes() throws Exception {
		waitForSplash();
		assertEquals(DangalVideoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashOpensNothing() throws Exception {
		// Back is pressed before the delay ends, so the task is cancelled and no intent is queued.
		splash.onBackPressed();
		waitForSplash();
		assertTrue(splash.mLoadingTask.isCancelled());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
