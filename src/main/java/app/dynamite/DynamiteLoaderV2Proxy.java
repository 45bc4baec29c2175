/*
 * Client stubs for the IDynamiteLoaderV2 binder interface, built like DynamiteLoaderProxy.
 * Context, module id, version and extra are written in that order and sent through Z, and the
 * reply is read back as a RemoteObject.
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

public final class DynamiteLoaderV2Proxy extends a4 {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 3);
    }

    public final RemoteObject loadModuleV2(WrappedObject context, String moduleId, int version, WrappedObject extra) throws RemoteException {
        Parcel data = this.s1();
        ParcelWriter.writeInterface(data, context);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, extra);
        // Both methods send an identical argument layout; only the transaction code differs, 2
        // here and 3 in loadModuleV2Fallback.
        return RemoteObjectReader.readFromReply(this.Z(data, 2));
    }

    public final RemoteObject loadModuleV2Fallback(WrappedObject context, String moduleId, int version, WrappedObject extra) throws RemoteException {
        Parcel data = this.s1();
        ParcelWriter.writeInterface(data, context);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, extra);
        return RemoteObjectReader.readFromReply(this.Z(data, 3));
    }
}
