/*
 * Holds eight parts in public final fields, set once by the constructor without any checks, so any
 * of them may be null.
 */
package work;

/**
 * The parts an ad response is processed with (ad SDK piece, plain).
 */
public final class WorkSpecDao {
    public final Object context;
    public final Object adapter;
    public final Object signals;
    public final Object flow;
    public final Object executor;
    public final Object scheduler;
    public final Object timing;
    public final Object wrapper;

    /**
     * Arguments go to the fields of the same name, in the order given. All are Object, so swapping
     * two of them still compiles.
     */
    public WorkSpecDao(Object context, Object adapter, Object signals, Object flow, Object executor,
                       Object scheduler, Object timing, Object wrapper) {
        this.context = context;
        this.adapter = adapter;
        this.signals = signals;
        this.flow = flow;
        this.executor = executor;
        this.scheduler = scheduler;
        this.timing = timing;
        this.wrapper = wrapper;
    }
}
