// Stand-in for Play services' holder that hands a client's owner to a posted task.
package s0;

public final class e {

    public final Object o;

    public e(Object owner) {
        this.o = owner;
    }
}
