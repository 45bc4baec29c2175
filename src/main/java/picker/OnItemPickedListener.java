/*
 * A callback with one method, which takes the picked row's text and position.
 */
package picker;

/**
 * Told which entry of a searchable list was picked: its text and its position in the list shown.
 */
public interface OnItemPickedListener {

    void onItemPicked(String item, int position);
}
