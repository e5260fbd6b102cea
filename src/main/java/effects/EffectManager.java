package effects;

/**
 * Starts effects on the in-game screen.
 */
public class EffectManager {
	public static void add(GameObject effect) {
		GameObject.objects.addElement(effect);
	}
}
