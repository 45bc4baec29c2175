// Stands in for androidx.recyclerview's LinearLayoutManager: items in one vertical column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
}
