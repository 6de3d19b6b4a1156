/*
 * Checks under Robolectric that the manifest's application class tells its own main process name
 * apart from a ':remote' process of the same package, answering true only for the exact package
 * name.
 */
package com.dradetia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventApplicationTest {

	@Test
	public void theManifestsApplicationKnowsItsOwnProcess() {
		EventApplication application = (EventApplication) RuntimeEnvironment.getApplication();
		assertTrue(application.isProcess("com.dradetia"));
		assertFalse(application.isProcess("com.dradetia:remote"));
	}

}
