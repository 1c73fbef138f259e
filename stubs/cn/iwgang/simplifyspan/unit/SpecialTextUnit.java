// Stand-in for SimplifySpan's SpecialTextUnit (not served by Maven Central): only the members this app calls.
package cn.iwgang.simplifyspan.unit;

/** A piece of text with its own colour, weight and click handling. */
public class SpecialTextUnit {

    private final String text;
    private int textColor;
    private boolean textBold;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        this.textBold = true;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }
}
