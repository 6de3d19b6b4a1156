/*
 * Checks under Robolectric that SeedTracker refuses getTracker before any activityStart, logs
 * nothing on start and dispatches one app-view hit on stop, and reports a crash through the
 * default uncaught-exception handler before handing it on. Hits are read back from the log lines
 * the GoogleAnalytics stub writes when it dispatches. The steps share the tracker's state across
 * the whole method, so their order matters.
 */
package com.google.analytics.tracking.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.dradetia.lighter.lighter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SeedTrackerTest {

	/**
	 * Clearing the shadow log after each read means every call returns only the hits dispatched
	 * since the previous call.
	 */
	private static List<String> dispatched() {
		List<String> hits = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			hits.add(item.msg);
		}
		ShadowLog.clear();
		return hits;
	}

	@Test
	public void startSendsAnAppViewStopDispatchesItAndCrashesAreReported() {
		try {
			SeedTracker.getTracker();
			fail("getTracker before any start");
		} catch (IllegalStateException expected) {
		}

		final List<Throwable> handedOn = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// The handler is set before the first activityStart because the assertions below expect
		// the reporter to hand each crash on to this handler.
		Thread.setDefaultUncaughtExceptionHandler((thread, t) -> handedOn.add(t));
		try {
			Activity screen = Robolectric.buildActivity(lighter.class).setup().get();
			SeedTracker.getInstance().activityStart(screen, "UA-1", 12);
			// Zero lines here shows the app-view hit is only queued at start; the stub logs hits
			// only when they are dispatched.
			assertEquals(0, dispatched().size());
			SeedTracker.getInstance().activityStop(screen, "UA-1");
			List<String> hits = dispatched();
			assertEquals(1, hits.size());
			for (String field : new String[] { "hitType=appview", "appName=Lighter", "appVersion=1.0",
					"screenName=com.dradetia.lighter.lighter", "INSTANCE_ID=12", "trackingId=UA-1" }) {
				assertTrue(hits.get(0) + " lacks " + field, hits.get(0).contains(field));
			}

			IllegalStateException crash = new IllegalStateException("boom");
			// This calls whatever handler is default now, which the assertions expect to be a
			// reporter installed by activityStart rather than the test's own lambda.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			hits = dispatched();
			assertEquals(1, hits.size());
			assertTrue(hits.get(0), hits.get(0).contains("description=java.lang.IllegalStateException: boom at "
					+ SeedTrackerTest.class.getName() + ".startSendsAnAppViewStopDispatchesItAndCrashesAreReported:"));
			assertTrue(hits.get(0), hits.get(0).contains("(thread " + Thread.currentThread().getName() + ")"));
			assertEquals(1, handedOn.size());
			assertSame(crash, handedOn.get(0));

			// The assertions below expect this second start to replace the tracking id and to
			// leave out INSTANCE_ID when the instance number is -1.
			SeedTracker.getInstance().activityStart(screen, "UA-2", -1);
			SeedTracker.getInstance().dispatch();
			hits = dispatched();
			assertTrue(hits.get(0), hits.get(0).contains("trackingId=UA-2"));
			assertFalse(hits.get(0), hits.get(0).contains("INSTANCE_ID"));

			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			hits = dispatched();
			// One hit and one more hand-on show that the second start did not wrap the first
			// reporter in another one, which would report the crash twice.
			assertEquals(1, hits.size());
			assertTrue(hits.get(0), hits.get(0).contains("trackingId=UA-2"));
			assertEquals(2, handedOn.size());
		} finally {
			// Restoring the handler keeps later tests in the same process from inheriting the
			// reporter.
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}

}
