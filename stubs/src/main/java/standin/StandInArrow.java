/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.TippedArrow;
import org.bukkit.inventory.meta.PotionMeta;

/** An arrow tipped with a potion. */
public class StandInArrow extends StandInPotionEntity implements TippedArrow {

	public StandInArrow(PotionMeta potion) {
		super(EntityType.TIPPED_ARROW, potion);
	}
}
