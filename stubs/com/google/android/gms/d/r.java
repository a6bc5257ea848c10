// Stand-in for the Play services object wrapper: carries an object (the activity) to the maps creator.
package com.google.android.gms.d;

public final class r {
    public final Object a;

    private r(Object object) {
        a = object;
    }

    public static r a(Object object) {
        return new r(object);
    }
}
