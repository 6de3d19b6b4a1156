/*
 * Drives the location update requesters and shared-preference savers against Robolectric's shadow
 * services. The first test checks which provider each requester registers with, how removal and a
 * disabled location setting are handled, and the repeating alarm the legacy requester uses for
 * passive updates. The second sends fixes and provider changes through the receivers' pending
 * intents and reads back the app's own broadcasts. The last test records, through a proxy, every
 * editor call a saver makes, to tell commit from apply and to count backup requests.
 */
package com.dradetia.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dradetia.receivers.LocationChangedReceiver;
import com.dradetia.receivers.PassiveLocationChangedReceiver;
import com.dradetia.util.base.SharedPreferenceSaver;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationAndPreferencesTest {

	private final Application mContext = RuntimeEnvironment.getApplication();
	private final LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
	private final ShadowLocationManager mShadowManager = shadowOf(mLocationManager);

	private PendingIntent pendingIntent(Class<?> receiver) {
		// FLAG_MUTABLE lets the location manager fill in the fix or provider extras when it sends
		// the intent.
		return PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, receiver), PendingIntent.FLAG_MUTABLE);
	}

	@Test
	public void requestersAskTheLocationManagerAndStop() {
		PendingIntent intent = pendingIntent(LocationChangedReceiver.class);
		Criteria fine = new Criteria();
		fine.setAccuracy(Criteria.ACCURACY_FINE);

		// With fine accuracy the Gingerbread requester registers this intent with the GPS
		// provider.
		new GingerbreadLocationUpdateRequester(mContext).requestLocationUpdates(1000, 10, fine, intent);
		assertEquals(Arrays.asList(intent), mShadowManager.getLocationUpdatePendingIntents(LocationManager.GPS_PROVIDER));

		FroyoLocationUpdateRequester froyo = new FroyoLocationUpdateRequester(mContext);
		// removeUpdates drops the registration from every provider.
		froyo.removeUpdates(intent);
		assertEquals(0, mShadowManager.getLocationUpdatePendingIntents().size());
		// With GPS off and network on, the Froyo requester falls to the network provider for the
		// same fine criteria.
		mShadowManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		mShadowManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		froyo.requestLocationUpdates(1000, 10, fine, intent);
		assertEquals(Arrays.asList(intent), mShadowManager.getLocationUpdatePendingIntents(LocationManager.NETWORK_PROVIDER));
		froyo.removeUpdates(intent);
		// With location switched off entirely, the request registers nothing.
		mShadowManager.setLocationEnabled(false);
		froyo.requestLocationUpdates(1000, 10, fine, intent);
		assertEquals(0, mShadowManager.getLocationUpdatePendingIntents().size());
		// Switched back on so the passive request below can register.
		mShadowManager.setLocationEnabled(true);

		froyo.requestPassiveLocationUpdates(1000, 10, intent);
		assertEquals(Arrays.asList(intent), mShadowManager.getLocationUpdatePendingIntents(LocationManager.PASSIVE_PROVIDER));

		PendingIntent passive = pendingIntent(PassiveLocationChangedReceiver.class);
		// The legacy requester registers no passive listener. Instead it sets a repeating
		// ELAPSED_REALTIME alarm that fires the passive intent every MAX_TIME, first due MAX_TIME
		// from now.
		new LegacyLocationUpdateRequester(mContext).requestPassiveLocationUpdates(0, 0, passive);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
		// Robolectric's clock does not move between the request and this read, so the trigger time
		// can be compared exactly.
		assertEquals(SystemClock.elapsedRealtime() + LegacyLocationUpdateRequester.MAX_TIME, alarm.getTriggerAtMs());
		assertEquals(LegacyLocationUpdateRequester.MAX_TIME, alarm.getIntervalMs());
		assertEquals(passive, alarm.operation);
	}

	/** The app's own broadcasts so far, by action. */
	private List<String> broadcasts() {
		// Idling first delivers pending broadcasts to the receivers, so their rebroadcasts are
		// included.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> actions = new ArrayList<String>();
		for (Intent sent : shadowOf(mContext).getBroadcastIntents()) {
			// Intents with no action, like the pending intents' own, are skipped, along with any
			// action outside the app's namespace.
			if (sent.getAction() != null && sent.getAction().startsWith("com.dradetia")) {
				actions.add(sent.getAction());
			}
		}
		return actions;
	}

	@Test
	public void fixesAndDisabledProvidersComeBackAsTheAppsBroadcasts() throws Exception {
		PendingIntent intent = pendingIntent(LocationChangedReceiver.class);
		new GingerbreadLocationUpdateRequester(mContext).requestLocationUpdates(0, 0, new Criteria(), intent);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(44.5);
		// One GPS fix reaches LocationChangedReceiver, which rebroadcasts it as
		// INTENT_LOCATION_RECEIVED with the Location as an extra.
		mShadowManager.simulateLocation(fix);
		assertEquals(Arrays.asList(LocationChangedReceiver.INTENT_LOCATION_RECEIVED), broadcasts());
		Location location = shadowOf(mContext).getBroadcastIntents().stream()
				.filter(sent -> LocationChangedReceiver.INTENT_LOCATION_RECEIVED.equals(sent.getAction()))
				.findFirst().get().getParcelableExtra(LocationChangedReceiver.INTENT_EXTRA_LOCATION);
		assertEquals(44.5, location.getLatitude(), 0);

		// Sent directly with the provider-enabled extra: true makes no broadcast, while false
		// yields INTENT_PROVIDER_DISABLED.
		intent.send(mContext, 0, new Intent().putExtra(LocationManager.KEY_PROVIDER_ENABLED, true));
		intent.send(mContext, 0, new Intent().putExtra(LocationManager.KEY_PROVIDER_ENABLED, false));
		// A fix delivered to the passive receiver adds no app broadcast, so the list grows only by
		// the disabled notice.
		pendingIntent(PassiveLocationChangedReceiver.class).send(mContext, 0,
				new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, fix));
		assertEquals(Arrays.asList(LocationChangedReceiver.INTENT_LOCATION_RECEIVED,
				LocationChangedReceiver.INTENT_PROVIDER_DISABLED), broadcasts());
	}

	/** Saves one value through the saver and gives the editor calls it made. */
	private List<String> save(SharedPreferenceSaver saver) {
		final SharedPreferences.Editor editor = mContext.getSharedPreferences("settings", 0).edit();
		final List<String> calls = new ArrayList<String>();
		// A dynamic proxy records each Editor method name before forwarding the call to the real
		// editor, so the test sees whether a saver commits or applies.
		SharedPreferences.Editor recording = (SharedPreferences.Editor) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { SharedPreferences.Editor.class },
				(proxy, method, args) -> {
					calls.add(method.getName());
					return method.invoke(editor, args);
				});
		recording.putString("saved", saver.getClass().getSimpleName());
		saver.savePreferences(recording, false);
		// Whichever way a saver writes, the value must be readable from the settings file once
		// savePreferences returns.
		assertEquals(saver.getClass().getSimpleName(), mContext.getSharedPreferences("settings", 0).getString("saved", null));
		return calls;
	}

	@Test
	public void saversWriteThePreferencesAndFlagThemForBackup() {
		assertEquals(Arrays.asList("putString", "commit"), save(new LegacySharedPreferenceSaver(mContext)));
		// BackupManager's shadow counts dataChanged across instances, so a fresh one reads the
		// running total; the legacy saver leaves it at 0.
		assertEquals(0, shadowOf(new BackupManager(mContext)).getDataChangedCount());
		assertEquals(Arrays.asList("putString", "commit"), save(new FroyoSharedPreferenceSaver(mContext)));
		// The Froyo and Gingerbread savers each add one dataChanged, and Gingerbread applies
		// instead of committing.
		assertEquals(1, shadowOf(new BackupManager(mContext)).getDataChangedCount());
		assertEquals(Arrays.asList("putString", "apply"), save(new GingerbreadSharedPreferenceSaver(mContext)));
		assertEquals(2, shadowOf(new BackupManager(mContext)).getDataChangedCount());
	}

}
