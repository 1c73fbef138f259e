// Stand-in for android-pickers' LineConfig (not served by Maven Central): only the members this app calls.
package cn.addapp.pickers.common;

/**
 * How the two lines around a wheel's selected row are drawn: colour, alpha, thickness in pixels,
 * whether they show, and ratio, the share of the wheel's width left blank at each end.
 */
public class LineConfig {

    private int color = 0xFFDDDDDD;
    private int alpha = 255;
    private float thick = 1f;
    private boolean visible = true;
    private float ratio;

    public LineConfig() {
    }

    public LineConfig(float ratio) {
        this.ratio = ratio;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setThick(float thick) {
        this.thick = thick;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    public float getThick() {
        return thick;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getRatio() {
        return ratio;
    }
}
