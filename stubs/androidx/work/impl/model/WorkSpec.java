// Stands in for androidx.work's WorkSpec: one piece of work and its constraint.
package androidx.work.impl.model;

public final class WorkSpec {

    public final String id;
    /** The work may run only while a network is connected. */
    public final boolean requiresNetwork;

    public WorkSpec(String id, boolean requiresNetwork) {
        this.id = id;
        this.requiresNetwork = requiresNetwork;
    }
}
