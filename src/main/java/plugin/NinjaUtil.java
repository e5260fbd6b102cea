/*
 * Formats a duration as a short string through TextUtil.formatShortDuration.
 */
package plugin;

import app.util.TextUtil;

public class NinjaUtil {
	public static String getTimeAgo(int time) {
		return TextUtil.formatShortDuration(time);
	}
}
