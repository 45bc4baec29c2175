/*
 * Two callbacks, each given the index that changed or was cleared.
 */
package app.widget;

/**
 * Hears a list index change or clear.
 */
public interface IndexListener {
    void onIndexChanged(int index);

    void onIndexCleared(int index);
}
