// Stand-in for android-pickers' OnSingleWheelListener (not served by Maven Central): only the members this app calls.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {

    /** Called whenever the wheel comes to rest on a row; item is the row's text. */
    void onWheeled(int index, String item);
}
