/*
 * Client-side stubs for the IDynamiteLoader binder interface. Each method writes its arguments
 * into the Parcel from s1 in a fixed order: context, module id, then version or flag and
 * timestamp, plus an optional extra. It passes the Parcel to Z with a method-specific transaction
 * code and turns the reply into a RemoteObject through RemoteObjectReader. The write order forms
 * the call's wire layout, so the writes must not be reordered.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a4;

import ipc.ParcelWriter;
import reader.RemoteObjectReader;
import wrapper.RemoteObject;
import wrapper.WrappedObject;

public final class DynamiteLoaderProxy extends a4 {
    public DynamiteLoaderProxy(IBinder binder) {
        // The binder, the IDynamiteLoader descriptor string and the value 3 go to the a4 base;
        // every method below then works through the inherited s1 and Z.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 3);
    }

    public final RemoteObject loadModule(WrappedObject context, String moduleId, int version) throws RemoteException {
        Parcel data = this.s1();
        ParcelWriter.writeInterface(data, context);
        data.writeString(moduleId);
        data.writeInt(version);
        // Transaction code 2. loadModuleLocal sends the same three-argument layout with code 4, so
        // only the code tells the two calls apart.
        return RemoteObjectReader.readFromReply(this.Z(data, 2));
    }

    public final RemoteObject loadModuleWithFallback(WrappedObject context, String moduleId, int version, WrappedObject extra) throws RemoteException {
        Parcel data = this.s1();
        ParcelWriter.writeInterface(data, context);
        data.writeString(moduleId);
        data.writeInt(version);
        // extra is written last, after version, making it the fourth argument; this call uses
        // transaction code 8.
        ParcelWriter.writeInterface(data, extra);
        return RemoteObjectReader.readFromReply(this.Z(data, 8));
    }

    public final RemoteObject loadModuleLocal(WrappedObject context, String moduleId, int version) throws RemoteException {
        Parcel data = this.s1();
        ParcelWriter.writeInterface(data, context);
        data.writeString(moduleId);
        data.writeInt(version);
        return RemoteObjectReader.readFromReply(this.Z(data, 4));
    }

    public final RemoteObject loadModuleWithTimestamp(WrappedObject context, String moduleId, boolean flag, long timestamp) throws RemoteException {
        Parcel data = this.s1();
        ParcelWriter.writeInterface(data, context);
        data.writeString(moduleId);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the timestamp as
        // a long; transaction code 7.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(timestamp);
        return RemoteObjectReader.readFromReply(this.Z(data, 7));
    }
}
