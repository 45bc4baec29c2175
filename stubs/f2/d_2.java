// Stand-in for the Firebase encoders' object encoder: writes a value's fields into an f2.e.
package f2;

public interface d_2 extends a_2 {
}
