/*
 * List screen that turns on clicking, focus and fast scroll for its ListView in onCreate; loadList
 * installs an adapter and restores the selection to mListPos.
 */
package com.dradetia.activities;

import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

public class List extends BaseListActivity {
	protected ListView mList;
	protected ProgressBar mProgressBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mList = getListView();
		mList.setClickable(true);
		mList.setFocusable(true);
		mList.setItemsCanFocus(true);
		mList.setFastScrollEnabled(true);
	}
	
	protected void loadList(ListAdapter adapter) {
		setListAdapter(adapter);
		mList.setSelection(mListPos);
	}
}
