/*
 * Shows a country search box whose dropdown lists country names from OperatorLookup, and passes
 * the search click to CountrySearchListener, which reads this fragment's package-visible fields
 * and fills the name and ISD code views. onCreateView binds every view and the adapter before the
 * listener can fire, and showError lets the listener mark an unmatched name in red.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeFragment extends Fragment {

    String[] countryNames;
    AutoCompleteTextView countryInput;
    Button searchButton;
    private static final String ISD_CODE_KEY = "isdcodeval";
    private static final String COUNTRY_KEY = "country";
    OperatorLookup dbHelper;
    List countryList;
    /**
     * Starts at 3; CountrySearchListener advances it on each click and wraps it from 4 back to 0.
     */
    int counter = 3;
    String[] codes;
    Context context;
    TextView countryNameView;
    TextView isdCodeView;
    RelativeLayout resultLayout;
    ArrayList history = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The application context feeds the database helper and the adapter, and
        // CountrySearchListener reuses it for each lookup.
        context = getActivity().getApplicationContext();
        View view = inflater.inflate(
                R.layout.cool_countrycode_fragment, container,
                false);
        // If a cast throws, the exception is swallowed and the fields after it stay null.
        try {
            searchButton = (Button) view.findViewById(R.id.search);
            resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout1);

            countryNameView = (TextView) view.findViewById(R.id.countrynameVal);
            isdCodeView = (TextView) view.findViewById(R.id.isdcodeval);
            countryInput = (AutoCompleteTextView) view
                    .findViewById(R.id.autoCompleteTvCountry);
        } catch (Exception ex) {
        }

        // A failure here leaves the dropdown empty silently, unlike the city screen, which shows a
        // toast.
        try {
            dbHelper = new OperatorLookup(context);
            countryNames = dbHelper.getCountryNames();
        } catch (Exception ex) {
            countryNames = new String[0];
        }

        // With an empty array the dropdown offers no suggestions, though the field still takes
        // typed text.
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(context,
                R.layout.cool_single_item, countryNames);
        countryInput.setAdapter(countryAdapter);
        searchButton.setOnClickListener(new CountrySearchListener(this));
        return view;
    }

    /**
     * Sets message as countryInput's error, coloured red over its whole length, only when show is true;
     * exceptions are swallowed.
     */
    protected void showError(boolean show, String message) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(message);
            // The red span covers index 0 up to the message length, which for "Invalid Country
            // name." is all 21 characters.
            ssbuilder.setSpan(fgcspan, 0, message.length(), 0);

            if (show)
                countryInput.setError(ssbuilder);
        } catch (Exception ex) {

        }

    }

}
