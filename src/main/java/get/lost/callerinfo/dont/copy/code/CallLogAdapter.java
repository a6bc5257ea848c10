/*
 * List adapter that turns call log entries into rows of two images and five text fields. getCount
 * and getItem use the list passed to the constructor, while getView reads each row's values from
 * the static Cool_Recent_CallActivity.callLogs; CallLogLoadTask passes that same list, so the two
 * agree. A row is inflated once, its child views are cached in a CallLogViewHolder stored as the
 * row's tag, and later calls reuse them.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;

import java.util.ArrayList;
import java.util.HashMap;

// this class is responsible for designing call log items in list
public class CallLogAdapter extends BaseAdapter {
	/**
	 * Used only to get Resources for turning drawable ids into images.
	 */
	final Cool_Recent_CallActivity activity;

	
	/**
	 * Raw list; only its size and its elements by position are used here.
	 */
	private ArrayList items ;
	private LayoutInflater inflater;
	public CallLogAdapter(final Cool_Recent_CallActivity activity, Context appContext, ArrayList items){
		this.activity = activity;
		this.items = items;
		
		inflater = LayoutInflater.from(appContext);
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		
		return this.items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		
		// The id is just the position, e.g. row 4 has id 4.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final CallLogViewHolder holder;
		// A ViewHolder keeps references to children views to avoid unneccessary calls to findViewById() on each row.
		if (convertView == null) {
			// Inflated without a parent, so the row is not attached here; the ListView adds the
			// returned view itself.
			convertView = inflater.inflate(R.layout.cool_calllog_list_item, null);
			holder = new CallLogViewHolder(CallLogAdapter.this);
			
	        	// Ids tv1 to tv5 hold, in order, the number, duration, date, operator and state
	        	// text.
	        	holder.callTypeView = (ImageView) convertView.findViewById(R.id.calltype);
	        	holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
	        	holder.numberView = (TextView) convertView.findViewById(R.id.tv1);
	        	holder.durationView = (TextView) convertView.findViewById(R.id.tv2);  
    			holder.dateView = (TextView) convertView.findViewById(R.id.tv3);
    			holder.operatorView = (TextView) convertView.findViewById(R.id.tv4);
    			holder.stateView = (TextView) convertView.findViewById(R.id.tv5);
	        
	        convertView.setTag(holder);
	   } else {
		   // get holder back...much faster than inflate
			holder = (CallLogViewHolder) convertView.getTag();
	   }
		
		// Images and text are set in separate try blocks, so a bad image entry does not stop the
		// text; any exception is dropped and the affected views keep what they held, which on a
		// recycled row is an earlier item's content.
		try{
			int drawableCallType = 0;
			int drawableIcon = 0;
				// Both values are read before either image is set, so a missing or non-Integer
				// value for calltype or icon leaves both images unchanged.
				drawableCallType = (Integer) Cool_Recent_CallActivity.callLogs.get(position).get("calltype");
				drawableIcon = (Integer) Cool_Recent_CallActivity.callLogs.get(position).get("icon");
			      holder.callTypeView.setImageDrawable(activity.getResources().getDrawable(drawableCallType));
			      holder.iconView.setImageDrawable(activity.getResources().getDrawable(drawableIcon));
			
			
		}catch(Exception e){}	
			
	   
			// Each value goes through toString, so a missing key throws and skips that field and
			// all after it; e.g. no duration leaves duration, date, operator and state unset.
			try{
			      holder.numberView.setText(Cool_Recent_CallActivity.callLogs.get(position).get("phno").toString());  
			      
			      holder.durationView.setText(Cool_Recent_CallActivity.callLogs.get(position).get("duration").toString());  
	      
    			      holder.dateView.setText(Cool_Recent_CallActivity.callLogs.get(position).get("date").toString());  
	      
    			      holder.operatorView.setText(Cool_Recent_CallActivity.callLogs.get(position).get("operator").toString()); 
                      
                      holder.stateView.setText(Cool_Recent_CallActivity.callLogs.get(position).get("state").toString());
                      
			}catch(Exception e){}
		
		return convertView;
	   
	  }

	 

}
