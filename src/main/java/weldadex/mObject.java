package weldadex;

/**
 * An auto-click point: where (x, y) on which map (r), and the pause after it in milliseconds.
 */
public class mObject {
	public int x;
	public int y;
	public int r;
	public long sleep;

	public mObject(int x, int y, int r, long sleep) {
		this.x = x;
		this.y = y;
		this.r = r;
		this.sleep = sleep;
	}
}
