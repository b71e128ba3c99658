/*
 * Shows a home page whose message depends on the current time. Each time the fragment resumes,
 * showTodayMessage compares the time now with seven fixed moments and shows the matching entry of
 * the todayMessages array. It reads the view through getView(), so onCreateView must already have
 * run.
 */
package com.altenex.mobilesummer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.mobilesummer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class HomeFragment extends Fragment {

    //Checks Today's date and loads the appropriate message to display
    private void showTodayMessage(){
        TextView todayMsg = getView().findViewById(R.id.todayMessage);
        ArrayList<Long> dates = new ArrayList<>(7);
        String[] todayMessages = getResources().getStringArray(R.array.todayMessages);
        // The current time and the fixed moments both use the device's default time zone, so they
        // are compared in local time.
        long today = Calendar.getInstance().getTimeInMillis();
        //yyyy, M, d, h, m
        dates.add(new GregorianCalendar(2019, Calendar.OCTOBER, 12, 13, 00).getTimeInMillis());
        dates.add(new GregorianCalendar(2019, Calendar.OCTOBER, 14, 17, 00).getTimeInMillis());
        dates.add(new GregorianCalendar(2019, Calendar.OCTOBER, 16, 17, 00).getTimeInMillis());
        dates.add(new GregorianCalendar(2019, Calendar.OCTOBER, 18, 17, 00).getTimeInMillis());
        dates.add(new GregorianCalendar(2019, Calendar.OCTOBER, 21, 17, 00).getTimeInMillis());
        dates.add(new GregorianCalendar(2019, Calendar.OCTOBER, 24, 17, 00).getTimeInMillis());
        dates.add(new GregorianCalendar(2019, Calendar.OCTOBER, 26, 12, 00).getTimeInMillis());

        // i ends as the index of the first moment not yet passed, capped at 6. Before the first
        // moment it stays 0, and between the second and third moments it becomes 2. Any time after
        // the sixth moment breaks the loop at i = 6, so todayMessages needs at least seven
        // entries.
        int i = 0;
        while(today > dates.get(i)){
            if (++i > 5){
                break;
            }
        }
        todayMsg.setText(todayMessages[i]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onResume(){
        super.onResume();
        // This runs after super.onResume() on every call, so the message is refreshed each time.
        showTodayMessage();
    }
}
