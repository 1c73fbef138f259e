// Stand-in for SuperTextView's SuperButton (not served by Maven Central): only the members this app calls.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose background is a shape built from the values set here (shape type, corner radius,
 * fill colour, stroke colour and width, height, all in pixels); setUseShape() applies it.
 */
public class SuperButton extends Button {

    private int shapeType = GradientDrawable.RECTANGLE;
    private float cornersRadius;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private int sizeHeight = -1;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A GradientDrawable shape: 0 rectangle, 1 oval, 2 line, 3 ring. */
    public SuperButton setShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public SuperButton setShapeCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
        return this;
    }

    public SuperButton setShapeSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public SuperButton setShapeStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public SuperButton setShapeStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /** Height the shape asks for, so the button is at least this tall. */
    public SuperButton setShapeSizeHeight(int sizeHeight) {
        this.sizeHeight = sizeHeight;
        return this;
    }

    /** Draws the background from the shape values set so far. */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(shapeType);
        shape.setCornerRadius(cornersRadius);
        shape.setColor(solidColor);
        shape.setStroke(strokeWidth, strokeColor);
        shape.setSize(-1, sizeHeight);
        setBackground(shape);
    }
}
