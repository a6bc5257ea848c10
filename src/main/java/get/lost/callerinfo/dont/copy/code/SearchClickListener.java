package get.lost.callerinfo.dont.copy.code;

import android.view.View;
import android.widget.Toast;

// when users searches a number to fetch information about number.
class SearchClickListener implements View.OnClickListener {
	final Cool_Search_CallActivity activity;
		
	SearchClickListener(final Cool_Search_CallActivity activity){
			this.activity = activity;
		}

	@Override
	public void onClick(View arg0) {

	try{
		 // hide the map and main layout from the user screen if user is searching another number
		 
		  activity.mainLayout.setVisibility(View.GONE);
		  activity.mapLayout.setVisibility(View.GONE);
		  
		  activity.numberInput.setError(null);
		  activity.enteredNumber = activity.numberInput.getText().toString().trim();
		  
		  // then check countrySpinner value because we have to make
		  // the input as first 3 or 4 digit number according to country selectd from countrySpinner spinner
		  
		  
		 if(activity.enteredNumber != null && activity.enteredNumber.length() > 0){
			  
			  // at least 3 numbers are needed when the selected country item id is 1 or more
			  if(activity.countrySpinner.getSelectedItemId() >= 1 && activity.enteredNumber.length() > 0 && activity.enteredNumber.length() < 3){
				  activity.showError("Please enter atlest 3 numbers.");
			  }else 
			  // at least 4 numbers are needed when the selected country item id is below 1
				 if(activity.countrySpinner.getSelectedItemId() < 1 && activity.enteredNumber.length() > 0 && activity.enteredNumber.length() < 4){
					  activity.showError("Please enter atlest 4 numbers.");
				  }else{ 
					  
					  // take the first 3 or 4 digits of the entered number
					  if(activity.countrySpinner.getSelectedItemId() >= 1 && activity.enteredNumber.length() >= 3){
						  // firstDigit holds only the first digit, e.g. input "4251234567" gives number
						  // "425" and firstDigit 4. A non-digit first character throws, and the outer
						  // catch reports the number as not found.
						  activity.number = activity.enteredNumber.substring(0, 3);
						  activity.firstDigit = Integer.parseInt(activity.enteredNumber.substring(0, 1));
					   	  
					   }else if(activity.countrySpinner.getSelectedItemId() < 1 && activity.enteredNumber.length() >= 4){
						  activity.number = activity.enteredNumber.substring(0, 4);
						  activity.firstDigit = Integer.parseInt(activity.enteredNumber.substring(0, 1));
					   }
					  
		 // A 3- or 4-digit entry is padded with X to 10 characters, e.g. "1234" becomes
		 // "1234XXXXXX". Longer entries pass unchanged.
		 if(activity.enteredNumber.length() == 3){
			 activity.enteredNumber = activity.enteredNumber + "XXXXXXX";
		 }
		 if(activity.enteredNumber.length() == 4){
			 activity.enteredNumber = activity.enteredNumber + "XXXXXX";
		 }
		
		 try{
			 
			 // SearchTask casts its params to String[], so an empty String array is passed rather
			 // than nothing.
			 new SearchTask(activity).execute(new String[0]);
			 
		 }catch(Exception e){
			 
			 Toast.makeText(activity.getApplicationContext(),"exeption at g",Toast.LENGTH_SHORT).show();
		 }
		 
				  }
	  
		 }else{
		  activity.showError("Please enter any number.");
		 }
	 }catch(Exception e){
		 activity.showError("Phone number not found.");
	 }

	
	}

}
