// Stand-in for the Firebase encoders' field descriptor: the name a field is written under.
package f2;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}
