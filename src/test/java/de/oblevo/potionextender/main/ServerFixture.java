package de.oblevo.potionextender.main;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.AreaEffectCloudApplyEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInArrow;
import standin.StandInCloud;
import standin.StandInLiving;
import standin.StandInPlayer;
import standin.StandInPotionMeta;
import standin.StandInServer;
import standin.StandInThrownPotion;

/** Enables the plugin from target/classes on a stand-in server, and fires its events. */
abstract class ServerFixture {

	/**
	 * A new folder for each test, so each test starts with no config.yml.
	 */
	@TempDir
	File pluginsFolder;
	StandInServer server;

	@BeforeEach
	void enable() throws Exception {
		server = new StandInServer(pluginsFolder);
		// Loads plugin.yml, config.yml and the classes from the compiled output, so the main
		// sources must be built first.
		server.enablePlugin(new File("target/classes"));
	}

	static PotionEffect effect(PotionEffectType type, int duration, int amplifier) {
		return new PotionEffect(type, duration, amplifier);
	}

	static StandInPotionMeta potion(PotionType type, boolean extended, boolean upgraded, PotionEffect... custom) {
		return new StandInPotionMeta(new PotionData(type, extended, upgraded), custom);
	}

	static StandInLiving zombie(PotionEffect... effects) {
		return new StandInLiving(EntityType.ZOMBIE, effects);
	}

	/** The entity's effects as "TYPE amplifier duration", in the order they were added. */
	static String effects(LivingEntity entity) {
		return entity.getActivePotionEffects().stream()
				.map(e -> e.getType() + " " + e.getAmplifier() + " " + e.getDuration())
				.collect(Collectors.joining(", "));
	}

	static ItemStack item(StandInPotionMeta potion) {
		ItemStack item = new ItemStack(Material.POTION);
		item.setItemMeta(potion);
		return item;
	}

	/** Drinks the potion and tells whether the drink was refused. */
	boolean drink(StandInPlayer player, StandInPotionMeta potion) {
		PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, item(potion));
		server.callEvent(event);
		return event.isCancelled();
	}

	/** Splashes the potion on entities given with their intensities, and tells whether it was refused. */
	boolean splash(StandInPotionMeta potion, Object... entitiesAndIntensities) {
		return splashEvent(potion, entitiesAndIntensities).isCancelled();
	}

	/** Splashes the potion as splash does, and hands back the event after the listeners have run. */
	PotionSplashEvent splashEvent(StandInPotionMeta potion, Object... entitiesAndIntensities) {
		// Keeps the entities in the order given.
		Map<LivingEntity, Double> intensities = new LinkedHashMap<>();
		// Arguments alternate entity and intensity; intensities must be Double (1.0, not 1) or the
		// cast fails, and an odd count runs past the end.
		for (int i = 0; i < entitiesAndIntensities.length; i += 2) {
			intensities.put((LivingEntity) entitiesAndIntensities[i], (Double) entitiesAndIntensities[i + 1]);
		}
		// The map is handed to the event itself, so listener changes to intensities show through
		// it.
		PotionSplashEvent event = new PotionSplashEvent(new StandInThrownPotion(item(potion)), intensities);
		server.callEvent(event);
		return event;
	}

	void pulse(StandInPotionMeta potion, LivingEntity... entities) {
		// Each call is one pulse of a fresh cloud.
		server.callEvent(new AreaEffectCloudApplyEvent(new StandInCloud(potion), Arrays.asList(entities)));
	}

	void shoot(StandInPotionMeta potion, Entity hit) {
		// hit may be null, as for a block.
		server.callEvent(new ProjectileHitEvent(new StandInArrow(potion), hit));
	}
}
