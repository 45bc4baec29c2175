// Stands in for androidx.work's retry result: the work is to be run again later.
package i0;

public final class k_2 extends m_2 {
}
