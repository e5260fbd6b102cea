package app.entity;

/**
 * What a list scroll found this frame: the item under the finger, a tap, a drag.
 */
public class ScrollState {
	public int index;
	public boolean clicked;
	public boolean dragging;
}
