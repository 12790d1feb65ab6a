/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A living entity that starts with the given effects. */
public class StandInLiving extends StandInEntity implements LivingEntity {

	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public StandInLiving(EntityType type, PotionEffect... effects) {
		super(type);
		for (PotionEffect effect : effects) {
			addPotionEffect(effect);
		}
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.putIfAbsent(effect.getType(), effect) == null;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	@Override
	public String toString() {
		return super.toString() + " " + effects.values();
	}
}
