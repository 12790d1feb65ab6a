/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A base potion and the custom effects beside it, as a potion item, an arrow or a cloud carries them. */
public class StandInPotionMeta implements PotionMeta {

	private final PotionData base;
	private final List<PotionEffect> customEffects;

	public StandInPotionMeta(PotionData base, PotionEffect... customEffects) {
		this.base = base;
		this.customEffects = Arrays.asList(customEffects);
	}

	@Override
	public PotionData getBasePotionData() {
		return base;
	}

	@Override
	public List<PotionEffect> getCustomEffects() {
		// This list is fixed-size but settable; Bukkit returns an immutable copy.
		return customEffects;
	}

	@Override
	public boolean hasCustomEffect(PotionEffectType type) {
		for (PotionEffect effect : customEffects) {
			if (effect.getType().equals(type)) {
				return true;
			}
		}
		return false;
	}
}
