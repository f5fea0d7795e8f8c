/*
 * Shows one shared profile in a popup dialog: its header details, a grid of temperature and heat
 * or hp values, and the comments left on it. The constructor fills the views from the
 * ProfileInfoVO, starts WebProfileVOAsyncTask to load comments, and wires two controls. The
 * comment button opens an input box, adds the new row to commentLayout at once and uploads it
 * through CommentWriteAsyncTask, removing the row again unless the server answers "yes". The
 * delete image calls one of three delete tasks picked by device language and, on "yes", reports 1
 * to the MyListener and closes. Every task reaches the server through HttpJson.
 */
package com.melrinix.chinamproject.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.melrinix.chinamproject.R;
import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.http.HttpJson;
import com.melrinix.chinamproject.vo.CommentVO;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * The dialog's own onClick has an empty body, so each control gets its own listener inside the
 * constructor.
 */
public class CustomDialog extends Dialog implements android.view.View.OnClickListener{

	private TextView tvProfileName, tvProfileMemo, tvProfileTime, tvProfileWriter, tvProfileDown, tvProfileMoney, tvProfileNation;
	/**
	 * Fields ending in tp show a *_temp getter and fields ending in ht a *_heat or *_hp getter, as
	 * the constructor binds them; ph01 has one pair, rp and hd have one pair per row 01 to 06.
	 */
	private TextView ph01tp, ph01ht;
	private TextView rp01tp, rp01ht, hd01tp, hd01ht;
	private TextView rp02tp, rp02ht, hd02tp, hd02ht;
	private TextView rp03tp, rp03ht, hd03tp, hd03ht;
	private TextView rp04tp, rp04ht, hd04tp, hd04ht;
	private TextView rp05tp, rp05ht, hd05tp, hd05ht;
	private TextView rp06tp, rp06ht, hd06tp, hd06ht;
	
	private String userId;
	private Button commentBt;
	private ImageView deleteImg;
	/**
	 * Container (commentLayout) to which each comment row, whether loaded from the server or newly
	 * written, is appended.
	 */
	private LinearLayout layout;
	/**
	 * Receives customDialogEvent(1) after the server confirms a delete.
	 */
	private MyListener onCustomDialogEventListener;
	/**
	 * Holds the last list loaded by WebProfileVOAsyncTask; stays null until its onPostExecute
	 * runs.
	 */
	private List<CommentVO> commentVOList;
	/**
	 * Database helper opened in the constructor; its getTempFlag decides whether grid temperatures
	 * pass through cTof.
	 */
	private ManagerDbHelper helper;
	
    /**
     * userId is the viewer, with the literal "empty" meaning nobody is logged in; a null userId
     * throws at the first equals. setContentView must run before every findViewById below, or
     * those lookups return null.
     */
    public CustomDialog(Context context, ProfileInfoVO webProfileVO, String userId, MyListener iCustomDialogEventListener) {
        super(context);
        onCustomDialogEventListener = iCustomDialogEventListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_window);
        
        // The helper has to be open before getTempFlag is read near the end of the constructor.
        helper = new ManagerDbHelper(context);
        helper.open();

        layout = (LinearLayout) findViewById(R.id.commentLayout);
        commentBt = (Button) findViewById(R.id.webPopup_commentBt);
        deleteImg = (ImageView) findViewById(R.id.webPopup_delete);

		// get the comment connected to the profile on the server side from server via http.
		// WebProfileVOAsyncTask.onPostExecute adds the comment rows once the server answers, so
		// the dialog does not wait for them.
		new WebProfileVOAsyncTask().execute(webProfileVO);

        /*
		 * ===========================================================
		 * Writing comments requires a logged-in user.
		 * ===========================================================
		 */
        if(userId.equals("empty")){
        	// INVISIBLE hides the button but keeps its space in the layout.
        	commentBt.setVisibility(View.INVISIBLE);
        }else{
        	commentBt.setVisibility(View.VISIBLE);
        }
        
        commentBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
					
				alert.setTitle("write comment");
				
				// This local layout shadows the field of the same name, which is why the positive
				// handler reaches the comment list through CustomDialog.this.layout.
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.VERTICAL);
				
				final EditText input1 = new EditText(context); 
				input1.setSingleLine(); 
				
				input1.setHint("comment");
				layout.addView(input1);
				alert.setView(layout);
				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int whichButton) {


				    	String value1 = input1.getText().toString();
				    			    	
				    	// Empty text, or text made only of whitespace, is just printed and
				    	// dropped; matches needs the whole string to be whitespace, so "  " is
				    	// dropped while " hi" is kept.
				    	if(value1.length() == 0 || value1.matches("\\s+")){
				    		System.out.println(value1);
				    	}else{
				    		/*
				    		 * ===========================================================
				    		 * add to comment views locally.
				    		 * ===========================================================
				    		 */

							TextView tUserId = new TextView(context); 
							// This is the dialog's constructor argument (the viewer), not the
							// profile owner.
							tUserId.setText(userId);
							tUserId.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
							tUserId.setTextColor(Color.WHITE);
	
							TextView tUserComm = new TextView(context); 
							tUserComm.setText(value1);
							tUserComm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
							tUserComm.setTextColor(Color.WHITE);
							
							LinearLayout tempLinearLayout = new LinearLayout(context);
							tempLinearLayout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
							tempLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
							tempLinearLayout.setWeightSum(10);
							// Writer and comment split the row by weight 8 to 2 out of a sum of
							// 10, so the writer column gets 80% of the width.
							tempLinearLayout.addView(tUserId,new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 8f));	
							tempLinearLayout.addView(tUserComm,new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 2f));	
							
							// The row appears before the upload so the user sees it at once;
							// tempLinearLayout is kept so it can be removed below.
							CustomDialog.this.layout.addView(tempLinearLayout);
							
							/*
				    		 * ===========================================================
				    		 * Network for upload
				    		 * ===========================================================
				    		 */
				    		String ownerId = webProfileVO.getUserId();
				    		// Spaces become underscores before upload, so "My Profile" goes out as
				    		// "My_Profile"; the load and delete calls rewrite the name the same
				    		// way.
				    		String profileName = webProfileVO.getProfileName().replace(" ", "_");
				    		String comment = value1.replace(" ", "_");
				    		String writer = userId;
				    		
							// The order matters: CommentWriteAsyncTask hands params[0] to
							// params[3] to writeComment as owner, profile name, comment, writer.
							String param[] = {ownerId, profileName, comment, writer};
							try {
								// Blocks the UI thread until the upload finishes. A comment the server
								// did not take is taken off the screen again.
								String asyncResultStr = new CommentWriteAsyncTask().execute(param).get();
								// A null answer, or anything other than "yes", also removes the
								// row.
								if(!"yes".equals(asyncResultStr)){
									CustomDialog.this.layout.removeView(tempLinearLayout);
								}
							} catch (InterruptedException e) {
								// On interruption or a task failure the row stays on screen and
								// only a stack trace is printed.
								e.printStackTrace();
							} catch (ExecutionException e) {
								e.printStackTrace();
							}
				    		
				    	}
				    }
				});
				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int whichButton) {}
				});	
				alert.show();
			}
		});
        
		tvProfileName = (TextView) findViewById(R.id.webPopup_ProfileName);
		tvProfileMemo = (TextView) findViewById(R.id.webPopup_ProfileMemo);
		tvProfileTime = (TextView) findViewById(R.id.webPopup_ProfileTime);
		tvProfileWriter = (TextView) findViewById(R.id.webPopup_ProfileWriter);
		tvProfileDown = (TextView) findViewById(R.id.webPopup_ProfileDown);
		tvProfileMoney = (TextView) findViewById(R.id.webPopup_ProfileMoney);
		tvProfileNation = (TextView) findViewById(R.id.webPopup_ProfileNation);
        
		ph01tp = (TextView) findViewById(R.id.webPopup_ph01tp);
		ph01ht = (TextView) findViewById(R.id.webPopup_ph01ht);
		rp01tp = (TextView) findViewById(R.id.webPopup_rp01tp);
		rp01ht = (TextView) findViewById(R.id.webPopup_rp01ht);
		hd01tp = (TextView) findViewById(R.id.webPopup_hd01tp);
		hd01ht = (TextView) findViewById(R.id.webPopup_hd01ht);
		rp02tp = (TextView) findViewById(R.id.webPopup_rp02tp);
		rp02ht = (TextView) findViewById(R.id.webPopup_rp02ht);
		hd02tp = (TextView) findViewById(R.id.webPopup_hd02tp);
		hd02ht = (TextView) findViewById(R.id.webPopup_hd02ht);
		rp03tp = (TextView) findViewById(R.id.webPopup_rp03tp);
		rp03ht = (TextView) findViewById(R.id.webPopup_rp03ht);
		hd03tp = (TextView) findViewById(R.id.webPopup_hd03tp);
		hd03ht = (TextView) findViewById(R.id.webPopup_hd03ht);
		rp04tp = (TextView) findViewById(R.id.webPopup_rp04tp);
		rp04ht = (TextView) findViewById(R.id.webPopup_rp04ht);
		hd04tp = (TextView) findViewById(R.id.webPopup_hd04tp);
		hd04ht = (TextView) findViewById(R.id.webPopup_hd04ht);
		rp05tp = (TextView) findViewById(R.id.webPopup_rp05tp);
		rp05ht = (TextView) findViewById(R.id.webPopup_rp05ht);
		hd05tp = (TextView) findViewById(R.id.webPopup_hd05tp);
		hd05ht = (TextView) findViewById(R.id.webPopup_hd05ht);
		rp06tp = (TextView) findViewById(R.id.webPopup_rp06tp);
		rp06ht = (TextView) findViewById(R.id.webPopup_rp06ht);
		hd06tp = (TextView) findViewById(R.id.webPopup_hd06tp);
		hd06ht = (TextView) findViewById(R.id.webPopup_hd06ht);

        // The delete image is made visible when the viewer is the profile's owner; otherwise its
        // visibility stays as the layout sets it.
        if(userId.equals(webProfileVO.getUserId())){
			deleteImg.setVisibility(View.VISIBLE);
		}
        
        deleteImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

		        new AlertDialog.Builder(context)

		        .setIcon(android.R.drawable.ic_dialog_alert)
		        .setMessage("Are you sure you want to delete?")
		        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {

		        		try {
		        			// The viewer's id is sent, which matches the owner whenever the check
		        			// above made the image visible.
		        			String param[] = {userId, webProfileVO.getProfileName().replace(" ", "_")};

		        			// contains the language information of the device. also provide the properly locale language server.
		        			Locale systemLocale = v.getResources().getConfiguration().locale;
		        			// The language code selects the delete task: "ko" and "zh" have their
		        			// own, and any other code, including "en", falls to
		        			// CommentDeleteAsyncTaskEn.
		        			String strLanguage = systemLocale.getLanguage();

		        			String asyncResultStr;

		        			if(strLanguage.equals("ko")){
		        				asyncResultStr = new CommentDeleteAsyncTask().execute(param).get();
		        			}else if(strLanguage.equals("zh")){
		        				asyncResultStr = new CommentDeleteAsyncTaskZh().execute(param).get();
		        			}else{
		        				asyncResultStr = new CommentDeleteAsyncTaskEn().execute(param).get();
		        			}
		        			// The listener is told 1 and the dialog is closed only when the server
		        			// deleted the profile.
		        			if("yes".equals(asyncResultStr)){
		        				onCustomDialogEventListener.customDialogEvent(1); 
		        				dismiss();
		        			}
		        		} catch (InterruptedException e) {
		        			// On failure the dialog stays open and the listener is not called.
		        			e.printStackTrace();
		        		} catch (ExecutionException e) {
		        			e.printStackTrace();
		        		}
		        		
		            }

		        })
		        .setNegativeButton("No", null)
		        .show();
			}
		});
   
        
		// Writer, download and money get fixed prefixes; for example a download count of 12 shows
		// as "Download 12".
		tvProfileName.setText(webProfileVO.getProfileName());
		tvProfileMemo.setText(webProfileVO.getMemo());
		tvProfileTime.setText(webProfileVO.getTime());
		tvProfileWriter.setText("by. " + webProfileVO.getUserId());
		tvProfileDown.setText("Download " + webProfileVO.getDownload());
		tvProfileMoney.setText("$ " + webProfileVO.getMoney());
		tvProfileNation.setText(webProfileVO.getNation());
		
		// A non-zero flag passes every temperature through cTof, while heat and hp values appear
		// unchanged in both branches. The ""+ turns each number into text, since setText given an
		// int reads it as a string resource id.
		if(this.helper.getTempFlag()!=0){
			ph01tp.setText(""+cTof(webProfileVO.getPh1_temp()));
			ph01ht.setText(""+webProfileVO.getPh1_heat());
			rp01tp.setText(""+cTof(webProfileVO.getRp1_temp()));
			rp01ht.setText(""+webProfileVO.getRp1_hp());
			hd01tp.setText(""+cTof(webProfileVO.getHd1_temp()));
			hd01ht.setText(""+webProfileVO.getHd1_hp());
			rp02tp.setText(""+cTof(webProfileVO.getRp2_temp()));
			rp02ht.setText(""+webProfileVO.getRp2_hp());
			hd02tp.setText(""+cTof(webProfileVO.getHd2_temp()));
			hd02ht.setText(""+webProfileVO.getHd2_hp());
			rp03tp.setText(""+cTof(webProfileVO.getRp3_temp()));
			rp03ht.setText(""+webProfileVO.getRp3_hp());
			hd03tp.setText(""+cTof(webProfileVO.getHd3_temp()));
			hd03ht.setText(""+webProfileVO.getHd3_hp());
			rp04tp.setText(""+cTof(webProfileVO.getRp4_temp()));
			rp04ht.setText(""+webProfileVO.getRp4_hp());
			hd04tp.setText(""+cTof(webProfileVO.getHd4_temp()));
			hd04ht.setText(""+webProfileVO.getHd4_hp());
			rp05tp.setText(""+cTof(webProfileVO.getRp5_temp()));
			rp05ht.setText(""+webProfileVO.getRp5_hp());
			hd05tp.setText(""+cTof(webProfileVO.getHd5_temp()));
			hd05ht.setText(""+webProfileVO.getHd5_hp());
			rp06tp.setText(""+cTof(webProfileVO.getRp6_temp()));
			rp06ht.setText(""+webProfileVO.getRp6_hp());
			hd06tp.setText(""+cTof(webProfileVO.getHd6_temp()));
			hd06ht.setText(""+webProfileVO.getHd6_hp());
		}else{
			// Same bindings as above, but with the raw temperature values.
			ph01tp.setText(""+(webProfileVO.getPh1_temp()));
			ph01ht.setText(""+webProfileVO.getPh1_heat());
			rp01tp.setText(""+(webProfileVO.getRp1_temp()));
			rp01ht.setText(""+webProfileVO.getRp1_hp());
			hd01tp.setText(""+(webProfileVO.getHd1_temp()));
			hd01ht.setText(""+webProfileVO.getHd1_hp());
			rp02tp.setText(""+(webProfileVO.getRp2_temp()));
			rp02ht.setText(""+webProfileVO.getRp2_hp());
			hd02tp.setText(""+(webProfileVO.getHd2_temp()));
			hd02ht.setText(""+webProfileVO.getHd2_hp());
			rp03tp.setText(""+(webProfileVO.getRp3_temp()));
			rp03ht.setText(""+webProfileVO.getRp3_hp());
			hd03tp.setText(""+(webProfileVO.getHd3_temp()));
			hd03ht.setText(""+webProfileVO.getHd3_hp());
			rp04tp.setText(""+(webProfileVO.getRp4_temp()));
			rp04ht.setText(""+webProfileVO.getRp4_hp());
			hd04tp.setText(""+(webProfileVO.getHd4_temp()));
			hd04ht.setText(""+webProfileVO.getHd4_hp());
			rp05tp.setText(""+(webProfileVO.getRp5_temp()));
			rp05ht.setText(""+webProfileVO.getRp5_hp());
			hd05tp.setText(""+(webProfileVO.getHd5_temp()));
			hd05ht.setText(""+webProfileVO.getHd5_hp());
			rp06tp.setText(""+(webProfileVO.getRp6_temp()));
			rp06ht.setText(""+webProfileVO.getRp6_hp());
			hd06tp.setText(""+(webProfileVO.getHd6_temp()));
			hd06ht.setText(""+webProfileVO.getHd6_hp());
		}

	
	}
	
    /**
     * Computes C×1.8+32 and rounds to the nearest whole number: 25 gives 77.0, so 77, and -3 gives
     * 26.6, so 27. Math.round on a double returns a long, hence the int cast.
     */
    public int cTof(int inputTemp){
    	return (int) Math.round(((inputTemp*1.8)+32));
    }
    
	@Override
	public void onClick(View v) {
	}

	/**
	 * Callback for whoever opens the dialog; the shown code passes 1 after a confirmed delete.
	 */
	public interface MyListener {
		public void customDialogEvent(int result);
	}
	
	/*
	 * Async Task to access the Http
	 * Loads the comments of the given profile from the server.
	 */
	public class WebProfileVOAsyncTask extends AsyncTask<ProfileInfoVO, Object, List<CommentVO>>{

		/**
		 * Runs off the UI thread and sends the underscored profile name and owner id, in that
		 * order, to getProfileComment. As an inner class, its onPostExecute can reach layout and
		 * commentVOList.
		 */
		@Override
		@SuppressLint("NewApi")
		protected List<CommentVO> doInBackground(ProfileInfoVO... params) {
			
			String param1 = params[0].getProfileName().replace(" ", "_");
			String param2 = params[0].getUserId().replace(" ", "_");

			
			HttpJson req = new HttpJson("newGetWebProfileComment");
			// The result is returned unchanged; a null result reaches onPostExecute's loop.
			return req.getProfileComment(param1,param2);

		}

		@Override
		protected void onPostExecute(List<CommentVO> result) {
			// onPostExecute runs on the UI thread, so adding views here is allowed; each comment
			// becomes a row built the same way as a newly written one, with the writer weighted 8
			// and the text 2.
			super.onPostExecute(result);
			commentVOList = result;
			// A null list from the task would throw here.
			for(int i = 0 ; i < commentVOList.size() ; i++ ) {
				
				// Each comment's text is also printed to standard output.
				System.out.println(commentVOList.get(i).getComment());
				
				TextView tUserId = new TextView(getContext()); 
				tUserId.setText(commentVOList.get(i).getWriter());
				tUserId.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
				tUserId.setTextColor(Color.WHITE);

				TextView tUserComm = new TextView(getContext()); 
				tUserComm.setText(commentVOList.get(i).getComment());
				tUserComm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
				tUserComm.setTextColor(Color.WHITE);
				
				LinearLayout tempLinearLayout = new LinearLayout(getContext());
				tempLinearLayout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
				tempLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
				tempLinearLayout.setWeightSum(10);
				tempLinearLayout.addView(tUserId,new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 8f));	
				tempLinearLayout.addView(tUserComm,new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 2f));	
				
				layout.addView(tempLinearLayout);
				
			}
		}
	}

	public class CommentWriteAsyncTask extends AsyncTask<String, Object, String>{

		@Override
		@SuppressLint("NewApi")
		protected String doInBackground(String... params) {
			
			// The comment button calls this through execute(...).get(), so the UI thread waits for
			// this string, which the caller compares with "yes".
			HttpJson req = new HttpJson("writeComment");
			return req.writeComment(params[0], params[1], params[2], params[3]);

		}

		@Override
		protected void onPostExecute(String result) {
			// No extra step here; the caller reads the result through get().
			super.onPostExecute(result);
		}
	}
	

	/**
	 * The three delete tasks differ only in the name given to HttpJson; each calls
	 * deleteWebProfile with the viewer id and the underscored profile name.
	 */
	public class CommentDeleteAsyncTask extends AsyncTask<String, Object, String>{
		
		@Override
		@SuppressLint("NewApi")
		protected String doInBackground(String... params) {
			HttpJson req = new HttpJson("deleteWebProfile");
			return req.deleteWebProfile(params[0], params[1]);

		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}
	}
	
	/**
	 * Chosen when the device language code is "zh".
	 */
	public class CommentDeleteAsyncTaskZh extends AsyncTask<String, Object, String>{
			
		@Override
		@SuppressLint("NewApi")
		protected String doInBackground(String... params) {
		
			HttpJson req = new HttpJson("deleteWebProfileZh");
			return req.deleteWebProfile(params[0], params[1]);
	
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
	
		}
	}
	
	/**
	 * Used for every language code other than "ko" and "zh".
	 */
	public class CommentDeleteAsyncTaskEn extends AsyncTask<String, Object, String>{
		
		@Override
		@SuppressLint("NewApi")
		protected String doInBackground(String... params) {
		
			HttpJson req = new HttpJson("deleteWebProfileEn");
			return req.deleteWebProfile(params[0], params[1]);
	
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
	
		}
	}
}
