/*
 * Supplies a view pager with three sections (home, schedule and contact fragments), whose titles
 * are read from string resources once, when the adapter is built. The page count comes from the
 * caller, while getItem and getPageTitle cover only positions 0 to 2.
 */
package com.altenex.mobilesummer;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.altenex.mobilesummer.fragments.ContactFragment;
import com.altenex.mobilesummer.fragments.HomeFragment;
import com.altenex.mobilesummer.fragments.ScheduleFragment;

class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * getItem has a fragment only for positions 0 to 2, so a count above 3 leaves pages with a
     * null fragment.
     */
    private int count;
    private Resources resources;
    private CharSequence[] titles = new CharSequence[3];

    public SectionsPagerAdapter(FragmentManager fm, int count, Resources resources){
        super(fm);
        this.count = count;
        this.resources = resources;
        titles[0] = resources.getString(R.string.title1);
        titles[1] = resources.getString(R.string.title2);
        titles[2] = resources.getString(R.string.title3);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentPagerAdapter calls getItem only when it holds
        // no fragment for that position.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ScheduleFragment();
            case 2:
                return new ContactFragment();

            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // A position past the three stored titles gets an empty title instead of reading beyond
        // the array.
        if(position>2){
            return "";
        }
        return titles[position];
    }

    @Override
    public int getCount() {
        return count;
    }
}
