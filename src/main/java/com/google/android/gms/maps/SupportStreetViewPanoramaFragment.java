/*
 * Shows a Street View panorama in a support-library fragment by passing each lifecycle callback,
 * with its inflater, activity or saved state, on to the object in a. newInstance stores the given
 * StreetViewPanoramaOptions in the arguments bundle under the key "StreetViewPanoramaOptions".
 * getStreetViewPanorama goes through b() to the delegate, asks it for the remote panorama object
 * and keeps one StreetViewPanorama wrapper in the field b, so repeated calls return the same
 * wrapper. A failed remote call is rethrown unchecked as RuntimeRemoteException.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportStreetViewPanoramaFragment extends Fragment
{
  /**
   * Null until a remote panorama is first obtained; it is replaced only when the remote binder
   * differs from the one it wraps.
   */
  private StreetViewPanorama b;
  private final be a = new be(this);

  /**
   * No arguments bundle is set, so no options travel with this fragment.
   */
  public static SupportStreetViewPanoramaFragment newInstance()
  {
    return new SupportStreetViewPanoramaFragment();
  }

  public static SupportStreetViewPanoramaFragment newInstance(StreetViewPanoramaOptions options)
  {
    SupportStreetViewPanoramaFragment fragment = new SupportStreetViewPanoramaFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable("StreetViewPanoramaOptions", options);
    // The arguments are set on the new fragment before anyone can add it, because the support
    // library refuses setArguments once the fragment's state is saved.
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // The helper is called after super here, but before super in onPause and onDestroyView below,
    // so its work nests inside the fragment's own.
    this.a.c();
  }

  @Override
  public void onPause()
  {
    this.a.d();
    super.onPause();
  }

  @Override
  public void onDestroyView()
  {
    this.a.g();
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
  {
    // The fragment builds no view of its own; whatever a.a returns becomes its view.
    return this.a.a(inflater, container, savedState);
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    be.access$500(this.a, activity);
  }

  @Override
  public void onInflate(Activity activity, AttributeSet attrs, Bundle savedState)
  {
    super.onInflate(activity, attrs, savedState);
    // The activity is attached before the helper is given the saved state, so i() can create the
    // delegate as soon as a listener arrives.
    be.access$500(this.a, activity);
    Bundle options = new Bundle();
    this.a.a(activity, options, savedState);
  }

  @Override
  public void onCreate(Bundle savedState)
  {
    super.onCreate(savedState);
    // super runs first, then the same bundle goes on to a; it is null on a fresh start.
    this.a.a(savedState);
  }

  protected com.google.android.gms.maps.a.v b()
  {
    // Tries creation first, so null means the activity or listener is still missing or creation
    // did not succeed.
    this.a.i();
    // The cast means a non-null a.a() must be a bd, or this throws ClassCastException.
    return this.a.a() == null ? null : ((bd)this.a.a()).h();
  }

  // Returns the panorama wrapper, recreating it when the remote object has changed
  public final StreetViewPanorama getStreetViewPanorama()
  {
    StreetViewPanorama panorama = null;
    com.google.android.gms.maps.a.v delegate = b();
    if (delegate != null)
    {
      com.google.android.gms.maps.a.s remote;
      try
      {
        remote = delegate.a();
      }
      catch (RemoteException e)
      {
        // RemoteException is checked, so it is wrapped here and callers need no try block.
        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
      }
      // A null remote object leaves panorama null and leaves the cached wrapper in b as it was.
      if (remote != null)
      {
        // Binders are compared rather than wrappers, so the cached StreetViewPanorama is kept while the same
        // remote object returns and replaced when it changes.
        if ((this.b == null) || (this.b.a().asBinder() != remote.asBinder()))
          this.b = new StreetViewPanorama(remote);
        panorama = this.b;
      }
    }
    // Null when b() yields no delegate or the delegate yields no remote object.
    return panorama;
  }

  @Override
  public void onActivityCreated(Bundle savedState)
  {
    // This class's loader lets parcelables such as StreetViewPanoramaOptions be read back from the
    // bundle.
    if (savedState != null)
      savedState.setClassLoader(SupportStreetViewPanoramaFragment.class.getClassLoader());
    super.onActivityCreated(savedState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    if (outState != null)
      outState.setClassLoader(SupportStreetViewPanoramaFragment.class.getClassLoader());
    // super saves the fragment's own state first; a.b then receives the same bundle.
    super.onSaveInstanceState(outState);
    this.a.b(outState);
  }

  @Override
  public void setArguments(Bundle arguments)
  {
    super.setArguments(arguments);
  }

  @Override
  public void onDestroy()
  {
    // As in onPause, a is called before super here and in onLowMemory.
    this.a.f();
    super.onDestroy();
  }

  @Override
  public void onLowMemory()
  {
    this.a.h();
    super.onLowMemory();
  }
}
