/*
 * Dialog that uploads each local profile to a server as a backup, and on restore replaces the
 * local profiles with the server copy, reporting the outcome to the caller through a numeric event
 * code. The constructor opens the local database helper, shows the stored backup and restore
 * times, and wires two image buttons that each ask for confirmation first. A backup runs a delete
 * request and then one upload per profile on background tasks. A restore fetches the server list
 * on a background task and rewrites the local table in onPostExecute. mTime is set on the UI
 * thread before the upload task starts and is read by that task while it builds requests.
 */
package com.melrinix.chinamproject.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinix.chinamproject.R;
import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.http.HttpJson;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Event codes sent to the listener: 1 after a restore, 2 after a backup with a usable reply, 3
 * when a backup had nothing to send or got no usable reply, and 4 when the first restored entry is
 * an error.
 */
public class BackUpDialog extends Dialog implements android.view.View.OnClickListener{

    private ICustomDialogEventListenerTwo onCustomDialogEventListener;
    private ImageView restoreImg,backUpImg;
    private LinearLayout qrCodeLinear;
    private String userId;
    /**
     * Timestamp of the backup in progress. It is written by the confirm handler and read by
     * BackUpAsyncTask, and it goes into every profile's request, so all uploads of one backup
     * share it.
     */
    private String mTime;
    /**
     * Opened once in the constructor and used by every task below for local reads and writes.
     */
    private ManagerDbHelper helper;
    private Handler mainHandler;
    private TextView backUpTime,restoreTime;

    public BackUpDialog(Context context, final String userId, Handler mainHandler,
                        ICustomDialogEventListenerTwo onCustomDialogEventListener) {
        super(context);
        this.onCustomDialogEventListener =  onCustomDialogEventListener;
        this.userId = userId;

        // Android requires window features to be requested before setContentView; in the reverse
        // order, the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_backup);

        // Opened before the two time labels are filled below, since both reads go through it.
        helper = new ManagerDbHelper(context);
        helper.open();

        this.mainHandler = mainHandler;

        restoreImg = (ImageView)findViewById(R.id.restoreClick);
        backUpImg = (ImageView)findViewById(R.id.backupClick);

        restoreTime = (TextView)findViewById(R.id.restoreTime);
        backUpTime = (TextView)findViewById(R.id.backupTime);

        // Both labels start from the times stored in the local database, not from the server.
        restoreTime.setText(helper.getRestoreTime());
        backUpTime.setText(helper.getBackUpTime());

        restoreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder ab = new AlertDialog.Builder(context);
                ab.setIcon(android.R.drawable.ic_dialog_alert).setMessage("Are you sure you want to restore?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The reply is handled in RestoreAsyncTask.onPostExecute, so the
                                // UI thread does not wait for the network.
                                new RestoreAsyncTask().execute();
                            }
                        }).setNegativeButton("No",null).show();

            }
        });

        backUpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder ab = new AlertDialog.Builder(context);
                ab.setIcon(android.R.drawable.ic_dialog_alert).setMessage("Are you sure you want to backup?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On current Android versions, AsyncTask.execute runs tasks one at
                                // a time on a shared background thread, so this delete request is
                                // sent before the first upload below.
                                new DeleteBackUpAsyncTask().execute();
                                // The underscore keeps spaces out of the timestamp sent in the
                                // request; onPostExecute turns it back into a space before saving
                                // it locally.
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd_HH:mm:ss", Locale.KOREA);
                                Date currentTime = new Date();
                                // Set before BackUpAsyncTask is started, because its background
                                // loop reads mTime for every request.
                                mTime = mSimpleDateFormat.format(currentTime);

                                // The reply is handled in BackUpAsyncTask.onPostExecute, so the
                                // UI thread does not wait for the uploads.
                                new BackUpAsyncTask().execute();
                            }
                        }).setNegativeButton("No",null).show();

            }
        });
    }

    /**
     * Implemented by the caller to learn how a backup or restore ended; the codes are listed on
     * the class.
     */
    public interface ICustomDialogEventListenerTwo{
        public void customDialogEvent(int eventType);
    }

    /**
     * The two images get their own listeners in the constructor, so clicks on them do not reach
     * this method.
     */
    public void onClick(View v) {

    }

    /**
     * Sends each local profile as its own request with four '@'-joined parameters, and returns the
     * server's reply, or "empty" when there are no profiles.
     */
    public class BackUpAsyncTask extends AsyncTask<Object, Object, String> {
        @SuppressLint("NewApi")
        @Override
        protected String doInBackground(Object... params) {
            // 쓰레드가 시작되면 호출되는 메소드(비동기 수행) - 호출 시 넘어온 파라미터가 파라미터로 넘어옴.
            String getMsg=null;
            List<ProfileInfoVO> listVO = helper.select();

            if(listVO.size()!=0){
                for(int cnt=0; cnt<listVO.size(); cnt++){
                    String param1="";
                    String param2="";
                    String param3="";
                    String param4="";

                    // param1 identifies the backup as the user id, '@', then the timestamp, and is
                    // the same for every profile in this run.
                    param1 += userId+"@"+mTime;
                    try {
                        // Holds seven fields in order: virKey, nation, download, money, userId,
                        // profileName and time. Spaces become underscores before encoding, and
                        // URLEncoder turns any '@' inside a field into %40, so the encoded fields
                        // cannot split on the separators. userId keeps its spaces, which
                        // URLEncoder turns into '+', and time is not encoded.
                        param2+=URLEncoder.encode(listVO.get(cnt).getVirKey().replace(" ", "_"),"utf-8")+"@"+
                                URLEncoder.encode(listVO.get(cnt).getNation().replace(" ", "_"),"utf-8")+"@"+
                                listVO.get(cnt).getDownload()+"@"+listVO.get(cnt).getMoney()+"@"+
                                URLEncoder.encode(listVO.get(cnt).getUserId(),"utf-8")+"@"+
                                URLEncoder.encode(listVO.get(cnt).getProfileName().replace(" ", "_"),"utf-8")+"@"+
                                listVO.get(cnt).getTime().replace(" ", "_");
                        // The memo travels alone in param3 and is encoded the same way.
                        param3+=URLEncoder.encode(listVO.get(cnt).getMemo().replace(" ", "_"),"utf-8");
                        // Holds 26 integers separated by '@': PH1 temp and heat, then for each
                        // stage from 1 to 6 the RP temp, RP hp, HD temp and HD hp.
                        param4+=listVO.get(cnt).getPh1_temp()+"@"+listVO.get(cnt).getPh1_heat()+"@"+listVO.get(cnt).
                                getRp1_temp()+"@"+listVO.get(cnt).getRp1_hp()+"@"+listVO.get(cnt).getHd1_temp()+"@"+
                                listVO.get(cnt).getHd1_hp()+"@"+listVO.get(cnt).getRp2_temp()+"@"+listVO.get(cnt).getRp2_hp()
                                +"@"+listVO.get(cnt).getHd2_temp()+"@"+listVO.get(cnt).getHd2_hp()+"@"+listVO.get(cnt).getRp3_temp()+
                                "@"+listVO.get(cnt).getRp3_hp()+"@"+listVO.get(cnt).getHd3_temp()+"@"+listVO.get(cnt).getHd3_hp()+"@"
                                +listVO.get(cnt).getRp4_temp()+"@"+listVO.get(cnt).getRp4_hp()+"@"+listVO.get(cnt).getHd4_temp()+"@"
                                +listVO.get(cnt).getHd4_hp()+"@"+listVO.get(cnt).getRp5_temp()+"@"+listVO.get(cnt).getRp5_hp()+"@"
                                +listVO.get(cnt).getHd5_temp()+"@"+listVO.get(cnt).getHd5_hp()+"@"+listVO.get(cnt).getRp6_temp()+"@"
                                +listVO.get(cnt).getRp6_hp()+"@"+listVO.get(cnt).getHd6_temp()+"@"+listVO.get(cnt).getHd6_hp();

                        HttpJson req = new HttpJson("newSetBackUp");
                        getMsg =req.setBackUp(param1,param2,param3,param4);
                        try {
                            // Puts a 100 ms pause between requests; n profiles add at least n×100
                            // ms to the backup.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
                return getMsg;
            }else{
                getMsg = "empty";
                return getMsg;
            }


        }


        @Override
        protected void onPostExecute(String getMsg) {
            super.onPostExecute(getMsg);
            // doInBackground 종료 후 실행되는 메소드.
            // 파라미터로 doInBackground 리턴값이 리턴됨.
            // "empty" means there were no local profiles. Otherwise getMsg is
            // the server reply to the last profile sent, null when it failed.
            if(getMsg==null||getMsg.equals("no")||getMsg.equals("empty")){
                // Code 3 covers three cases: no reply, the reply "no", and no local profiles.
                onCustomDialogEventListener.customDialogEvent(3);
            }else{
                // The new time is saved first, so the label shows this backup.
                helper.setBackUpTime(mTime.replace("_", " "), helper.getRestoreTime());
                backUpTime.setText(helper.getBackUpTime());
                onCustomDialogEventListener.customDialogEvent(2);
            }
        }
    }


    /**
     * Sends a delete request for this user's backup and ignores the result; its onPostExecute only
     * calls the superclass.
     */
    public class DeleteBackUpAsyncTask extends AsyncTask<Object, Object, Object> {

        @SuppressLint("NewApi")
        @Override
        protected Object doInBackground(Object... params) {
            HttpJson req = new HttpJson("deleteBackUp");
            req.deleteBackUp(userId);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
        }
    }


    /**
     * Fetches the user's backed-up profiles; when the first entry is not an error, they replace
     * the local profile table on the UI thread.
     */
    public class RestoreAsyncTask extends AsyncTask<Object, Object, List<ProfileInfoVO>> {

        @SuppressLint("NewApi")
        @Override
        protected List<ProfileInfoVO> doInBackground(Object... params) {
            // Runs on a worker thread; onPostExecute takes the returned list as is.
            HttpJson req = new HttpJson("newRestore");
            return req.getRestore(userId);
        }



        @Override
        protected void onPostExecute(List<ProfileInfoVO> listVO) {
            super.onPostExecute(listVO);
            // An "error" virKey on the first entry ends the restore with code 4 and leaves local
            // data unchanged.
            if(listVO.get(0).getVirKey().equals("error")){
                onCustomDialogEventListener.customDialogEvent(4);
            }else{
                if(!listVO.equals("null")){
                    // Every local profile is deleted before the server list is inserted, so a
                    // restore replaces the local profiles rather than merging with them. Later
                    // entries marked "error" are dropped.
                    helper.deleteAllProfile();
                    for(int cnt=0; cnt<listVO.size(); cnt++){
                        if(!(listVO.get(cnt).getVirKey().equals("error"))){
                            helper.insert(listVO.get(cnt));
                        }
                    }

                    // Unlike the backup time, this one is formatted with a space directly, so it
                    // is stored as it is.
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
                    Date currentTime = new Date();
                    String mTime = mSimpleDateFormat.format(currentTime);
                    // The backup time is read back and passed unchanged along with the new restore
                    // time.
                    helper.setRestoreTime(mTime, helper.getBackUpTime());
                }

                restoreTime.setText(helper.getRestoreTime());

                // Code 1 is sent whenever the first entry is not an error, even if later entries
                // were skipped.
                onCustomDialogEventListener.customDialogEvent(1);
            }
        }
    }


}
