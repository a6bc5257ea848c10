package get.lost.callerinfo.dont.copy.code;

import android.view.View;
import android.widget.AdapterView;

// user selects a country, so we change the input hint according to the selected country:
// usa, canada or pakistan take the first 3 or 10 digits, other countries the first 4 or 10 digits.
 class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
	final Cool_Search_CallActivity activity;
		
	CountrySpinnerListener(final Cool_Search_CallActivity activity){
			this.activity = activity;
		}
		
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// This matches on the item's text, not its position, so these exact uppercase labels must
		// stay in the spinner entries. Every other entry gets the 4-digit hint.
		String val = parent.getItemAtPosition(position).toString();
		if("USA".equals(val) || "CANADA".equals(val) || "PAKISTAN".equals(val)){
			
			// here change input digits formate to first 3 or first 10 numbers
			activity.numberInput.setError(null);
			activity.numberInput.setHint("First 3 or 10 digits.");
		}else{
			// here change input digits formate to first 4 or first 10 numbers
			activity.numberInput.setError(null);
			activity.numberInput.setHint("First 4 or 10 digits.");
		}
		
		
		
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
		
	}
	 
 }
