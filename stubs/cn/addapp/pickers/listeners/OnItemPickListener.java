// Stand-in for android-pickers' OnItemPickListener (not served by Maven Central): only the members this app calls.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

    /** Called on confirm with the selected row and its item. */
    void onItemPicked(int index, T item);
}
