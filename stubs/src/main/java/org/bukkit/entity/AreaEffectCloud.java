/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** The cloud a lingering potion leaves, which applies its potion to entities inside it. */
public interface AreaEffectCloud extends Entity {
	float getRadius();

	void setRadius(float radius);

	float getRadiusOnUse();

	void setRadiusOnUse(float radius);

	float getRadiusPerTick();

	void setRadiusPerTick(float radius);

	int getReapplicationDelay();

	void setReapplicationDelay(int ticks);

	PotionData getBasePotionData();

	List<PotionEffect> getCustomEffects();

	boolean hasCustomEffect(PotionEffectType type);
}
