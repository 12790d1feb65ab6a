/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class StandInEntity implements Entity {

	private final EntityType type;

	public StandInEntity(EntityType type) {
		this.type = type;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type.name().toLowerCase();
	}
}
