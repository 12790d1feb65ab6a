/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.event.entity;

import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.event.Event;

/** A lingering potion breaks and leaves a cloud. */
public class LingeringPotionSplashEvent extends Event {

	private final AreaEffectCloud cloud;

	public LingeringPotionSplashEvent(AreaEffectCloud cloud) {
		this.cloud = cloud;
	}

	public AreaEffectCloud getAreaEffectCloud() {
		return cloud;
	}
}
