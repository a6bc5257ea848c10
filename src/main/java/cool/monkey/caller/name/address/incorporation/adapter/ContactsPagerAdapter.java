/*
 * Feeds a view pager exactly two pages, building a new fragment whenever getItem is asked for one.
 */
package cool.monkey.caller.name.address.incorporation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import get.lost.callerinfo.dont.copy.code.BlockNumbersFragment;
import get.lost.callerinfo.dont.copy.code.CallLogFragment;

/**
 * Two pages: the block list, then the log of blocked calls.
 */
public class ContactsPagerAdapter extends FragmentPagerAdapter {

    public ContactsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives BlockNumbersFragment, and every other position gives CallLogFragment.
        // FragmentPagerAdapter calls this only when its manager holds no page for that position.
        return position == 0 ? new BlockNumbersFragment() : new CallLogFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
