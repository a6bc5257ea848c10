/*
 * Holds off building for a support Fragment until both an Activity and a listener are set. Each
 * setter stores its value and then calls i(), so the build happens on whichever arrives second,
 * and i() does nothing while a() is non-null. The listener receives a ba object that wraps the
 * Fragment and the built object. A RemoteException is rethrown as the unchecked
 * RuntimeRemoteException, while GooglePlayServicesNotAvailableException is swallowed and the
 * listener gets nothing.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.a.ci;

class bb extends com.google.android.gms.d.b {
  protected com.google.android.gms.d.s a;
  private Activity c;
  private final Fragment b;

  bb(Fragment fragment)
  {
    this.b = fragment;
  }

  private void a(Activity activity)
  {
    this.c = activity;
    i();
  }

  static void access$500(bb helper, Activity activity)
  {
    helper.a(activity);
  }

  @Override
  protected void a(com.google.android.gms.d.s listener)
  {
    this.a = listener;
    i();
  }

  // Creates the map delegate once an activity is attached and a listener is waiting for it
  public void i()
  {
    if ((this.c != null) && (this.a != null) && (a() == null))
    {
      try
      {
        am.a(this.c);
        com.google.android.gms.maps.a.j mapDelegate = ci.a(this.c).b(com.google.android.gms.d.r.a(this.c));
        this.a.a(new ba(this.b, mapDelegate));
      }
      catch (RemoteException e)
      {
        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
      }
      catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException e)
      {
      }
    }
  }
}
