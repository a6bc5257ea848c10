// Stand-in for the Play services deferred lifecycle helper: onCreate asks the subclass for its
// delegate through a(s); each fragment step is passed on once the delegate exists.
package com.google.android.gms.d;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class b {
    private a delegate;
    private Bundle savedState;

    // The created delegate, or null
    public a a() {
        return delegate;
    }

    // The subclass creates the delegate and hands it to the listener
    protected abstract void a(s listener);

    // onInflate
    public void a(Activity activity, Bundle options, Bundle savedState) {
        if (delegate != null) delegate.onInflate(activity, options, savedState);
    }

    // onCreate: the delegate gets the saved state when it arrives
    public void a(Bundle savedState) {
        this.savedState = savedState;
        if (delegate == null) a(created -> {
            delegate = created;
            created.onCreate(this.savedState);
        });
    }

    // onCreateView: an empty box while there is no delegate
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return delegate != null ? delegate.onCreateView(inflater, container, savedState)
                : new FrameLayout(inflater.getContext());
    }

    // onSaveInstanceState
    public void b(Bundle outState) {
        if (delegate != null) delegate.onSaveInstanceState(outState);
    }

    // onResume
    public void c() {
        if (delegate != null) delegate.onResume();
    }

    // onPause
    public void d() {
        if (delegate != null) delegate.onPause();
    }

    // onDestroyView
    public void g() {
        if (delegate != null) delegate.onDestroyView();
    }

    // onDestroy
    public void f() {
        if (delegate != null) delegate.onDestroy();
    }

    // onLowMemory
    public void h() {
        if (delegate != null) delegate.onLowMemory();
    }
}
