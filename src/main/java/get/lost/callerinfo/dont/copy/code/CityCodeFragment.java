/*
 * Shows a city search box whose dropdown lists city names from OperatorLookup, and hands the
 * submit click to CitySearchListener, which reads this fragment's package-visible fields and fills
 * in the result views. onCreateView must run first because it binds the views and the adapter that
 * the listener uses, and showError is how the listener flags a name with no match.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;

import java.util.List;

public class CityCodeFragment extends Fragment {

    String[] cityNames;
    AutoCompleteTextView cityInput;
    Button submitButton;
    private static final String ISD_CODE_KEY = "isdcodeval";
    private static final String CITY_KEY = "cityval";
    OperatorLookup dbHelper;
    List matches;
    int counter = 3;
    TextView cityNameView;
    TextView stdCodeView;
    public Context context;
    RelativeLayout resultLayout;
    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The application context, not the activity, is kept for the database helper and the
        // adapter, and CitySearchListener reuses it for its own lookup.
        context = getActivity().getApplicationContext();
        View view = inflater.inflate(
                R.layout.cool_citycode_fragment, container,
                false);

        // An exception in these casts is swallowed, leaving the fields after it null.
        try {
            submitButton = (Button) view.findViewById(R.id.submit);
            resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout1);

            cityNameView = (TextView) view.findViewById(R.id.citynameVal);
            stdCodeView = (TextView) view.findViewById(R.id.stdcodeVal);
            cityInput = (AutoCompleteTextView) view
                    .findViewById(R.id.autoCompleteTvCity);
        } catch (Exception ex) {
        }


        // If the name lookup throws, a toast reports it and the dropdown has no names.
        try {
            dbHelper = new OperatorLookup(context);
            cityNames = dbHelper.getCityNames();
        } catch (Exception ex) {
            cityNames = new String[0];
            Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
        }

        // When the lookup failed, the adapter wraps an empty array, so typing shows no suggestions
        // but the field still accepts free text.
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(
                context,
                R.layout.cool_single_item, cityNames);
        cityInput.setAdapter(cityAdapter);
        // The listener is given this fragment and reads resultLayout, cityInput and the result
        // views on every click.
        submitButton.setOnClickListener(new CitySearchListener(this));
        return view;
    }

    /**
     * Shows message as cityInput's error, coloured red over its whole length; nothing is shown
     * when show is false, and exceptions are swallowed.
     */
    protected void showError(boolean show, String message) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
                    message);
            // The span runs from 0 to message.length(), so the 18-character "Invalid City name."
            // is coloured at indices 0 through 17.
            ssbuilder.setSpan(fgcspan, 0, message.length(), 0);
            if (show)
                cityInput.setError(ssbuilder);
        } catch (Exception ex)

        {

        }
    }
}
