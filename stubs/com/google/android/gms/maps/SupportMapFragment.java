// Stand-in for the Google Maps SupportMapFragment: a support Fragment whose map delegate bb creates once
// attached; it shows an empty box and getMap() gives the map.
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public class SupportMapFragment extends Fragment {
    private final bb helper = new bb(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bb.access$500(helper, activity);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        helper.a(savedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return helper.a(inflater, container, savedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.c();
    }

    @Override
    public void onPause() {
        helper.d();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        helper.g();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        helper.f();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.b(outState);
    }

    @Override
    public void onLowMemory() {
        helper.h();
        super.onLowMemory();
    }

    // The map, or null while there is no delegate (not attached or not created yet)
    public final GoogleMap getMap() {
        helper.i();
        ba delegate = (ba) helper.a();
        if (delegate == null) return null;
        try {
            return delegate.h().a();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
