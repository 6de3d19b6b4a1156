/*
 * Subclasses decide how an already filled editor gets written; the constructor takes a context but
 * keeps nothing from it.
 */
package com.dradetia.util.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves a preference editor in the way the platform version allows.
 */
public abstract class SharedPreferenceSaver {

	protected SharedPreferenceSaver(Context context) {
	}

	public abstract void savePreferences(SharedPreferences.Editor editor, boolean async);

}
