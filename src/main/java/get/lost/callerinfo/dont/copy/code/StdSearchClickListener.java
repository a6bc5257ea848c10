/*
 * Looks up an STD code typed on StdCodeFragment. Each click hides the previous result, counts the
 * search and rejects an empty code. It then opens an OperatorLookup and queries it: a match shows
 * the city and the code, and no match shows an error.
 */
package get.lost.callerinfo.dont.copy.code;

import android.view.View;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.util.List;

class StdSearchClickListener implements View.OnClickListener
{
    final StdCodeFragment owner;

    StdSearchClickListener(StdCodeFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View arg0) {
        try {
            this.owner.resultLayout.setVisibility(View.GONE);
            this.owner.searchCount = this.owner.searchCount + 1;
            String stdCode = this.owner.stdCodeInput.getText().toString().trim();
            // Trimmed first, so a code of only spaces counts as empty.
            if (stdCode.length() <= 0) {
                this.owner.showError(true, "Enter any STD code.");
                return;
            }
            // A new lookup object is created on every search and kept on the fragment.
            this.owner.database = new OperatorLookup(this.owner.context);
            this.owner.cities = this.owner.database.searchByStdCode(stdCode);
            if (this.owner.cities.size() > 0) {
                // Each match overwrites the same two views, so with two matches only the second
                // city's name stays shown.
                for (OperatorInfo item : (List<OperatorInfo>) this.owner.cities) {
                    this.owner.cityNameView.setText(item.getCityName());
                    this.owner.stdCodeView.setText(stdCode);
                    this.owner.resultLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.owner.showError(true, "Invalid STD code.");
            }
        } catch (Exception e) {
            // A failed lookup, including opening the database, is reported as on the ISD screen.
            Toast.makeText(this.owner.getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
        }
    }
}
