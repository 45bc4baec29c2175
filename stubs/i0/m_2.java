// Stands in for androidx.work's worker result.
package i0;

public abstract class m_2 {
}
