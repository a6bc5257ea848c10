/*
 * Holder for the seven child views of one call log row, filled by CallLogAdapter.getView and kept
 * as the row's tag so recycled rows skip findViewById.
 */
package get.lost.callerinfo.dont.copy.code;

import android.widget.ImageView;
import android.widget.TextView;

// holds references for all call log view items
class CallLogViewHolder {
	final CallLogAdapter adapter;
	CallLogViewHolder(final CallLogAdapter adapter){
		this.adapter = adapter;
	}
	 ImageView iconView;
	 ImageView callTypeView;
	 TextView numberView;
	 TextView durationView;
	 TextView dateView;
	 TextView operatorView;
	 TextView stateView;
}
