/*
 * Identifies a client by its ApiSpec, ClientOptions and tag so it can serve as a hash key. The
 * hash is computed once in the constructor with Arrays.hashCode over the same three fields, in the
 * same order, that equals compares through Checks.equal. A null field adds 0 to that hash.
 */
package app.connection;

import java.util.Arrays;

import app.api.ApiSpec;
import app.api.ClientOptions;
import app.internal.Checks;

public final class ConnectionKey {
    public final int hashValue;
    public final ClientOptions apiOptions;
    public final String tag;

    public final ApiSpec client;

    public ConnectionKey(ApiSpec clientApp, ClientOptions options, String tag) {
        this.client = clientApp;
        this.apiOptions = options;
        this.tag = tag;
        this.hashValue = Arrays.hashCode(new Object[]{client, apiOptions, tag});
    }

    @Override
    public final boolean equals(Object A) {

        if (A == null) return false;

        if (A == this) return true;

        if (!(A instanceof ConnectionKey)) return false;

        ConnectionKey r = (ConnectionKey) A;

        if (!Checks.equal(client, r.client)) return false;
        if (!Checks.equal(apiOptions, r.apiOptions)) return false;
        if (!Checks.equal(tag, r.tag)) return false;

        return true;
    }


    @Override
    public final int hashCode() {
        return this.hashValue;
    }
}
