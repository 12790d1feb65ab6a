/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.potion;

/** The base type of a potion; UNCRAFTABLE is a potion that carries custom effects only. */
public enum PotionType {
	/**
	 * Bukkit's enum also has WATER, AWKWARD and other types.
	 */
	UNCRAFTABLE,
	FIRE_RESISTANCE,
	INSTANT_DAMAGE,
	INSTANT_HEAL,
	INVISIBILITY,
	JUMP,
	LUCK,
	NIGHT_VISION,
	POISON,
	REGEN,
	SLOWNESS,
	SPEED,
	STRENGTH,
	WATER_BREATHING,
	WEAKNESS
}
