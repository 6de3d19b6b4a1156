/*
 * Launches the lighter screen through the package's launch intent, which must name it. It checks
 * that gaining window focus starts its frame animation, or finishes the screen when there is no
 * animation.
 */
package com.dradetia.lighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LighterTest {

	private ActivityController<lighter> launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(lighter.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(lighter.class, intent).setup();
	}

	@Test
	public void launcherOpensTheLighterAndFocusStartsItsAnimation() {
		ActivityController<lighter> controller = launch();
		lighter screen = controller.get();
		// Setup loads the 14-frame animation without starting it; window focus is what starts it.
		assertEquals(14, screen.mLighterAnimation.getNumberOfFrames());
		assertFalse(screen.mLighterAnimation.isRunning());

		controller.windowFocusChanged(true);
		assertTrue(screen.mLighterAnimation.isRunning());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void focusClosesTheScreenWhenTheAnimationWasNotLoaded() {
		ActivityController<lighter> controller = launch();
		// With mLighterAnimation null, gaining focus finishes the screen instead of throwing.
		controller.get().mLighterAnimation = null;

		controller.windowFocusChanged(true);
		assertTrue(controller.get().isFinishing());
	}

}
