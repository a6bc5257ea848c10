/*
 * Holds a result row's country and ISD code text views, kept as the row's tag.
 */
package get.lost.callerinfo.dont.copy.code;

import android.widget.TextView;

class IsdResultViewHolder {
	final IsdResultAdapter adapter;
	IsdResultViewHolder(final IsdResultAdapter adapter){
		this.adapter = adapter;
	}
	 TextView countryView;
	 TextView isdCodeView;
	
}
