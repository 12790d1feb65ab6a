/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.PotionMeta;

/** A lingering potion's cloud; its radius and delays stay 0 until something sets them. */
public class StandInCloud extends StandInPotionEntity implements AreaEffectCloud {

	/**
	 * These stay 0 here; a real lingering cloud starts at radius 3 and shrinks.
	 */
	private float radius;
	private float radiusOnUse;
	private float radiusPerTick;
	private int reapplicationDelay;

	public StandInCloud(PotionMeta potion) {
		super(EntityType.AREA_EFFECT_CLOUD, potion);
	}

	@Override
	public float getRadius() {
		return radius;
	}

	@Override
	public void setRadius(float radius) {
		this.radius = radius;
	}

	@Override
	public float getRadiusOnUse() {
		return radiusOnUse;
	}

	@Override
	public void setRadiusOnUse(float radius) {
		radiusOnUse = radius;
	}

	@Override
	public float getRadiusPerTick() {
		return radiusPerTick;
	}

	@Override
	public void setRadiusPerTick(float radius) {
		radiusPerTick = radius;
	}

	@Override
	public int getReapplicationDelay() {
		return reapplicationDelay;
	}

	@Override
	public void setReapplicationDelay(int ticks) {
		reapplicationDelay = ticks;
	}

	@Override
	public String toString() {
		return super.toString() + " radius " + radius + ", on use " + radiusOnUse + ", per tick " + radiusPerTick
				+ ", reapplication delay " + reapplicationDelay;
	}
}
