/*
 * Callback that receives the index of an item that changed.
 */
package app.rating;

public interface ItemChangeListener {
    void onItemChanged(final int index);
}
