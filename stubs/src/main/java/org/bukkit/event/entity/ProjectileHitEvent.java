/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

/** A projectile hits an entity, or a block when the hit entity is null. */
public class ProjectileHitEvent extends Event {

	private final Entity projectile;
	private final Entity hitEntity;

	public ProjectileHitEvent(Entity projectile, Entity hitEntity) {
		this.projectile = projectile;
		this.hitEntity = hitEntity;
	}

	public Entity getEntity() {
		return projectile;
	}

	public EntityType getEntityType() {
		return projectile.getType();
	}

	public Entity getHitEntity() {
		return hitEntity;
	}
}
