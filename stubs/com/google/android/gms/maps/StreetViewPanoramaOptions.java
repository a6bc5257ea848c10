// Stand-in for the Street View panorama options: carries no settings.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels nothing, unlike the Maps class, which parcels its panorama settings.
 */
public final class StreetViewPanoramaOptions implements Parcelable {
    public static final Parcelable.Creator<StreetViewPanoramaOptions> CREATOR =
            new Parcelable.Creator<StreetViewPanoramaOptions>() {
                public StreetViewPanoramaOptions createFromParcel(Parcel in) {
                    return new StreetViewPanoramaOptions();
                }

                public StreetViewPanoramaOptions[] newArray(int size) {
                    return new StreetViewPanoramaOptions[size];
                }
            };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {}
}
