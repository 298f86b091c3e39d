/*
 * Declares a callback for an item at a position changing from old to new data.
 */
package app.callback;

public interface ItemChangeListener<Data> {
    void onItemChanged(int pos, Data oldData, Data newData);
}
