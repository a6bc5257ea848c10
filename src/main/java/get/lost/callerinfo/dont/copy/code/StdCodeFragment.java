package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.content.SharedPreferences;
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

import java.util.List;

public class StdCodeFragment extends Fragment {
	SharedPreferences preferences;
	public Context context;
	
	String[] stdCodes;
	
	
	RelativeLayout resultLayout;
	TextView stdCodeView;
	TextView cityNameView;
	AutoCompleteTextView stdCodeInput;
    OperatorLookup database;
	 List cities;
	 Button searchButton;
	 int searchCount = 3;
	
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public StdCodeFragment() {
		super();
	
	
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Keeps the application context, which is used for the database and the autocomplete
		// adapter.
		context = getActivity().getApplicationContext();
		
		// Inflate the layout containing a title and body text.
		View rootView = inflater.inflate(R.layout.cool_stdcode_fragment,
				container, false);
		// The calls after these try blocks use stdCodeInput and searchButton outside any catch. If
		// a lookup fails, onCreateView throws there.
		try{
			 searchButton = (Button) rootView.findViewById(R.id.search1); // get seach button by id from cool_stdcode_fragment
			
			 
			 resultLayout = (RelativeLayout) rootView.findViewById(R.id.rellayout2);
			
			 cityNameView = (TextView) rootView.findViewById(R.id.cityname1Val);  // get city name value by id from cool_stdcode_fragment			
			stdCodeView = (TextView) rootView.findViewById(R.id.stdcode1Val); // get std code value by id from cool_stdcode_fragment
					
			stdCodeInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvStdCode);
			
			 
		}catch(Exception e){}	
		// get all std code from database
		try{
			  // If reading the codes fails, the adapter below gets no codes.
			  database = new OperatorLookup(context);
		stdCodes = database.getStdCodes();
		}catch(Exception e){ stdCodes = new String[0]; }
	
		stdCodeInput.setAdapter(new ArrayAdapter<String>(context, R.layout.cool_single_item,stdCodes)); // show std codes in stdCodeInput when user write anything in it
		
		
		searchButton.setOnClickListener(new StdSearchClickListener(StdCodeFragment.this));
        
		return rootView;
	}
	
	
	// show error in inputs
	protected void showError(boolean show, String msg) {
		
		try{
			
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
			// The whole message is coloured red. The error is set only when show is true, and false
			// leaves any earlier error in place.
			ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
			
			// set error in edittext
			if(show){
				stdCodeInput.setError(ssbuilder);
				
			}
		
		}catch(Exception e){}
	
	}
}
