package get.lost.callerinfo.dont.copy.code;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

// this class prepares a list from call log that is used to display call log in the list format
class CallLogLoadTask extends AsyncTask {
	final Cool_Recent_CallActivity activity;

	CallLogLoadTask(final Cool_Recent_CallActivity activity){
		this.activity = activity;
	}


	//Do the task in background/non UI thread
	protected String fetchCallLogs(String...string){
		
		   try{
			Cool_Recent_CallActivity.callLogs.clear();
		   }catch(Exception e){}
		   
		   try{
			   activity.loadCallLogs();
		   }catch(Exception e){}
		   
		
	   return activity.numberPrefix;
	}
	
	//Before starting background thread Show Progress Bar Dialog
	 @Override
	 protected void onPreExecute(){
		 // The dialog cannot be cancelled, so it stays up until showCallLogs dismisses it.
		 try{
			 activity.progressDialog = new ProgressDialog(activity);
			 activity.progressDialog.setCancelable(false);
			 activity.progressDialog.setMessage("Please wait...");
			 activity.progressDialog.show();
			 
		 }catch(Exception e){}
	 }

	// show the loaded call logs in the list, or a message if there are none
	 protected void showCallLogs(String numberType) {
		
	 try{
		 
			 //Dismiss the progress dialog after loading the call logs
			if(activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
			
			// An empty list shows the message and returns before any adapter is set.
			if(Cool_Recent_CallActivity.callLogs.size() > 0){
				
				 
				
			}else{
				activity.infoText.setText("NO CALL LOGS EXISTS.");
				activity.infoText.setVisibility(View.VISIBLE);
				return;
			}
		   
		 }catch(Exception e){
			 
			 return;
		 }
	  try{
		  activity.callLogList.setAdapter(new CallLogAdapter(activity,activity.appContext,Cool_Recent_CallActivity.callLogs));
	  }catch(Exception e){
		  
		  try{
			  
			  activity.infoText.setText("Exception occured while retriving your call logs.");
			  activity.infoText.setVisibility(View.VISIBLE);
			  
		  }catch(Exception e1){}
		
		  
	  }
        
	 }

	
	@Override
	protected Object doInBackground(Object... params) {

		// The params must be a String array, as Cool_Recent_CallActivity passes.
		return fetchCallLogs((String[])params);
	}

	//Called once the background thread has completed
	@Override
	protected void onPostExecute(Object result) {

		showCallLogs((String)result);
	}
	
			
	 
	
	
}
