/*
 * Passes a custom dialog's result to the activity held by a MainActivity.ActivityHandler, calling
 * setUpListViewWeb only when the result is 1 and ignoring any other value.
 */
package com.melrinix.chinamproject;

import com.melrinix.chinamproject.dialog.CustomDialog;

class ActivityHandlerDialogListener implements CustomDialog.MyListener{
    final MainActivity.ActivityHandler handler;

    ActivityHandlerDialogListener(MainActivity.ActivityHandler handler) {
    	this.handler = handler;
	}

	@Override
	public void customDialogEvent(int result) {
		if(result == 1){
			handler.activity.setUpListViewWeb();
		} 
	}
}
