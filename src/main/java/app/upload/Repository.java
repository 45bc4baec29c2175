/*
 * Filters the host's record list in memory. query returns a new list of matches in record order,
 * and count is that list's size. Nothing is cached, so each call sees the records as they are at
 * that moment.
 */
package app.upload;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers queries and counts over the service's records; a null argument matches any value.
 */
public final class Repository extends InitializableComponent {
    public Repository(MeasurementService host) {
        super(host);
    }

    @Override
    public void onInitialize() {
        // The records live in the host, which has them from the start.
    }

    /**
     * For example, query("p", null, null) returns every record of package p, and three nulls
     * return every record.
     */
    public List<WorkRequest> query(String packageName, String origin, String name) {
        final List<WorkRequest> found = new ArrayList<>();
        for (WorkRequest record : host.records)
            if (record.matches(packageName, origin, name))
                found.add(record);
        return found;
    }

    public int count(String packageName, String origin, String name) {
        // Builds the full match list only to take its size.
        return query(packageName, origin, name).size();
    }
}
