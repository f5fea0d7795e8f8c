/*
 * Shows the activity_pre layout, then after 1.5 seconds opens MainActivity and closes itself.
 */
package com.melrinix.chinamproject;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

public class PreActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre);
        Handler hd=new Handler();
        // The 1500 ms delay keeps this screen visible first; finish() takes it off the back stack,
        // so Back from MainActivity does not return here.
        hd.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentSubActivity = new Intent(PreActivity.this, MainActivity.class);
                startActivity(intentSubActivity);
                finish();
            }
        }, 1500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pre, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
