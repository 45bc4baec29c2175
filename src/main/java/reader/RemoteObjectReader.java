/*
 * Reads a binder from a transaction reply and wraps it as a RemoteObject.
 */
package reader;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.RemoteObject;

public final class RemoteObjectReader {
    private RemoteObjectReader() {
    }

    /** The reply's binder as a RemoteObject (null when the reply holds none); the reply is recycled. */
    public static RemoteObject readFromReply(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled once the binder is read, so the caller must not touch it
        // afterwards.
        reply.recycle();
        return binder == null ? null : new RemoteObject(binder);
    }
}
