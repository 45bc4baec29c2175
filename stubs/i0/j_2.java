// Stands in for androidx.work's failure result: the work ends and is not run again.
package i0;

public final class j_2 extends m_2 {
}
