/*
 * Looks up ISD codes for the typed country on each search click, showing the country and its code
 * when found and marking the input invalid otherwise; any exception during the click is swallowed.
 */
package get.lost.callerinfo.dont.copy.code;

import android.view.View;

import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.util.Iterator;

class CountrySearchListener implements View.OnClickListener {

    final CountryCodeFragment fragment;

    CountrySearchListener(CountryCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {

            fragment.resultLayout.setVisibility(View.GONE);
            fragment.counter++;
            // counter cycles 0, 1, 2, 3: starting from 3, the first click makes it 4, which resets
            // to 0.
            if (fragment.counter == 4) fragment.counter = 0;
            String countryName = fragment.countryInput.getText().toString().trim();

            // get isd codes
            fragment.dbHelper = new OperatorLookup(fragment.context);
            fragment.countryList = fragment.dbHelper.getIsdCodes(countryName);

            if (fragment.countryList.size() > 0) {
                Iterator it = fragment.countryList.iterator();
                while (it.hasNext()) {
                    OperatorInfo entry = (OperatorInfo) it.next();
                    fragment.countryNameView.setText(countryName);
                    // Unlike the city search, the code is shown without a leading 0, and with
                    // several matches the last one's code stays on screen.
                    fragment.isdCodeView.setText(String.valueOf(entry.code));
                    fragment.resultLayout.setVisibility(View.VISIBLE);

                }
            } else

            {

                fragment.showError(true, "Invalid Country name.");
            }
        } catch (Exception ex) {

        }
    }
}
