/*
 * A LinearLayout whose toggle flips visibility between VISIBLE and GONE and plays a 300 ms slide
 * that matches the change.
 */
package com.dradetia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides in when toggled open and slides out when toggled shut.
 */
public class SlidingPanel extends LinearLayout {

	private static final int SLIDE_DURATION = 300;

	public SlidingPanel(Context context) {
		super(context);
	}

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void toggle() {
		// Anything not VISIBLE, including INVISIBLE, counts as shut, so toggling an INVISIBLE
		// panel opens it.
		boolean open = getVisibility() == View.VISIBLE;
		// Slides over its own height: down and out when open, up and in when shut.
		TranslateAnimation slide = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, open ? 0 : 1, Animation.RELATIVE_TO_SELF, open ? 1 : 0);
		slide.setDuration(SLIDE_DURATION);
		startAnimation(slide);
		// The new visibility is set at once, not when the slide ends, so getVisibility reports the
		// toggled state immediately.
		setVisibility(open ? View.GONE : View.VISIBLE);
	}

}
