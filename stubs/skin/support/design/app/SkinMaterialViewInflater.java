// Stand-in for Android-skin-support 4.x (not served by Maven Central): only the members this app calls.
package skin.support.design.app;

import skin.support.app.SkinLayoutInflater;

/**
 * Names the material design views for skinning.
 */
public class SkinMaterialViewInflater implements SkinLayoutInflater {
}
