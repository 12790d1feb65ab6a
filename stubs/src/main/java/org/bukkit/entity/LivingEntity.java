/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An entity that holds potion effects, at most one of each type. */
public interface LivingEntity extends Entity {

	/** A copy of the active effects: changing the entity's effects leaves it as it was. */
	Collection<PotionEffect> getActivePotionEffects();

	/**
	 * Adds the effect unless one of the same type is active; that one stays in place and false is
	 * returned.
	 */
	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);
}
