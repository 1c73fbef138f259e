// Stand-in for AndroidAutoSize (not served by Maven Central): only the members this app calls.
package me.jessyan.autosize.internal;

/**
 * An activity that implements this keeps the device's own density.
 */
public interface CancelAdapt {
}
