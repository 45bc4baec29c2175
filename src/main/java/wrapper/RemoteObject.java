/*
 * Holds a binder and returns it as its IInterface binder, so the object can be written into a
 * parcel.
 */
package wrapper;

import android.os.IBinder;

/**
 * An object held by the other side of a binder, known here by its binder.
 */
public final class RemoteObject implements WrappedObject {
    public final IBinder binder;

    public RemoteObject(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
