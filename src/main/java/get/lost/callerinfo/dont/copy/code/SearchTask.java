/*
 * Looks up operator details for a number prefix and shows them on the search screen.
 * SearchClickListener sets activity.number and enteredNumber, then runs the task: onPreExecute
 * shows a modal progress dialog on the UI thread, doInBackground calls searchNumber to load
 * matches into activity.items, and onPostExecute calls showSearchResult on the UI thread to
 * dismiss the dialog, fill the views and place a map marker. All state is shared through the
 * activity's fields and its static marker fields.
 */
package get.lost.callerinfo.dont.copy.code;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.database.OperatorLookup;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.util.Iterator;

// retrive number phone information in background 
 class SearchTask extends AsyncTask {
	final Cool_Search_CallActivity activity;

	SearchTask(final Cool_Search_CallActivity activity){
			this.activity = activity;
		}

	/**
	 * Runs on the background thread; if the query throws, activity.items keeps whatever it held
	 * before.
	 */
	protected String searchNumber(String...string){
		
		   try{

			   // look up the operator information in the database
			   
			     OperatorLookup db = new OperatorLookup(activity);
			     
			  // search operator information using the number prefix
				activity.items = db.getOperators(activity.number);
				
			    
			 }catch(Exception e){}
		   
		   
		  // This prefix reaches showSearchResult as result, which reads the activity's fields
		  // instead.
		  return activity.number;
		}
	
	//Before starting background thread Show Progress Bar Dialog
	@Override
	protected void onPreExecute() {
		
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		 // Not cancelable, so the dialog stays until showSearchResult dismisses it.
		 activity.progressDialog.setCancelable(false);
		 activity.progressDialog.setMessage("Please wait...");
		 activity.progressDialog.show();
		 
	}

	// show the search result once the background work is done
	protected void showSearchResult(String result) {
		
	 try{
		 //Dismiss the progress dialog
		if(activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		
		// Spinner item id 3 uses a fixed two-character prefix table and ignores activity.items;
		// activity.number is replaced by the first two characters of enteredNumber, e.g.
		// "3451234567" gives "34". An enteredNumber shorter than 2 throws into the outer catch,
		// which does nothing.
		if(activity.countrySpinner.getSelectedItemId() == 3){
		 activity.number = activity.enteredNumber.substring(0, 2);
		 // Only prefixes 30 to 35 are known; any other shows the not found error.
		 if(activity.number.equals("31") || activity.number.equals("32") || activity.number.equals("33") || activity.number.equals("34") || activity.number.equals("35") || activity.number.equals("30")){
			 
				
					// Each prefix sets operator text and an index into pakistanIcons: 30 to 1, 31
					// to 5, 32 to 4, 33 to 3, 34 to 2, 35 to 0.
					if(activity.number.equals("30")){
						activity.operatorView.setText("Mobilink");
						activity.operatorImage.setImageDrawable(activity.getResources().getDrawable(
			    				activity.pakistanIcons[1]));
					}else if(activity.number.equals("31")){
						activity.operatorView.setText("ZONG");
						activity.operatorImage.setImageDrawable(activity.getResources().getDrawable(
			    				activity.pakistanIcons[5]));
					}else if(activity.number.equals("32")){
						activity.operatorView.setText("Warid");
						activity.operatorImage.setImageDrawable(activity.getResources().getDrawable(
			    				activity.pakistanIcons[4]));
					}else if(activity.number.equals("33")){
						activity.operatorView.setText("Ufone");
						activity.operatorImage.setImageDrawable(activity.getResources().getDrawable(
			    				activity.pakistanIcons[3]));
                    }else if(activity.number.equals("34")){
						activity.operatorView.setText("Telenor");
						activity.operatorImage.setImageDrawable(activity.getResources().getDrawable(
			    				activity.pakistanIcons[2]));
					}else if(activity.number.equals("35")){
						activity.operatorView.setText("SCOM");
						activity.operatorImage.setImageDrawable(activity.getResources().getDrawable(
			    				activity.pakistanIcons[0]));
					}
					
					
					
					
					// The state text is fixed and the name and country views are hidden before
					// both layouts are shown.
					activity.stateView.setText("Pakistan");
					activity.nameView.setVisibility(View.GONE);
					activity.countryView.setVisibility(View.GONE);
					activity.mainLayout.setVisibility(View.VISIBLE);
					  activity.mapLayout.setVisibility(View.VISIBLE);
					  
					  // On this path the marker's latitude, longitude and title are fixed strings.
					  Cool_Search_CallActivity.markerLatitude = "24.8600";
					 Cool_Search_CallActivity.markerLongitude = "67.0100";
					 Cool_Search_CallActivity.markerTitle = "Pakistan";
					 
					 
					 activity.placeMarker(Cool_Search_CallActivity.markerLatitude,Cool_Search_CallActivity.markerLongitude,Cool_Search_CallActivity.markerTitle);	
			 
		 }else{
			 activity.showError("Phone number not found.");
		 }
			
		}else{
		   
			// show the phone info if we found the phone information in the database
			if(activity.items.size() > 0){
				
				try{
				  
					// Each match overwrites the same views and calls placeMarker again, so the
					// last match's text and icon are what stay on screen; e.g. three matches give
					// three placeMarker calls.
					activity.operatorImage.setVisibility(View.VISIBLE);
				 Iterator<OperatorInfo> itr = activity.items.iterator();
			      while(itr.hasNext()) {
			    	  OperatorInfo i = itr.next();
			    	  
		    		  // Built only for the debug log below.
		    		  String name = i.getOperatorName()+i.getStateName()+i.getIconValue();
		    		  
			    	  activity.stateView.setText("State: ");
			    	  activity.operatorView.setText(i.getOperatorName());
			    	  activity.stateView.setText(i.getStateName());
			    	  
			    	  try{
							
							
							// lookupContactName is expected to set activity.contactName; non-null
							// shows the name and hides the country, null shows the spinner's
							// selected text as the country. An exception here is dropped and the
							// layouts are still shown.
							activity.lookupContactName();
							
		    				if(activity.contactName != null){
		    					activity.nameView.setVisibility(View.VISIBLE);
		    					activity.nameView.setText(activity.contactName.toString());
		    					activity.countryView.setVisibility(View.GONE);
		    					
		    					
		    				   }else{
		    					   activity.contactName = null;
		    					   activity.nameView.setVisibility(View.GONE);
		    					   activity.countryView.setText(activity.countrySpinner.getSelectedItem().toString());
							       activity.countryView.setVisibility(View.VISIBLE);
		    					   
		    				   }
		    				
		    				
							
							
							}catch(Exception e){}
			    	  activity.mapLayout.setVisibility(View.VISIBLE);
			    	  activity.mainLayout.setVisibility(View.VISIBLE);
			    	  
			    	  // getIconValue must be a valid index into operatorIcons. An out-of-range
			    	  // value throws into the map toast, leaving this match's views partly
			    	  // updated.
			    	  activity.operatorImage.setImageDrawable(activity.getResources().getDrawable(
			    				activity.operatorIcons[i.getIconValue()]));
			    	  
			    		Log.d("Name: ",name);
			    		
								// The static marker fields take the match's latitude, longitude
								// and state name, then are passed straight to placeMarker.
								Cool_Search_CallActivity.markerLatitude = i.getLatitude();
								Cool_Search_CallActivity.markerLongitude = i.getLongitude();
								Cool_Search_CallActivity.markerTitle = i.getStateName();
								
								 activity.placeMarker(Cool_Search_CallActivity.markerLatitude,Cool_Search_CallActivity.markerLongitude,Cool_Search_CallActivity.markerTitle);	
								
			      }
				}catch(Exception e){
					
					// Any exception in the loop lands here, after the views for earlier matches
					// have been set.
					Toast.makeText(activity.getApplicationContext(),"Exception at map",Toast.LENGTH_SHORT).show();
				
			}
			
			}else{
				// No matches from the query gives the not found error.
				activity.showError("Phone number not found.");
			}
			
		}
		 }catch(Exception e){}

	}

@Override
protected Object doInBackground(Object... params) {
	
	// SearchClickListener calls execute with a String array, which becomes params itself, so the
	// cast holds; an array of another type would throw ClassCastException.
	return searchNumber((String[])params);
}

@Override
protected void onPostExecute(Object result) {
	
	// Runs on the UI thread after doInBackground returns.
	showSearchResult((String)result);
}
			
	 
	
	
}
