/*
 * Base activity that reads the "settings" preferences, runs a Flurry session from onStart to
 * onStop with a timed event per resume, and on resume may slide an ad panel in and back out on a
 * timer. Child activities are started through launchSubActivity, which stores a callback under a
 * random request code that onActivityResult later looks up and removes. mSkip and mEnableAds are
 * read in onCreate, so subclasses must set them before super.onCreate runs.
 */
package com.dradetia.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.flurry.android.FlurryAgent;
import com.dradetia.ContentConstants;
import com.dradetia.activities.interfaces.IBaseActivity;
import com.dradetia.activities.interfaces.IResultCallback;
import com.dradetia.util.StringUtils;
import com.dradetia.views.SlidingPanel;

import java.util.HashMap;
import java.util.Random;

public abstract class BaseActivity extends Activity implements IBaseActivity {
	protected View mRoot;
	protected SharedPreferences mSettings;
	protected String mFlurryKey;
	protected String mPackageName;
	/**
	 * Pending sub-activity callbacks keyed by request code; an entry is removed only when its
	 * result is RESULT_OK or RESULT_CANCELED.
	 */
	protected HashMap<Integer, IResultCallback> mCallbackMap = new HashMap<Integer, IResultCallback>();
	protected HashMap<String, String> mParams = null;
	protected String mAnalyticString = "";
	protected boolean mSkip;
	protected boolean mEnableAds;
	protected Handler mHandler;
	protected SlidingPanel mAdPanel;
	private Drawable mProgressDrawable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When mSkip is set, preferences are not read here; onStart loads them instead if they are
		// still null.
		if (!mSkip) {
			mSettings = getSharedPreferences("settings", MODE_PRIVATE);
		}
		
		super.onCreate(savedInstanceState);
		mPackageName = getPackageName();
		
		if (mEnableAds) {
			mHandler = new Handler();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		if (mSettings == null) {
			mSettings = getSharedPreferences("settings", MODE_PRIVATE);
		}
		
		mFlurryKey = mSettings.getString("FlurryAPIKeyAndroid", null);
		if (!StringUtils.isNullOrEmpty(mFlurryKey)) {
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.onStartSession(this, mFlurryKey);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		if (!StringUtils.isNullOrEmpty(mFlurryKey) && !StringUtils.isNullOrEmpty(mAnalyticString)) {
			FlurryAgent.logEvent(mAnalyticString, mParams, true);
		}

		if (mEnableAds) {
			// Ads appear only when the provider whose authority is this package name returns at
			// least one row.
			Cursor c = getContentResolver().query(Uri.parse(String.format("content://%1$s/ads", mPackageName)), ContentConstants.ADS_PROJECTION, null, null, null);

			if (c.moveToFirst()) {
				// Every qualifying resume bumps the stored count; with the default frequency of 4,
				// the show task is posted on counts 4, 8, 12 and so on.
				int freq = mSettings.getInt("adFrequency", 4);
				int adCount = mSettings.getInt("adDetailCount", 0);
				adCount++;

				SharedPreferences.Editor editor = mSettings.edit();
				editor.putInt("adDetailCount", adCount);
				editor.commit();

				if (adCount % freq == 0) {
					mHandler.removeCallbacks(mShowAdTask);
					mHandler.postDelayed(mShowAdTask, 500);
				}
			}

			c.close();

		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (!StringUtils.isNullOrEmpty(mFlurryKey) && !StringUtils.isNullOrEmpty(mAnalyticString)) {
			FlurryAgent.endTimedEvent(mAnalyticString);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (!StringUtils.isNullOrEmpty(mFlurryKey)) {
			FlurryAgent.onEndSession(this);
		}
	}
	
	public void launchSubActivity(Class subActivityClass, IResultCallback callback) { 
		Intent i = new Intent(this, subActivityClass);
		launchSubActivity(i, callback);
	}
	
	public void launchSubActivity(Intent i, IResultCallback callback) {
		// The bound gives 0 to MAX_VALUE minus one, and a non-negative request code is needed for
		// the platform to deliver the result back here.
		int correlationId = new Random().nextInt(Integer.MAX_VALUE);
		mCallbackMap.put(correlationId, callback);
		startActivityForResult(i, correlationId);
	}
	
	@Override
	protected void onActivityResult(int correlationId, int resultCode, Intent data)	{
		IResultCallback callback = mCallbackMap.get(correlationId);
		if (callback != null) {
			// Any other result code, such as a custom user code, calls nothing and leaves the
			// callback in the map.
			switch (resultCode)
			{
				case RESULT_CANCELED:
				{
					callback.resultCancel(data);
					mCallbackMap.remove(correlationId);
					break;
				}
				case RESULT_OK:
				{
					callback.resultOk(data);
					mCallbackMap.remove(correlationId);
					break;
				}
			}
		}
		
	}
	
	/**
	 * Toggles the ad panel open, then schedules mHideAdTask to toggle it back after 10 seconds.
	 */
	protected Runnable mShowAdTask = new Runnable() {
		public void run() {
			mAdPanel.toggle();
			mHandler.removeCallbacks(mShowAdTask);

			mHandler.postDelayed(mHideAdTask, 10000);
		}
	};

	protected Runnable mHideAdTask = new Runnable() {
		public void run() {
			mAdPanel.toggle();
			mHandler.removeCallbacks(mHideAdTask);
		}
	};
	
	/**
	 * The first call caches this bar's indeterminate drawable; later calls put that cached
	 * drawable on the given bar and restart it if it is an AnimationDrawable, so later bars reuse
	 * the first bar's animation.
	 */
	protected void showLoading(ProgressBar v) {
		v.setIndeterminate(true);
		
		if (mProgressDrawable == null) {
			mProgressDrawable= v.getIndeterminateDrawable();
		} else {
			v.setIndeterminateDrawable(mProgressDrawable);
			if (mProgressDrawable instanceof AnimationDrawable) {
				((AnimationDrawable) mProgressDrawable).start();
			}
		}
		
		v.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Walks the view tree depth first, clearing each background drawable's callback so it no
	 * longer refers back to its view, then empties each ViewGroup once its children are handled.
	 */
	protected void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        try {
	        	((ViewGroup) view).removeAllViews();
	        } 
	        catch (UnsupportedOperationException e) {
	        	// some ViewGroups (e.g. AdapterView) don't support removing children
	        }
	    }
	}

}
