// Stands in for androidx.work's WorkSpec: one piece of work and its constraint.
package r0;

public final class i_2 {

    public final String id;
    /** The work may run only while a network is connected. */
    public final boolean requiresNetwork;

    public i_2(String id, boolean requiresNetwork) {
        this.id = id;
        this.requiresNetwork = requiresNetwork;
    }
}
