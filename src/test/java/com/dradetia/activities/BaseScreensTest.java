/*
 * Exercises the shared base screens under Robolectric. It covers analytics calls seen through the
 * FlurryAgent log tag, routing of sub-screen results to their callbacks, the ad panel's timing
 * over repeated resumes, and the list screen's adapter and loading bars. The settings preferences
 * and the app's database file are the state these base classes read. AdScreen and AdListScreen are
 * small subclasses that switch ads on and give the base class a hidden panel to drive.
 */
package com.dradetia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import com.dradetia.activities.interfaces.IBaseActivity;
import com.dradetia.activities.interfaces.IResultCallback;
import com.dradetia.data.DBHelper;
import com.dradetia.lighter.lighter;
import com.dradetia.views.SlidingPanel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

	/** A screen with ads on, as a subclass that shows ads sets them up. */
	public static class AdScreen extends BaseActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			// mEnableAds is set before super.onCreate and mAdPanel after it, so the base onCreate
			// runs with ads on but no panel yet.
			mEnableAds = true;
			super.onCreate(savedInstanceState);
			mAdPanel = new SlidingPanel(this);
			// Starts GONE so the timing checks can watch the base class make it VISIBLE and hide
			// it again.
			mAdPanel.setVisibility(View.GONE);
			setContentView(mAdPanel);
		}
	}

	public static class AdListScreen extends BaseListActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			mEnableAds = true;
			super.onCreate(savedInstanceState);
			mAdPanel = new SlidingPanel(this);
			mAdPanel.setVisibility(View.GONE);
			// As a list header, the panel sits at the top of the ListView that the base list
			// screen already shows.
			getListView().addHeaderView(mAdPanel);
		}
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Collects messages logged under the FlurryAgent tag, which is how these tests see the
	 * analytics calls and their order.
	 */
	private static ArrayList<String> flurryLog() {
		ArrayList<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void analyticsFollowTheScreensLifeWhenAKeyIsSet() {
		// A non-empty FlurryAPIKeyAndroid in the settings file switches analytics on, and the key
		// is passed to onStartSession.
		context().getSharedPreferences("settings", 0).edit().putString("FlurryAPIKeyAndroid", "KEY").commit();
		// The lighter screen logs a timed Lighter event between session start and end, while List
		// only opens and closes the session.
		Robolectric.buildActivity(lighter.class).setup().pause().stop();
		assertEquals(Arrays.asList("setCaptureUncaughtExceptions false", "onStartSession KEY",
				"logEvent Lighter null timed=true", "endTimedEvent Lighter", "onEndSession"), flurryLog());

		// Clears the log so the second screen's calls are compared on their own.
		ShadowLog.clear();
		Robolectric.buildActivity(List.class).setup().pause().stop();
		assertEquals(Arrays.asList("setCaptureUncaughtExceptions false", "onStartSession KEY", "onEndSession"), flurryLog());
	}

	@Test
	public void analyticsAreOffWithAnEmptyKey() {
		// An empty key counts as no key: neither screen logs anything, not even the
		// setCaptureUncaughtExceptions call.
		context().getSharedPreferences("settings", 0).edit().putString("FlurryAPIKeyAndroid", "").commit();
		Robolectric.buildActivity(lighter.class).setup().pause().stop();
		Robolectric.buildActivity(List.class).setup().pause().stop();
		assertEquals(0, flurryLog().size());
	}

	/**
	 * Records each callback as ok or cancel plus the result intent's action, so the tests can
	 * check which results arrived and in what order.
	 */
	private static class Callback implements IResultCallback {
		final ArrayList<String> mCalls = new ArrayList<String>();

		public void resultOk(Intent data) {
			mCalls.add("ok " + data.getAction());
		}

		public void resultCancel(Intent data) {
			mCalls.add("cancel " + data.getAction());
		}
	}

	/**
	 * Runs result routing on one screen: one launch by class and one by intent, each receiving a
	 * result and then a repeat.
	 */
	private static void checkResults(Activity screen) {
		ShadowActivity shadow = shadowOf(screen);
		Callback callback = new Callback();
		((IBaseActivity) screen).launchSubActivity(List.class, callback);
		Intent started = shadow.getNextStartedActivityForResult().intent;
		assertEquals(List.class.getName(), started.getComponent().getClassName());

		// RESULT_FIRST_USER is neither OK nor CANCELED, so the callback hears nothing of it; the
		// OK that follows still reaches it, showing it stayed registered.
		shadow.receiveResult(started, Activity.RESULT_FIRST_USER, new Intent("other"));
		assertEquals(0, callback.mCalls.size());
		shadow.receiveResult(started, Activity.RESULT_OK, new Intent("done"));
		// The callback fires once per launch, so the repeated OK with action again is ignored.
		shadow.receiveResult(started, Activity.RESULT_OK, new Intent("again"));
		assertEquals(Arrays.asList("ok done"), callback.mCalls);

		((IBaseActivity) screen).launchSubActivity(new Intent("sub"), callback);
		started = shadow.getNextStartedActivityForResult().intent;
		assertEquals("sub", started.getAction());
		shadow.receiveResult(started, Activity.RESULT_CANCELED, new Intent("back"));
		shadow.receiveResult(started, Activity.RESULT_CANCELED, new Intent("again"));
		assertEquals(Arrays.asList("ok done", "cancel back"), callback.mCalls);
	}

	@Test
	public void subScreenResultsReachTheirCallbackOnce() {
		// Both base classes, through lighter and List, must route results the same way.
		checkResults(Robolectric.buildActivity(lighter.class).setup().get());
		checkResults(Robolectric.buildActivity(List.class).setup().get());
	}

	/**
	 * Copies the bundled database into place and then writes one Ads row with weight 1 straight
	 * into the file, so the ad screens have an ad to pick.
	 */
	private static void addAd() throws Exception {
		new DBHelper(context()).createDataBase();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath(DBHelper.getDBName()).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		ContentValues ad = new ContentValues();
		ad.put("ImageURL", "http://localhost/ad.png");
		ad.put("URL", "http://localhost/");
		ad.put("Weight", 1);
		db.insert("Ads", null, ad);
		db.close();
	}

	/** Resumes the screen three more times; the panel opens 500 ms after the 4th, shuts 10 s later. */
	private static void checkAdPanel(ActivityController<? extends Activity> controller, SlidingPanel panel, boolean hasAd) {
		// setup gave the first resume; resumes 2 to 4 follow, each after 20 s idle with the panel
		// still GONE, so earlier resumes never open it however long one waits.
		for (int resume = 2; resume <= 4; resume++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
			assertEquals(View.GONE, panel.getVisibility());
			controller.pause().resume();
		}
		// At 499 ms after the fourth resume the panel is still GONE and at 500 ms it opens, which
		// pins the delay to exactly 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertEquals(View.GONE, panel.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(hasAd ? View.VISIBLE : View.GONE, panel.getVisibility());
		// Ten seconds later it is GONE again, whether or not it opened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.GONE, panel.getVisibility());
		// adDetailCount in settings reaches 4 only when an ad exists; without one, resumes leave
		// it at its default 0.
		assertEquals(hasAd ? 4 : 0, context().getSharedPreferences("settings", 0).getInt("adDetailCount", 0));
	}

	@Test
	public void theFourthResumeOpensTheAdPanelWhenThereIsAnAd() throws Exception {
		addAd();
		ActivityController<AdScreen> screen = Robolectric.buildActivity(AdScreen.class).setup();
		checkAdPanel(screen, screen.get().mAdPanel, true);
		// Clearing settings resets adDetailCount, so the list screen counts its own four resumes
		// from scratch.
		context().getSharedPreferences("settings", 0).edit().clear().commit();
		ActivityController<AdListScreen> list = Robolectric.buildActivity(AdListScreen.class).setup();
		checkAdPanel(list, list.get().mAdPanel, true);
	}

	@Test
	public void resumesDoNotCountWithoutAnAd() {
		// Without addAd there is no ad row, so both screens must keep the panel shut and the count
		// at 0.
		ActivityController<AdScreen> screen = Robolectric.buildActivity(AdScreen.class).setup();
		checkAdPanel(screen, screen.get().mAdPanel, false);
		ActivityController<AdListScreen> list = Robolectric.buildActivity(AdListScreen.class).setup();
		checkAdPanel(list, list.get().mAdPanel, false);
	}

	@Test
	public void theListScreenShowsItsRowsAndLoadingBars() {
		List screen = Robolectric.buildActivity(List.class).setup().get();
		// mListPos is set before loadList so that the loaded list selects row 3.
		screen.mListPos = 3;
		screen.loadList(new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c", "d", "e" }));
		// Idles the main looper so any work loadList posted has run before the count and selection
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, screen.getListView().getCount());
		assertEquals(3, screen.getSelectedItemPosition());

		ProgressBar first = new ProgressBar(screen);
		ProgressBar second = new ProgressBar(screen);
		first.setVisibility(View.GONE);
		second.setVisibility(View.GONE);
		// Each showLoading makes its bar visible and indeterminate.
		screen.showLoading(first);
		screen.showLoading(second);
		assertEquals(View.VISIBLE, first.getVisibility());
		assertEquals(View.VISIBLE, second.getVisibility());
		assertTrue(second.isIndeterminate());
		// The second bar shares the first bar's drawable object rather than an equal copy.
		assertSame(first.getIndeterminateDrawable(), second.getIndeterminateDrawable());
	}

}
