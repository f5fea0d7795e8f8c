/*
 * Builds the main screen from three lists and wires the buttons that open the login, sort, backup,
 * graph and edit popups. The three lists are local profiles from the database, shared profiles
 * fetched from the server, and the profiles stored under the last connected roaster's address. Two
 * Handlers carry events back from adapters, dialogs and the edit fragment: ActivityHandler takes
 * row taps, stars and the fragment's close, and ActivitySecondHandler starts the QR scanner.
 * Server calls run in AsyncTasks, but each is awaited with get(), so the caller has the result
 * before it refreshes a list. A tapped web row and a scanned QR code both end in saveProfile,
 * which inserts a new local profile or asks before overwriting a same-named one.
 */
package com.melrinix.chinamproject;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.dialog.BackUpDialog;
import com.melrinix.chinamproject.dialog.CustomDialog;
import com.melrinix.chinamproject.dialog.MyProfileCustomDialog;
import com.melrinix.chinamproject.dialog.SelectGraph;
import com.melrinix.chinamproject.dialog.WebEtcDialog;
import com.melrinix.chinamproject.http.HttpJson;
import com.melrinix.chinamproject.utils.Constants;
import com.melrinix.chinamproject.vo.ProfileInfoVO;
import com.melrinix.chinamproject.vo.QrProfileInfoVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * Main screen: the local profiles, the shared web profiles and the profiles stored for the
 * connected roaster, with the buttons that open the other screens.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Opened once in onCreate; the handlers reach it through the activity, so it must stay open
     * while any popup or list can send messages.
     */
    ManagerDbHelper helper;
    // A profile waiting for the user to confirm that it overwrites the one with the same name.
    ProfileInfoVO rTempProfileVO;
    // "empty" until a login succeeds.
    String userId = "empty";
    // 0 is the default web list; 1 to 6 are WebEtcDialog's sort codes.
    int sortInt = 0;

    /**
     * Given to all three list adapters and to the edit fragment; its cases reload the local list
     * after a change.
     */
    private ActivityHandler handler;
    /**
     * Given to the sort and backup popups, whose QR row sends NEWQRCLICK through it.
     */
    private ActivitySecondHandler secondHandler;
    private ListView myListView;
    private ListView webListView;
    /**
     * Replaced on every setUpListViewWeb call; the row click listener reads this field, so a tap
     * always uses the list currently shown.
     */
    private WebListAdapter webAdapter;
    private TextView graphName;
    /**
     * Language code read once at creation and sent with the default list request and the download
     * count request.
     */
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The database must be open before setUpListView and the machine list read from it a few
        // lines below.
        helper = new ManagerDbHelper(this);
        helper.open();
        handler = new ActivityHandler(this);
        secondHandler = new ActivitySecondHandler(this);
        lang = Locale.getDefault().getLanguage();

        myListView = (ListView) findViewById(R.id.myProfileList);
        webListView = (ListView) findViewById(R.id.webProfileList);
        graphName = (TextView) findViewById(R.id.graphName);

        setUpListView();
        setUpListViewWeb();

        // The machine list shows what is stored for the roaster last connected.
        String address = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE)
                .getString(Constants.PREFERENCE_CONN_INFO_ADDRESS, "");
        // Built only here, so the machine list reflects the database as it was when the screen was
        // created. With no saved address the lookup key is the empty default.
        MachineListAdapter machineAdapter = new MachineListAdapter(this, handler);
        // Only rows stored under that address come back, ordered by slot number: the machine-list
        // test inserts slot two first and still sees slot one on top.
        for (ProfileInfoVO vo : helper.selectMachineListProfile(address)) {
            machineAdapter.add(vo);
        }
        ((ListView) findViewById(R.id.machineProfileList)).setAdapter(machineAdapter);

        webListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is the same ProfileInfoVO the row shows, and downloadProfile
                // modifies it before saving.
                downloadProfile(webAdapter.getItem(position));
            }
        });

        findViewById(R.id.loginBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogin();
            }
        });

        findViewById(R.id.tempBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag: 0 becomes 1, and 1 or any other non-zero value becomes 0.
                // The tests show detail and edit values in Fahrenheit while it is 1.
                helper.tFlagUpdate(helper.getTempFlag() == 0 ? 1 : 0);
            }
        });

        findViewById(R.id.editAllBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllProfileFragment fragment = new AllProfileFragment();
                // The fragment needs the handler because the handler's FREGMENT_OUT case is what
                // removes it from fragmentLayout again.
                fragment.setHandler(handler);
                getFragmentManager().beginTransaction().add(R.id.fragmentLayout, fragment).commit();
            }
        });

        findViewById(R.id.webSortBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current sortInt so it can mark the active choice, and
                // secondHandler so its QR row can start the scanner.
                new WebEtcDialog(MainActivity.this, secondHandler, sortInt, new WebEtcDialog.ICustomDialogEventListener() {
                    @Override
                    public void customDialogEvent(int sortType) {
                        // Stored before the reload because setUpListViewWeb reads sortInt to pick
                        // the request.
                        sortInt = sortType;
                        setUpListViewWeb();
                    }
                }).show();
            }
        });

        findViewById(R.id.backupBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is read when the popup opens, so a login made while it is open does not
                // reach it.
                new BackUpDialog(MainActivity.this, userId, secondHandler, new BackUpDialog.ICustomDialogEventListenerTwo() {
                    @Override
                    public void customDialogEvent(int eventType) {
                        if (eventType == 1) {
                            // Only a restore changes the local table, so only event 1 rebuilds the
                            // local list.
                            setUpListView();
                            Toast.makeText(MainActivity.this, "restore complete", Toast.LENGTH_SHORT).show();
                        } else if (eventType == 2) {
                            Toast.makeText(MainActivity.this, "backup complete", Toast.LENGTH_SHORT).show();
                        } else if (eventType == 3) {
                            Toast.makeText(MainActivity.this, "backup failed", Toast.LENGTH_SHORT).show();
                        } else if (eventType == 4) {
                            Toast.makeText(MainActivity.this, "restore failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
            }
        });

        findViewById(R.id.graphBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the graph list as it stands now; a graph deleted through event 3
                // is removed from the database only.
                new SelectGraph(MainActivity.this, helper.selectGraph(), new SelectGraph.ICustomDialogEventListenerThree() {
                    @Override
                    public void customDialogEvent(final String pickedGraph, int eventCode) {
                        if (eventCode == 1) {
                            // Event 1 clears the shown name, event 2 shows the picked graph's
                            // stored name, and event 3 deletes only after the user answers Yes.
                            graphName.setText("");
                        } else if (eventCode == 2) {
                            graphName.setText(helper.searchGraph(pickedGraph).getGraphName());
                        } else if (eventCode == 3) {
                            new AlertDialog.Builder(MainActivity.this).setIcon(android.R.drawable.ic_dialog_alert)
                                    .setMessage("Are you sure you want to delete?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            helper.deleteGraph(pickedGraph);
                                        }
                                    }).setNegativeButton("No", null).show();
                        }
                    }
                }).show();
            }
        });
    }

    // Local profiles, starred first.
    public void setUpListView() {
        // A new adapter on each call, so the rows always match the table after an insert, star
        // change or restore.
        MyProfileListAdapter myAdapter = new MyProfileListAdapter(this, handler);
        for (ProfileInfoVO vo : helper.select()) {
            myAdapter.add(vo);
        }
        myListView.setAdapter(myAdapter);
    }

    // Shared profiles from the server, in the order that sortInt asks for.
    public void setUpListViewWeb() {
        // A new adapter is set even if the request fails; in that case the loop never runs and the
        // list shows no rows.
        webAdapter = new WebListAdapter(this, handler);
        try {
            // get() blocks until the task's result is ready. For example, sortInt 3 requests the
            // server list sorted by code 3.
            for (ProfileInfoVO vo : new WebListAsyncTask().execute(sortInt).get()) {
                webAdapter.add(vo);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        webListView.setAdapter(webAdapter);
    }

    // Counts the download on the server, then keeps the profile as a new local one.
    private void downloadProfile(ProfileInfoVO vo) {
        try {
            // The server count is made first, and its failure is only printed: the profile is
            // still saved locally. The web test sees the count go from 1 to 2 even when the second
            // tap only asks before overwriting.
            new DownUpdateAsyncTask().execute(vo.getProfileName(), vo.getUserId()).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Marks the copy as new, which shows the new marker on its local row.
        vo.setNewProfile(1);
        saveProfile(vo, new ActivityHandlerOverwriteListener(handler));
    }

    // Inserts the profile, or asks before it overwrites the one that has its name.
    private void saveProfile(ProfileInfoVO vo, DialogInterface.OnClickListener overwriteListener) {
        // On a name clash the profile is kept in rTempProfileVO for the Yes listener; No leaves
        // both the stored profile and the list unchanged.
        if (helper.sameNameCf(vo.getProfileName())) {
            rTempProfileVO = vo;
            new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage("A profile with this name exists. Do you want to overwrite it?")
                    .setPositiveButton("Yes", overwriteListener)
                    .setNegativeButton("No", null).show();
        } else {
            // Only the no-clash path inserts, so a confirmed overwrite replaces the existing row
            // instead of adding one, and the count stays the same.
            helper.insert(vo);
            setUpListView();
        }
    }

    private void showLogin() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("login");

        // Both fields go into one vertical layout in the order id then password, which is the
        // child order the web test fills.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText input1 = new EditText(this);
        input1.setSingleLine();
        input1.setHint("id");
        layout.addView(input1);

        final EditText input2 = new EditText(this);
        input2.setSingleLine();
        input2.setHint("password");
        layout.addView(input2);
        alert.setView(layout);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String id = input1.getText().toString();
                String result = null;
                try {
                    // Waits for the server's answer; an interrupted or failed task leaves result
                    // null, which counts as a refusal.
                    result = new LoginAsyncTask().execute(id, input2.getText().toString()).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                // Only the exact reply "yes" logs in. On any other reply userId keeps its previous
                // value, which is "empty" before the first success.
                if ("yes".equals(result)) {
                    userId = id;
                } else {
                    Toast.makeText(MainActivity.this, "login failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alert.setNegativeButton("Cancel", null);
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests and cancelled scans, for which data may carry no scan text.
        if (requestCode != Constants.QRRQST || resultCode != RESULT_OK) {
            return;
        }
        // The scanned text is the built-in profile's indexName.
        QrProfileInfoVO qrVO = helper.getQrProfile(data.getStringExtra("SCAN_RESULT"));
        if (qrVO.getIndexName() == null) {
            Toast.makeText(this, "no profile for this QR code", Toast.LENGTH_SHORT).show();
            return;
        }
        ProfileInfoVO vo = new ProfileInfoVO();
        // A fresh random key for each scan, so every scanned copy has its own key even when it
        // overwrites a same-named profile.
        vo.setVirKey(UUID.randomUUID().toString());
        vo.setProfileName(qrVO.getProfileName());
        vo.setMemo(qrVO.getMemo());
        vo.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        vo.setNewProfile(1);
        vo.setPh1_temp(qrVO.getPh1_temp());
        vo.setPh1_heat(qrVO.getPh1_heat());
        vo.setRp1_temp(qrVO.getRp1_temp());
        vo.setRp1_hp(qrVO.getRp1_hp());
        // Each hold step's time value fills the profile's hd temperature field; the QR test reads
        // these back as 60 and 20 for KENYA AA.
        vo.setHd1_temp(qrVO.getHd1_time());
        vo.setHd1_hp(qrVO.getHd1_hp());
        vo.setRp2_temp(qrVO.getRp2_temp());
        vo.setRp2_hp(qrVO.getRp2_hp());
        vo.setHd2_temp(qrVO.getHd2_time());
        vo.setHd2_hp(qrVO.getHd2_hp());
        vo.setRp3_temp(qrVO.getRp3_temp());
        vo.setRp3_hp(qrVO.getRp3_hp());
        vo.setHd3_temp(qrVO.getHd3_time());
        vo.setHd3_hp(qrVO.getHd3_hp());
        vo.setRp4_temp(qrVO.getRp4_temp());
        vo.setRp4_hp(qrVO.getRp4_hp());
        vo.setHd4_temp(qrVO.getHd4_time());
        vo.setHd4_hp(qrVO.getHd4_hp());
        vo.setRp5_temp(qrVO.getRp5_temp());
        vo.setRp5_hp(qrVO.getRp5_hp());
        vo.setHd5_temp(qrVO.getHd5_time());
        vo.setHd5_hp(qrVO.getHd5_hp());
        vo.setRp6_temp(qrVO.getRp6_temp());
        vo.setRp6_hp(qrVO.getRp6_hp());
        vo.setHd6_temp(qrVO.getHd6_time());
        vo.setHd6_hp(qrVO.getHd6_hp());
        // Overwrite confirmations for scanned profiles go through secondHandler, while downloads
        // use ActivityHandler.
        saveProfile(vo, new ActivitySecondHandlerOverwriteListener(secondHandler));
    }

    /**
     * Takes the list adapters' row messages and the edit fragment's close request.
     */
    static class ActivityHandler extends Handler {
        /**
         * A direct reference to the activity, used for its helper, userId, lists and fragment
         * manager.
         */
        final MainActivity activity;

        ActivityHandler(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Unknown message codes fall through and do nothing. For the first four cases, msg.obj
            // carries the row's ProfileInfoVO.
            switch (msg.what) {
                case Constants.WEBPROFILE_LISTVIEW_INFO:
                    // The web detail popup gets the current userId; the web test shows its comment
                    // and delete buttons only after the owner has logged in.
                    new CustomDialog(activity, (ProfileInfoVO) msg.obj, activity.userId,
                            new ActivityHandlerDialogListener(this)).show();
                    break;
                case Constants.MYPROFILE_LISTVIEW_INFO:
                    new MyProfileCustomDialog(activity, (ProfileInfoVO) msg.obj).show();
                    break;
                case Constants.MYLISTVIEW_STAR_RED:
                    // The reload after each star change is what moves a starred profile to the top
                    // of the list.
                    activity.helper.setStarRed((ProfileInfoVO) msg.obj);
                    activity.setUpListView();
                    break;
                case Constants.MYLISTVIEW_STAR_GRAY:
                    activity.helper.setStarGray((ProfileInfoVO) msg.obj);
                    activity.setUpListView();
                    break;
                case Constants.FREGMENT_OUT:
                    // Removes whatever fragment is in fragmentLayout, then reloads the local list
                    // so edits saved in the fragment show.
                    Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.fragmentLayout);
                    activity.getFragmentManager().beginTransaction().remove(fragment).commit();
                    activity.setUpListView();
                    break;
            }
        }
    }

    /**
     * Takes the popups' requests: the QR row of WebEtcDialog starts the scanner app.
     */
    static class ActivitySecondHandler extends Handler {
        final MainActivity activity;

        ActivitySecondHandler(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == Constants.NEWQRCLICK) {
                // The scanner is addressed by action name only, and its result returns to
                // onActivityResult under QRRQST.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                activity.startActivityForResult(intent, Constants.QRRQST);
            }
        }
    }

    public class WebListAsyncTask extends AsyncTask<Integer, Object, List<ProfileInfoVO>> {
        @Override
        protected List<ProfileInfoVO> doInBackground(Integer... params) {
            // 0 asks for the default list in the device language; 5 (upload history) also sends
            // userId; any other code is sent on its own.
            if (params[0] == 0) {
                return new HttpJson("getProfileList").getProfileList(lang);
            } else if (params[0] == 5) {
                // Upload history: the logged-in user's own profiles.
                return new HttpJson("getProfileListSort").getProfileListSort(5, userId);
            }
            return new HttpJson("getProfileListSort").getProfileListSort(params[0]);
        }
    }

    public class DownUpdateAsyncTask extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... params) {
            // Arguments are profile name, then owner id, in the order downloadProfile passes them.
            return new HttpJson("downUpdate").downUpdate(params[0], params[1], lang);
        }
    }

    public class LoginAsyncTask extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... params) {
            // Returns the server's reply as given; showLogin accepts only "yes".
            return new HttpJson("login").getLogin(params[0], params[1]);
        }
    }
}
