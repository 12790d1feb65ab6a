/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;

public class StandInThrownPotion extends StandInEntity implements ThrownPotion {

	private final ItemStack item;

	public StandInThrownPotion(ItemStack item) {
		super(EntityType.SPLASH_POTION);
		this.item = item;
	}

	@Override
	public ItemStack getItem() {
		return item;
	}
}
