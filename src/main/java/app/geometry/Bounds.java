/*
 * Immutable rectangle whose centre is computed once, in the constructor. contains checks a point
 * against all four edges, so it can succeed only when left ≤ right and top ≤ bottom.
 */
package app.geometry;

public class Bounds {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    /**
     * Arguments run left, right, top, bottom, unlike the field order. For example, Bounds(0, 10, 0,
     * 4) centres at (5, 2).
     */
    public Bounds(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centerX = (left + right) / 2.0d;
        this.centerY = (top + bottom) / 2.0d;
    }

    /**
     * Edges are inclusive.
     */
    public boolean contains(double x, double y) {
        return this.left <= x && this.right >= x && this.top <= y && this.bottom >= y;
    }
}
