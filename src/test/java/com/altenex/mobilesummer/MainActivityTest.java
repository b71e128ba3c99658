/*
 * Starts MainActivity under Robolectric and checks its pager's titled pages, that the Schedule and
 * Contact pages build their views when selected, and that launch extras open a dialog. start runs
 * setup and idles the main looper so posted work has finished before any assertion. page picks the
 * first fragment of a given class from the FragmentManager. The last test builds
 * SectionsPagerAdapter on a plain FragmentActivity to check positions past the three real pages.
 */
package com.altenex.mobilesummer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.altenex.mobilesummer.fragments.ContactFragment;
import com.altenex.mobilesummer.fragments.ScheduleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Starts the app: run alone with mvn -B test -Dtest=MainActivityTest
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start(Intent intent) {
        // A null intent leaves the activity with a launch Intent that has no extras, so onCreate
        // shows no dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment page(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Null when no fragment of that class has been added yet.
        return null;
    }

    @Test
    public void startsWithThreeTitledPagesAndTodaysMessage() {
        MainActivity activity = start(null);
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("Home", adapter.getPageTitle(0));
        assertEquals("Schedule", adapter.getPageTitle(1));
        assertEquals("Contact", adapter.getPageTitle(2));
        // Today is after every date in HomeFragment's list.
        String[] messages = activity.getResources().getStringArray(R.array.todayMessages);
        assertEquals(messages[6], ((TextView) activity.findViewById(R.id.todayMessage)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scheduleAndContactPagesOpen() {
        MainActivity activity = start(null);
        ViewPager pager = activity.findViewById(R.id.pager);
        // False switches pages without smooth scrolling; idling then runs any posted work before
        // the fragment is looked up.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertNotNull(page(activity, ScheduleFragment.class).getView());
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertNotNull(page(activity, ContactFragment.class).getView());
    }

    @Test
    public void showsTheMessageItWasStartedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("title", "Change").putExtra("body", "Lunch moved to 13:30");
        // A first start with a body extra makes onCreate show the dialog.
        start(intent);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change", shadowOf(dialog).getTitle().toString());
        assertEquals("Lunch moved to 13:30", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void countIsThePageCountAndPagesPastTheThirdAreEmpty() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(
                activity.getSupportFragmentManager(), 4, activity.getResources());
        assertEquals(4, adapter.getCount());
        // Position 3 gives no fragment and an empty title rather than throwing.
        assertNull(adapter.getItem(3));
        assertEquals("", adapter.getPageTitle(3));
    }
}
