// Stand-in for the Play services lifecycle delegate that the helper b forwards a fragment's steps to:
// a plain empty box for the view, no work in the other steps (nothing is rendered).
package com.google.android.gms.d;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class a {
    public void onInflate(Activity activity, Bundle options, Bundle savedState) {}
    public void onCreate(Bundle savedState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return new FrameLayout(inflater.getContext());
    }

    public void onResume() {}
    public void onPause() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}
}
