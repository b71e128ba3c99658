/*
 * Sets up a three-page ViewPager and, on a fresh launch whose Intent carries a body extra, shows
 * the extras' title and body in a dialog.
 */
package com.altenex.mobilesummer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), 3, getResources()));

        // A tapped push notification starts this activity with the message's title and body.
        Bundle extras = getIntent().getExtras();
        // savedInstanceState is null only on a first creation, so recreating the activity, for
        // example on rotation, does not show the dialog again.
        if (savedInstanceState == null && extras != null && extras.containsKey("body")) {
            new AlertDialog.Builder(this)
                    .setTitle(extras.getString("title"))
                    .setMessage(extras.getString("body"))
                    .show();
        }
    }
}
