/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.potion;

/** A base potion: its type, and whether redstone extended it or glowstone upgraded it. */
public final class PotionData {

	private final PotionType type;
	private final boolean extended;
	private final boolean upgraded;

	/**
	 * Unchecked; Bukkit rejects both flags set.
	 */
	public PotionData(PotionType type, boolean extended, boolean upgraded) {
		this.type = type;
		this.extended = extended;
		this.upgraded = upgraded;
	}

	public PotionType getType() {
		return type;
	}

	public boolean isExtended() {
		return extended;
	}

	public boolean isUpgraded() {
		return upgraded;
	}
}
