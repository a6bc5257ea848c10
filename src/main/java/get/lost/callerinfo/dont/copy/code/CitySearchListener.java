/*
 * Looks up STD codes for the typed city on each submit click and shows the city with its code, or
 * flags the input as invalid when nothing matches.
 */
package get.lost.callerinfo.dont.copy.code;

import android.view.View;

import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.util.Iterator;

class CitySearchListener implements View.OnClickListener {

    final CityCodeFragment fragment;

    CitySearchListener(CityCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resultLayout.setVisibility(View.GONE);
        String cityName = fragment.cityInput.getText().toString().trim();
        fragment.dbHelper = new OperatorLookup(fragment.context);
        // A fresh OperatorLookup replaces the fragment's helper on every click, and no try block
        // surrounds this lookup.
        fragment.matches = fragment.dbHelper.getStdCodes(cityName);

        if (fragment.matches.size() > 0) {
            Iterator it = fragment.matches.iterator();
            while (it.hasNext()) {
               OperatorInfo entry =(OperatorInfo)it.next();
                fragment.cityNameView.setText(cityName);
                // Each match overwrites the same views, so with several matches only the last one
                // stays visible; a code of 44 shows as 044.
                fragment.stdCodeView.setText("0" + String.valueOf(entry.code));
                fragment.resultLayout.setVisibility(View.VISIBLE);

            }
        } else {

            fragment.showError(true, "Invalid City name.");
        }
    }
}
