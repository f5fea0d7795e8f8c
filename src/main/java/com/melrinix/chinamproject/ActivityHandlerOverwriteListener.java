/*
 * On any dialog button, since which is not checked, writes the activity's pending rTempProfileVO
 * through its helper as an overwrite and then rebuilds the activity's list view.
 */
package com.melrinix.chinamproject;

import android.content.DialogInterface;

class ActivityHandlerOverwriteListener implements
		android.content.DialogInterface.OnClickListener {
	final MainActivity.ActivityHandler handler;

	ActivityHandlerOverwriteListener(MainActivity.ActivityHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		handler.activity.helper.updateProfileOverwrite(handler.activity.rTempProfileVO);
		handler.activity.setUpListView();
	}
	
}
