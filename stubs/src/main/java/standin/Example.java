/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.AreaEffectCloudApplyEvent;
import org.bukkit.event.entity.LingeringPotionSplashEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * Loads and enables the plugin jar given as the first argument with ./plugins as its plugins
 * folder, then fires one event of each kind the plugin listens to and prints what it changed.
 */
public final class Example {

	private Example() {
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		server.enablePlugin(new File(args[0]));
		System.out.println("Enabled " + args[0] + " with " + server.getListeners().size() + " listeners");

		StandInPlayer player = new StandInPlayer(new PotionEffect(PotionEffectType.SPEED, 1200, 0));
		fire(server, "A player drinks a Speed potion", new PlayerItemConsumeEvent(player, item(PotionType.SPEED)), player);

		StandInLiving near = new StandInLiving(EntityType.ZOMBIE, new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200, 0));
		StandInLiving far = new StandInLiving(EntityType.ZOMBIE, new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1200, 0));
		Map<LivingEntity, Double> intensities = new LinkedHashMap<>();
		intensities.put(near, 1.0);
		intensities.put(far, 0.5);
		fire(server, "A Fire Resistance splash potion hits two zombies at intensities 1.0 and 0.5",
				new PotionSplashEvent(new StandInThrownPotion(item(PotionType.FIRE_RESISTANCE)), intensities), near, far);

		StandInCloud cloud = new StandInCloud(plain(PotionType.FIRE_RESISTANCE));
		fire(server, "A lingering Fire Resistance potion leaves a cloud", new LingeringPotionSplashEvent(cloud), cloud);

		StandInLiving inCloud = new StandInLiving(EntityType.ZOMBIE, new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 600, 0));
		fire(server, "The cloud pulses on a zombie", new AreaEffectCloudApplyEvent(cloud, Arrays.<LivingEntity>asList(inCloud)), inCloud);

		StandInLiving target = new StandInLiving(EntityType.ZOMBIE, new PotionEffect(PotionEffectType.NIGHT_VISION, 300, 0));
		fire(server, "A Night Vision arrow hits a zombie",
				new ProjectileHitEvent(new StandInArrow(plain(PotionType.NIGHT_VISION)), target), target);
	}

	private static StandInPotionMeta plain(PotionType type) {
		return new StandInPotionMeta(new PotionData(type, false, false));
	}

	private static ItemStack item(PotionType type) {
		ItemStack item = new ItemStack(Material.POTION);
		item.setItemMeta(plain(type));
		return item;
	}

	private static void fire(StandInServer server, String what, Event event, Entity... entities) {
		List<String> before = new ArrayList<>();
		for (Entity entity : entities) {
			before.add(entity.toString());
		}
		// Only listeners run here. A real server would then apply the potion itself, so "after"
		// shows only what the plugin changed.
		server.callEvent(event);
		System.out.println();
		System.out.println(what + (event instanceof Cancellable ? ", cancelled: " + ((Cancellable) event).isCancelled() : ""));
		for (int i = 0; i < entities.length; i++) {
			System.out.println("  before: " + before.get(i));
			System.out.println("  after:  " + entities[i]);
		}
	}
}
