/*
 * Plain holder of a position and size; the two-argument form leaves width and height at zero, and
 * neither constructor sets the origin fields.
 */
package app.entity;

public class Rect {
    public int width;
    public int height;
    public int posX;
    public int posY;

    public int originX;
    public int originY;

    public Rect(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    public Rect(int x, int y, int w, int h) {
        this.posX = x;
        this.posY = y;
        this.width = w;
        this.height = h;

    }
}
