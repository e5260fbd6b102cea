package g.a.a;

/**
 * Anchor flags for drawing images: l centres horizontally, m aligns left, p aligns to the bottom.
 */
public class a_2 {
	public static final int l = 1;
	public static final int m = 4;
	public static final int p = 32;
}
