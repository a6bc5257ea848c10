/*
 * List adapter for ISD code search results. getCount and getItem use the data list, while getView
 * reads row text from fragment.results under the keys isdcodeval and country;
 * IsdSearchClickListener passes fragment.results as data, so both are the same list. Row views are
 * cached in an IsdResultViewHolder set as the row's tag.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cool.monkey.caller.name.address.incorporation.R;

import java.util.ArrayList;
import java.util.HashMap;

public class IsdResultAdapter extends BaseAdapter {
	final IsdCodeFragment fragment;
	
	
	private ArrayList items ;
	private LayoutInflater inflater;
	
		public IsdResultAdapter(final IsdCodeFragment fragment, Context context, ArrayList data){
		this.fragment = fragment;
		this.items = data;
		
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public long getItemId(int position) {
		
		// The id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary calls to findViewById() on each row.
		final IsdResultViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cool_country_list, null);
			holder = new IsdResultViewHolder(IsdResultAdapter.this);
			
	        	// tv2 shows the ISD code and tv1 the country name.
	        	holder.isdCodeView = (TextView) convertView.findViewById(R.id.tv2);
	        	holder.countryView = (TextView) convertView.findViewById(R.id.tv1);
	        	
			
	        
	        convertView.setTag(holder);

	   } else {
		   // get holder back...much faster than inflate
			holder = (IsdResultViewHolder) convertView.getTag();
	   }
		
	   
			try{
			      // A missing key makes toString throw; the exception is dropped and the row keeps
			      // its earlier text, which on a recycled row belongs to another result.
			      holder.isdCodeView.setText(((HashMap) fragment.results.get(position)).get("isdcodeval").toString());  
			      holder.countryView.setText(((HashMap) fragment.results.get(position)).get("country").toString()); 
			      
		
			}catch(Exception e){}
		
		return convertView;
	   
	  }

	 

}
