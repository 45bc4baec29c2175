/*
 * Holds a search-ad query, publisher id and app version, plus extra named parameters; the TreeMap
 * keeps those sorted by name, so they always come out in the same order.
 */
package app.ads;

import java.util.TreeMap;

/**
 * A search-ad request: its fields become the query parameters of the ad page's address.
 */
public final class AdRequest {

    public final String query;
    public final String pubId;
    public final String mappVersion;
    /** Further parameters, by name. */
    public final TreeMap<String, String> parameters = new TreeMap<>();

    public AdRequest(String query, String pubId, String mappVersion) {
        this.query = query;
        this.pubId = pubId;
        this.mappVersion = mappVersion;
    }
}
