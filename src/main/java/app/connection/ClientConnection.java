/*
 * Pairs an ApiClient with the map of its registered listeners. The map is stored as given, so its
 * key and null handling are those of the caller's map.
 */
package app.connection;

import java.util.Map;

import app.api.ApiClient;

/**
 * A client's live connection, with its registered listeners by key (the null key is allowed).
 */
public final class ClientConnection {
    public final ApiClient client;
    public final Map<Object, Object> listeners;

    public ClientConnection(ApiClient client, Map<Object, Object> listeners) {
        this.client = client;
        this.listeners = listeners;
    }
}
