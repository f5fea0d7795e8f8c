/*
 * Shows a menu with no title bar offering six sort choices and a QR code entry. The caller's
 * sortInt marks the current choice when the dialog is built; values 1 to 6 each mark one image,
 * and any other value marks none. Tapping a choice clears all six marks with freeBack, marks the
 * tapped image and passes its number to ICustomDialogEventListener. The dialog stays open after a
 * choice. The QR entry instead posts Constants.NEWQRCLICK to the Handler supplied by the caller.
 */
package com.melrinix.chinamproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrinix.chinamproject.R;
import com.melrinix.chinamproject.utils.Constants;

public class WebEtcDialog extends Dialog implements View.OnClickListener {

	private ICustomDialogEventListener onCustomDialogEventListener;

	private LinearLayout qrCodeLinear;
	private LinearLayout newReleases_bor;
	private LinearLayout topCharts_bor;
	private LinearLayout paid_bor;
	private LinearLayout free_bor;
	private LinearLayout uploadHistory_bor;
	private LinearLayout ceroffee_upload_bor;
	
	private ImageView newReleases;
	private ImageView topCharts;
	private ImageView paid;
	private ImageView free;
	private ImageView uploadHistory;
	private ImageView ceroffee_upload;

	/**
	 * Used only by the QR entry. The message is handled on whichever thread the caller's Handler
	 * belongs to.
	 */
	private Handler mainHandler;

	public WebEtcDialog(Context context, Handler h, int sortInt, ICustomDialogEventListener iCustomDialogEventListener) {
		super(context);

		this.onCustomDialogEventListener = iCustomDialogEventListener;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_web_etc);

		qrCodeLinear = (LinearLayout) findViewById(R.id.qrcodeClick);
		newReleases_bor = (LinearLayout) findViewById(R.id.new_releases_bor);
		topCharts_bor = (LinearLayout) findViewById(R.id.top_charts_bor);
		paid_bor = (LinearLayout) findViewById(R.id.paid_bor);
		free_bor = (LinearLayout) findViewById(R.id.free_bor);
		uploadHistory_bor = (LinearLayout) findViewById(R.id.upload_history_bor);
		ceroffee_upload_bor = (LinearLayout) findViewById(R.id.ceroffee_upload_bor);
		
		newReleases = (ImageView) findViewById(R.id.new_releases);
		topCharts = (ImageView) findViewById(R.id.top_charts);
		paid = (ImageView) findViewById(R.id.paid);
		free = (ImageView) findViewById(R.id.free);
		uploadHistory = (ImageView) findViewById(R.id.upload_history);
		ceroffee_upload = (ImageView) findViewById(R.id.ceroffee_upload);
		
		mainHandler = h;
		
		
		// The mapping is 1 New releases, 2 Top charts, 3 Paid, 4 Free, 5 Upload History and 6 the
		// last image. The click handlers below send the same numbers, so the initial mark always
		// agrees with the sortType that gets reported.
		if(sortInt == 1){
			newReleases.setBackgroundResource(R.drawable.down_checkbox_pressed);
		}
		else if(sortInt == 2){
			topCharts.setBackgroundResource(R.drawable.down_checkbox_pressed);
		}
		else if(sortInt == 3){
			paid.setBackgroundResource(R.drawable.down_checkbox_pressed);
		}
		else if(sortInt == 4){
			free.setBackgroundResource(R.drawable.down_checkbox_pressed);
		}
		else if(sortInt == 5){
			uploadHistory.setBackgroundResource(R.drawable.down_checkbox_pressed);
		}
		else if(sortInt == 6){
			ceroffee_upload.setBackgroundResource(R.drawable.down_checkbox_pressed);
		}
		
		// "qr code touch" 누르면
		qrCodeLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The QR code choice isn't sent to the listener. NEWQRCLICK goes to the handler
				// passed in by the caller instead.
				mainHandler.obtainMessage(Constants.NEWQRCLICK).sendToTarget();				
			}
		});

		// "New releases" 누르면
		newReleases_bor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    // Clearing first keeps exactly one image marked. For example, if the dialog opened
			    // with sortInt 2 and the user taps Paid, Top charts goes back to normal, Paid is
			    // pressed, and the listener gets 3.
			    freeBack();
			    newReleases.setBackgroundResource(R.drawable.down_checkbox_pressed);
				onCustomDialogEventListener.customDialogEvent(1);
			}
		});
		
		// "Top charts" 누르면
		topCharts_bor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				freeBack();
				topCharts.setBackgroundResource(R.drawable.down_checkbox_pressed);
				onCustomDialogEventListener.customDialogEvent(2);
			}
		});
		
		// "Paid" 누르면
		paid_bor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				freeBack();
				paid.setBackgroundResource(R.drawable.down_checkbox_pressed);
				onCustomDialogEventListener.customDialogEvent(3);
			}
		});
		
		// "Free" 누르면
		free_bor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				freeBack();
				free.setBackgroundResource(R.drawable.down_checkbox_pressed);
				onCustomDialogEventListener.customDialogEvent(4);
			}
		});
		
		// "Upload History" 누르면
		uploadHistory_bor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				freeBack();
				uploadHistory.setBackgroundResource(R.drawable.down_checkbox_pressed);
				onCustomDialogEventListener.customDialogEvent(5);
			}
		});
		
		// "Ceroffee Upload" 누르면
		ceroffee_upload_bor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				freeBack();
				ceroffee_upload.setBackgroundResource(R.drawable.down_checkbox_pressed);
				onCustomDialogEventListener.customDialogEvent(6);
			}
		});
	}

	/**
	 * Sets all six images back to the normal drawable and marks none itself. Each click handler
	 * sets the pressed drawable afterwards, so that order must be kept.
	 */
	public void freeBack(){
		newReleases.setBackgroundResource(R.drawable.down_checkbox_normal);
		topCharts.setBackgroundResource(R.drawable.down_checkbox_normal);
		paid.setBackgroundResource(R.drawable.down_checkbox_normal);
		free.setBackgroundResource(R.drawable.down_checkbox_normal);
		uploadHistory.setBackgroundResource(R.drawable.down_checkbox_normal);
		ceroffee_upload.setBackgroundResource(R.drawable.down_checkbox_normal);
	}

	@Override
	public void onClick(View v) {
		

	}

	/**
	 * sortType takes the values 1 to 6, using the same numbering as the constructor's sortInt
	 * mapping.
	 */
	public interface ICustomDialogEventListener {
		public void customDialogEvent(int sortType);
	}

}
