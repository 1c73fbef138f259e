// Stand-in for Android-skin-support 4.x (not served by Maven Central): only the members this app calls.
package skin.support.constraint.app;

import skin.support.app.SkinLayoutInflater;

/**
 * Names the ConstraintLayout views for skinning.
 */
public class SkinConstraintViewInflater implements SkinLayoutInflater {
}
