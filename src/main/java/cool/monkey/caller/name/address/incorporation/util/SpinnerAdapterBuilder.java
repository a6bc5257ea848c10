/*
 * Wraps a string array in an ArrayAdapter that uses the platform's stock spinner layouts: one for
 * the closed spinner and one for each drop-down row.
 */
package cool.monkey.caller.name.address.incorporation.util;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Builds the plain text adapter that the search and settings spinners show their choices with.
 */
public class SpinnerAdapterBuilder {

    public ArrayAdapter<String> build(String[] items, Context context) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
