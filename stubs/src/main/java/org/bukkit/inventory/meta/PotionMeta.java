/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A potion item's base potion and the custom effects it carries beside it. */
public interface PotionMeta extends ItemMeta {
	PotionData getBasePotionData();

	List<PotionEffect> getCustomEffects();

	boolean hasCustomEffect(PotionEffectType type);
}
