/*
 * Immutable two-dimensional coordinate pair whose text form lists both x and y values.
 */
package app.geometry;

public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{x=" + this.x + ", y=" + this.y + '}';
    }
}
