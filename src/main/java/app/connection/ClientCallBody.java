/*
 * Makes one blocking Binder transaction with an empty request Parcel and sets the reply's single
 * value as the TaskSource result.
 */
package app.connection;

import android.os.Parcel;
import android.os.RemoteException;

import app.api.ApiClient;
import app.tasks.TaskSource;

/**
 * The body of a remote call: transaction code on the client's service binder, whose one reply
 * value becomes the result.
 */
public final class ClientCallBody {
    public final int code;

    public ClientCallBody(int code) {
        this.code = code;
    }

    public void invoke(ApiClient client, TaskSource source) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a two-way call, so the reply is filled by the time transact returns; a
            // RemoteException skips setResult and propagates.
            client.service.transact(code, data, reply, 0);
            source.setResult(reply.readValue(ClientCallBody.class.getClassLoader()));
        } finally {
            // Both parcels are recycled even when transact or readValue throws.
            reply.recycle();
            data.recycle();
        }
    }
}
