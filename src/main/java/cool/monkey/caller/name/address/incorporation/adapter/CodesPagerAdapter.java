/*
 * Feeds a view pager exactly two pages, building a new fragment whenever getItem is asked for one.
 */
package cool.monkey.caller.name.address.incorporation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import get.lost.callerinfo.dont.copy.code.IsdCodeFragment;
import get.lost.callerinfo.dont.copy.code.CountryCodeFragment;

/**
 * Two pages: ISD code to countries, then country to ISD code.
 */
public class CodesPagerAdapter extends FragmentPagerAdapter {

    public CodesPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives IsdCodeFragment, and every other position gives CountryCodeFragment.
        // FragmentPagerAdapter calls this only when its manager holds no page there yet.
        return position == 0 ? new IsdCodeFragment() : new CountryCodeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
