// Stand-in for the Firebase encoders' value encoder: writes a value as one bare value into an f2.g_2.
package f2;

public interface f_2 extends a_2 {
}
