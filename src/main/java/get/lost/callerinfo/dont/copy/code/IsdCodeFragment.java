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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;

import java.util.ArrayList;
import java.util.List;

public class IsdCodeFragment extends Fragment {
	Context context;

	RelativeLayout resultLayout;
	TextView label;
	String[] isdCodes;
	int selectedIndex;
	AutoCompleteTextView isdCodeInput;
	TextView selectedIsdView;
	ListView resultList;
	Button searchButton;
	OperatorLookup database;
	 List countries;
	/**
	 * IsdSearchClickListener clears and fills this list on each search. IsdResultAdapter reads
	 * rows from it by position.
	 */
	ArrayList results = new ArrayList();
	String[] cachedCodes;
	
	// keys of the result map entries
	private static final String ISD_CODE_KEY = "isdcodeval";
	private static final String COUNTRY_KEY = "country";
	
	// number of searches done
		int searchCount = 3;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Keeps the application context, which is used for the database and the autocomplete
		// adapter.
		context = getActivity().getApplicationContext();
		
		// Inflate the layout containing a title and body text.
		View rootView = inflater.inflate(R.layout.cool_isdcode_fragment,
				container, false);
		// The calls after these try blocks use isdCodeInput and searchButton outside any catch. If
		// a lookup fails, onCreateView throws there.
		try{
			// get search button by id from cool_isdcode_fragment.xml
			 searchButton = (Button) rootView.findViewById(R.id.search);
			 // get relative layout by id from cool_isdcode_fragment.xml
			 resultLayout = (RelativeLayout) rootView.findViewById(R.id.rellayout2);
			
			isdCodeInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvIsdCode);  // get autotextview from cool_isdcode_fragment.xml
		
			resultList = (ListView) rootView.findViewById(R.id.isd_list);
		}catch(Exception e){}	
		// get all isd code from database
		
		try{
			// If reading the codes fails, the adapter below gets no codes.
			database = new OperatorLookup(context);
	isdCodes = database.getIsdCodes();
		}catch(Exception e){ isdCodes = new String[0]; }
	
	
	isdCodeInput.setAdapter(new ArrayAdapter<String>(context, R.layout.cool_single_item,isdCodes)); // show isd codes in isdCodeInput when user write anything in it
	
	
			searchButton.setOnClickListener(new IsdSearchClickListener(IsdCodeFragment.this));
       
		return rootView;
	}
	

 // show error in inputs
		protected void showError(boolean show, String msg) {
			
			try{
				
				ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
				
				SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
				// The whole message is coloured red. The error is set only when show is true, and
				// false leaves any earlier error in place.
				ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
				
				// set error in edittext
				if(show){
					isdCodeInput.setError(ssbuilder);
					
				}
			
			}catch(Exception e){}
		
		}
		
}
