// Stand-in for Android-skin-support 4.x (not served by Maven Central): only the members this app calls.
package skin.support.app;

/**
 * A kind of views that SkinCompatManager.addInflater is told about. This stand-in restyles no
 * inflated views; skins reach the app through SkinCompatResources.
 */
public interface SkinLayoutInflater {
}
