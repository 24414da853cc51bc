package aspiring.photofuniaeffect.effects;

// SKELETON (compile-only, to be written by the effects issue)
public class EffectUtils {
	public static float defaultValue() {
		return 0;
	}
}
