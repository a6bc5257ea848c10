/*
 * Feeds a view pager exactly two pages, building a new fragment whenever getItem is asked for one.
 */
package cool.monkey.caller.name.address.incorporation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import get.lost.callerinfo.dont.copy.code.StdCodeFragment;
import get.lost.callerinfo.dont.copy.code.CityCodeFragment;

/**
 * Two pages: STD code to city, then city to STD code.
 */
public class CallPagerAdapter extends FragmentPagerAdapter {

    public CallPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives StdCodeFragment, and any other position gives CityCodeFragment.
        // FragmentPagerAdapter asks only when it holds no fragment for that position.
        return position == 0 ? new StdCodeFragment() : new CityCodeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
