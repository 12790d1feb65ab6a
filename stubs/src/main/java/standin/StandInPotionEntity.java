/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An entity that carries a potion: a tipped arrow or a lingering cloud. */
public abstract class StandInPotionEntity extends StandInEntity {

	private final PotionMeta potion;

	protected StandInPotionEntity(EntityType type, PotionMeta potion) {
		super(type);
		this.potion = potion;
	}

	public PotionData getBasePotionData() {
		return potion.getBasePotionData();
	}

	public List<PotionEffect> getCustomEffects() {
		return potion.getCustomEffects();
	}

	public boolean hasCustomEffect(PotionEffectType type) {
		return potion.hasCustomEffect(type);
	}
}
