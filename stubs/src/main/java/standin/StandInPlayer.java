/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class StandInPlayer extends StandInLiving implements Player {

	public StandInPlayer(PotionEffect... effects) {
		super(EntityType.PLAYER, effects);
	}
}
