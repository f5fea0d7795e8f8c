/*
 * Reached through MainActivity.ActivitySecondHandler: any dialog button overwrites the activity's
 * rTempProfileVO through its helper, because which is not checked, and then rebuilds the
 * activity's list view.
 */
package com.melrinix.chinamproject;

import android.content.DialogInterface;

class ActivitySecondHandlerOverwriteListener implements
		android.content.DialogInterface.OnClickListener {
	final MainActivity.ActivitySecondHandler handler;

	ActivitySecondHandlerOverwriteListener(MainActivity.ActivitySecondHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		handler.activity.helper.updateProfileOverwrite(handler.activity.rTempProfileVO);
		handler.activity.setUpListView();
	}
	
}
