/*
 * Drives the enabled plugin through the fixture's server one job at a time: enabling, drinking,
 * splashing, a lingering throw, a cloud pulse and a tipped arrow hit. Each test builds entities
 * with known effects, fires one event through the ServerFixture helpers, and then reads back the
 * effects as "TYPE amplifier duration" text or the event's cancelled flag.
 */
package de.oblevo.potionextender.main;

import static org.bukkit.potion.PotionEffectType.FIRE_RESISTANCE;
import static org.bukkit.potion.PotionEffectType.NIGHT_VISION;
import static org.bukkit.potion.PotionEffectType.SPEED;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.LingeringPotionSplashEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

import standin.StandInCloud;
import standin.StandInEntity;
import standin.StandInLiving;
import standin.StandInPlayer;

/** One test for each thing the plugin does, as the stand-in server runs it. */
class JobsTest extends ServerFixture {

	@Test
	void enablingWritesTheDefaultConfigAndRegistersTheFourListeners() throws Exception {
		// The file must match the packaged config byte for byte, because saveDefaultConfig copies
		// it only when the data folder holds none.
		File config = new File(pluginsFolder, "PotionExtender/config.yml");
		assertArrayEquals(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), Files.readAllBytes(config.toPath()));
		// Comparing sets of classes checks that each of the four listeners is registered and that
		// no other kind is.
		assertEquals(new HashSet<>(Arrays.asList(EVENT_PlayerItemConsumeListener.class, EVENT_PotionSplashListener.class,
				EVENT_LingeringPotionSplashListener.class, EVENT_TippedArrowHitListener.class)),
				server.getListeners().stream().map(Object::getClass).collect(Collectors.toSet()));
	}

	@Test
	void drinkingAddsTheConfiguredTimeOrIsRefused() {
		StandInPlayer player = new StandInPlayer(effect(SPEED, 1200, 0));
		// The drink is not refused, and the active 1200 grows to 4800, so the configured speed
		// time is 3600 added to what remains.
		assertFalse(drink(player, potion(PotionType.SPEED, false, false)));
		assertEquals("SPEED 0 4800", effects(player));

		StandInPlayer other = new StandInPlayer();
		// An upgraded fire resistance potion is refused outright and gives the player no effect.
		assertTrue(drink(other, potion(PotionType.FIRE_RESISTANCE, false, true)));
		assertEquals("", effects(other));
	}

	@Test
	void splashAddsTheConfiguredTimeScaledByIntensity() {
		StandInLiving near = zombie(effect(FIRE_RESISTANCE, 1200, 0));
		StandInLiving far = zombie(effect(FIRE_RESISTANCE, 1200, 0));
		// Intensity scales the added time: near gets 1200 + 3600 × 1.0 = 4800, and far gets 1200 +
		// 3600 × 0.5 = 3000.
		assertFalse(splash(potion(PotionType.FIRE_RESISTANCE, false, false), near, 1.0, far, 0.5));
		assertEquals("FIRE_RESISTANCE 0 4800", effects(near));
		assertEquals("FIRE_RESISTANCE 0 3000", effects(far));
	}

	@Test
	void lingeringThrowSetsTheCloudFromTheConfig() {
		StandInCloud cloud = new StandInCloud(potion(PotionType.FIRE_RESISTANCE, false, false));
		// The cloud's radius, its shrink per use and per tick, and its reapplication delay are
		// expected to be set as soon as the lingering event fires.
		server.callEvent(new LingeringPotionSplashEvent(cloud));
		assertEquals(3.0f, cloud.getRadius());
		assertEquals(-0.5f, cloud.getRadiusOnUse());
		assertEquals(-0.005f, cloud.getRadiusPerTick());
		assertEquals(20, cloud.getReapplicationDelay());
	}

	@Test
	void cloudPulseAddsTheConfiguredTime() {
		StandInLiving zombie = zombie(effect(FIRE_RESISTANCE, 600, 0));
		// A pulse adds 900 to the active 600, giving 1500.
		pulse(potion(PotionType.FIRE_RESISTANCE, false, false), zombie);
		assertEquals("FIRE_RESISTANCE 0 1500", effects(zombie));
	}

	@Test
	void tippedArrowAddsTheConfiguredTimeAndOtherHitsChangeNothing() {
		StandInLiving zombie = zombie(effect(NIGHT_VISION, 300, 0));
		// The tipped arrow adds 900 here as well, so 300 becomes 1200.
		shoot(potion(PotionType.NIGHT_VISION, false, false), zombie);
		assertEquals("NIGHT_VISION 0 1200", effects(zombie));

		// A plain arrow hit, and a tipped arrow that hits no entity (null means a block), must
		// both leave the 1200 as it was.
		server.callEvent(new ProjectileHitEvent(new StandInEntity(EntityType.ARROW), zombie));
		shoot(potion(PotionType.NIGHT_VISION, false, false), null);
		assertEquals("NIGHT_VISION 0 1200", effects(zombie));
	}
}
