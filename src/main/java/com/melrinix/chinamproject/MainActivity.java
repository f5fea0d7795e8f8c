package com.melrinix.chinamproject;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.http.HttpJson;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * Main screen: the local profiles, the shared web profiles and the profiles stored for the
 * connected roaster, with the buttons that open the other screens.
 */
public class MainActivity extends FragmentActivity {

    ManagerDbHelper helper;
    // A profile waiting for the user to confirm that it overwrites the one with the same name.
    ProfileInfoVO rTempProfileVO;
    // "empty" until a login succeeds.
    String userId = "empty";
    // 0 is the default web list; 1 to 6 are WebEtcDialog's sort codes.
    int sortInt = 0;

    private ActivityHandler handler;
    private ActivitySecondHandler secondHandler;
    private ListView myListView;
    private ListView webListView;
    private WebListAdapter webAdapter;
    private TextView graphName;
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        helper = new ManagerDbHelper(this);
        helper.open();
        handler = new ActivityHandler(this);
        secondHandler = new ActivitySecondHandler(this);
        lang = Locale.getDefault().getLanguage();

        myListView = (ListView) findViewById(R.id.myProfileList);
        webListView = (ListView) findViewById(R.id.webProfileList);
        graphName = (TextView) findViewById(R.id.graphName);

        setUpListView();
    }

    // Local profiles, starred first.
    public void setUpListView() {
        MyProfileListAdapter myAdapter = new MyProfileListAdapter(this, handler);
        for (ProfileInfoVO vo : helper.select()) {
            myAdapter.add(vo);
        }
        myListView.setAdapter(myAdapter);
    }

    // Shared profiles from the server, in the order that sortInt asks for.
    public void setUpListViewWeb() {
        webAdapter = new WebListAdapter(this, handler);
        try {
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

    /**
     * Takes the list adapters' row messages and the edit fragment's close request.
     */
    static class ActivityHandler extends Handler {
        final MainActivity activity;

        ActivityHandler(MainActivity activity) {
            this.activity = activity;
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
    }

    public class WebListAsyncTask extends AsyncTask<Integer, Object, List<ProfileInfoVO>> {
        @Override
        protected List<ProfileInfoVO> doInBackground(Integer... params) {
            if (params[0] == 0) {
                return new HttpJson("getProfileList").getProfileList(lang);
            } else if (params[0] == 5) {
                // Upload history: the logged-in user's own profiles.
                return new HttpJson("getProfileListSort").getProfileListSort(5, userId);
            }
            return new HttpJson("getProfileListSort").getProfileListSort(params[0]);
        }
    }
}
