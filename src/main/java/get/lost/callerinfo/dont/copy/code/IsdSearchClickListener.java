package get.lost.callerinfo.dont.copy.code;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;

import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

// adds a listener to search button so when it
// clicked then perform search for isd
class IsdSearchClickListener implements View.OnClickListener{
	final IsdCodeFragment fragment;
		
	IsdSearchClickListener(final IsdCodeFragment fragment){
			this.fragment = fragment;
		}
		@Override
		public void onClick(View v) {
			try{
			 fragment.searchCount ++;
			 
			 
			// Old results are hidden and cleared before validation, so an empty or unknown code
			// leaves no stale rows on screen.
			fragment.resultLayout.setVisibility(View.GONE); // hide the new search and text hsd values when search button is clicked
			fragment.results.clear();
			// The input is trimmed, so a whitespace-only entry counts as empty.
			String isdCode = fragment.isdCodeInput.getText().toString().trim(); // get isd code value from input box where user input isd code value
			
			// check if user did not write any isd code in input then
			// we show error message
		if(isdCode.length() <= 0)
		
			fragment.showError(true,"Enter any ISD code.");
		else{
			fragment.database = new OperatorLookup(fragment.context); // get isd code from database
			fragment.countries = fragment.database.findCountriesByIsdCode(isdCode);
			 
			if(fragment.countries.size() > 0){
				// show result if country names with multiple isd codes found
				
				Iterator<OperatorInfo> itr = fragment.countries.iterator();
				 while(itr.hasNext()) {

				    	OperatorInfo i = itr.next();
				       
				    		// Every row pairs the matched region with the code as typed, not a
				    		// code read from the match.
				    		HashMap<String,String> map = new HashMap<String,String>();
							map.put("country",i.getCountryName());
							map.put("isdcodeval",isdCode);
							fragment.results.add(map);
							fragment.resultLayout.setVisibility(View.VISIBLE); // show the new search and text hsd values when search button is clicked
					 }	// loop
					 
						// The adapter reads rows from fragment.results directly. The list passed
						// here is that same object.
						fragment.resultList.setAdapter(new IsdResultAdapter(fragment,fragment.context,fragment.results));
			}else
			
			// user has entered wrong value for the isd code.
			fragment.showError(true,"Invalid ISD code.");
		}
		
			}catch(Exception e){
				// Any failure in the search, including opening the database, ends in this short
				// toast.
				Toast.makeText(fragment.getActivity(),"exception at db.",Toast.LENGTH_SHORT).show();
			}
			}
	
}
