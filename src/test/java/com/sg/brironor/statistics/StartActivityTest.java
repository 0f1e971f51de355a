/*
 * Launches StartActivity under Robolectric and checks what onCreate leaves in the statics
 * Constants.MAIN_ACTIVITY, Constants.APP_ID, StartActivity.isOne and the "sgdebug" system
 * property. With no splash ad, the main activity must open and the splash finish. The handshake
 * tests drive the lifecycle by hand and call onAdDismissed before resume, after resume or while
 * paused. The main activity must start only once the splash is resumed.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The splash fills Constants, initialises the ad SDK, gets no splash ad, opens the main
 * activity and finishes. Then the jump handshake between onAdDismissed and onResume.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	/**
	 * Expected both in Constants.MAIN_ACTIVITY and as the class of the started component.
	 */
	private static final String MAIN = "com.selrelio.hlw3.Mainaaaa";

	@Before
	public void reset() {
		// onCreate sets these statics and the system property, and they persist across tests in
		// one JVM, so each test clears them first.
		StartActivity.isOne = false;
		Constants.MAIN_ACTIVITY = null;
		Constants.APP_ID = null;
		System.clearProperty("sgdebug");
	}

	@Test
	public void launchWithoutAdOpensMainActivityAndFinishes() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(MAIN, Constants.MAIN_ACTIVITY);
		assertEquals("YOUR_APP_ID", Constants.APP_ID);
		assertTrue(StartActivity.isOne);
		assertEquals("OPPO_AD is loaded\n", System.getProperty("sgdebug"));

		// idle() runs the posted splash failure, which must lead to the main activity starting.
		shadowOf(Looper.getMainLooper()).idle();
		assertMainStarted(activity);
		assertTrue(activity.isFinishing());
	}

	// The lifecycle steps below leave the main looper alone, so the stand-in's posted onAdFailed
	// stays queued and only the handshake can start the main activity.

	@Test
	public void dismissBeforeResumeJumpsOnResume() {
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create().start();
		StartActivity activity = controller.get();
		activity.onAdDismissed();
		// Not yet resumed, so the dismissal must not start anything yet.
		assertNull(shadowOf(activity).getNextStartedActivity());

		controller.resume();
		assertMainStarted(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dismissAfterResumeJumpsAtOnce() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().start().resume().get();
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.onAdDismissed();
		assertMainStarted(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dismissWhilePausedWaitsForResume() {
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create().start()
				.resume();
		StartActivity activity = controller.get();
		// Paused after a resume: the dismissal must wait, neither starting the main activity nor
		// finishing.
		controller.pause();
		activity.onAdDismissed();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		controller.resume();
		assertMainStarted(activity);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees the next start. The
	 * component must be in the splash's own package.
	 */
	private static void assertMainStarted(StartActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(activity.getPackageName(), next.getComponent().getPackageName());
		assertEquals(MAIN, next.getComponent().getClassName());
	}
}
