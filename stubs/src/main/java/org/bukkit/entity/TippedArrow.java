/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface TippedArrow extends Entity {
	PotionData getBasePotionData();

	List<PotionEffect> getCustomEffects();

	boolean hasCustomEffect(PotionEffectType type);
}
