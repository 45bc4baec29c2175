// Stand-in for Play services' ConnectionResult: the outcome code of a connection attempt.
package i1;

public final class b_2 {

    public final int a;

    public b_2(int code) {
        this.a = code;
    }
}
