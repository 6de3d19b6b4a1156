/*
 * Loads a frame animation into the layout's image view in onCreate and keeps it in a field. It
 * starts the animation only once the window gains focus. If the field is still null at that point,
 * loading failed and the activity finishes. On destroy, drawables under the root view are unbound
 * before the superclass runs.
 */
package com.dradetia.lighter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.dradetia.activities.BaseActivity;

/**
 * Shows an animated lighter; closes itself if the animation cannot be loaded.
 */
public class lighter extends BaseActivity {

	AnimationDrawable mLighterAnimation;

	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState){
		mAnalyticString = "Lighter";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lighter);
		mRoot = findViewById(R.id.lighter_layout_root);

		try{
			ImageView lighter_image = (ImageView) findViewById(R.id.lighter_image);
			lighter_image.setImageResource(R.drawable.lighter);
			mLighterAnimation = (AnimationDrawable) lighter_image.getDrawable();
		}catch(OutOfMemoryError e){
			Toast.makeText(this, R.string.out_of_memory_message, Toast.LENGTH_LONG).show();
			finish();
		}

	}

	/** {@inheritDoc} */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		if(hasFocus){
			if(mLighterAnimation != null){
				// Started on focus rather than in onCreate, since an AnimationDrawable cannot run
				// before it is attached to the window.
				mLighterAnimation.start();
			}else{
				finish();
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onDestroy() {
		unbindDrawables(mRoot);
		super.onDestroy();
	}
}
