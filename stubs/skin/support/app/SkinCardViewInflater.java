// Stand-in for Android-skin-support 4.x (not served by Maven Central): only the members this app calls.
package skin.support.app;

/**
 * Names the CardView views for skinning.
 */
public class SkinCardViewInflater implements SkinLayoutInflater {
}
