/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** A splash potion breaks; each entity it reaches gets an intensity from 0 to 1. */
public class PotionSplashEvent extends Event implements Cancellable {

	private final ThrownPotion potion;
	private final Map<LivingEntity, Double> intensities;
	private boolean cancelled;

	public PotionSplashEvent(ThrownPotion potion, Map<LivingEntity, Double> intensities) {
		this.potion = potion;
		this.intensities = intensities;
	}

	public ThrownPotion getPotion() {
		return potion;
	}

	public Collection<LivingEntity> getAffectedEntities() {
		return new ArrayList<>(intensities.keySet());
	}

	/** The entity's intensity, or 0 for an entity the potion did not reach. */
	public double getIntensity(LivingEntity entity) {
		Double intensity = intensities.get(entity);
		return intensity == null ? 0 : intensity;
	}

	/** Sets the entity's intensity; the server applies the potion's own effects at it after the event. */
	public void setIntensity(LivingEntity entity, double intensity) {
		// Stores any value; Bukkit removes the entity at 0 or below, caps at 1.
		intensities.put(entity, intensity);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
