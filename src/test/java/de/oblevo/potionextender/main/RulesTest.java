/*
 * Pins down the rules the listeners keep, firing events through ServerFixture and comparing the
 * resulting effects text. Custom effects carried beside the base potion keep their own amplifier
 * and duration. A matching type at the same amplifier gets time added, while a different amplifier
 * is replaced. Effects at amplifier 2 and unconfigured potions are refused, instant potions last
 * one tick, and splash time is scaled by intensity and truncated. The last test checks that a
 * config already in the data folder survives enabling and is the one read.
 */
package de.oblevo.potionextender.main;

import static org.bukkit.potion.PotionEffectType.ABSORPTION;
import static org.bukkit.potion.PotionEffectType.GLOWING;
import static org.bukkit.potion.PotionEffectType.HUNGER;
import static org.bukkit.potion.PotionEffectType.INCREASE_DAMAGE;
import static org.bukkit.potion.PotionEffectType.JUMP;
import static org.bukkit.potion.PotionEffectType.POISON;
import static org.bukkit.potion.PotionEffectType.SPEED;
import static org.bukkit.potion.PotionEffectType.WITHER;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.LingeringPotionSplashEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

import standin.StandInCloud;
import standin.StandInEntity;
import standin.StandInLiving;
import standin.StandInPlayer;
import standin.StandInPotionMeta;

/** The rules the drink, splash, cloud and arrow listeners rest on. */
class RulesTest extends ServerFixture {

	/**
	 * An uncraftable base carries no configured effect of its own, so only the two custom effects,
	 * at different amplifiers and durations, can show up.
	 */
	private static final StandInPotionMeta ABSORPTION_AND_WITHER = potion(PotionType.UNCRAFTABLE, false, false,
			effect(ABSORPTION, 600, 0), effect(WITHER, 200, 1));

	@Test
	void eachCustomEffectOfASplashPotionKeepsItsOwnValues() {
		StandInLiving zombie = zombie();
		// At intensity 1.0 nothing is scaled, so each effect must come out exactly as the potion
		// carries it.
		splash(ABSORPTION_AND_WITHER, zombie, 1.0);
		assertEquals("ABSORPTION 0 600, WITHER 1 200", effects(zombie));
	}

	@Test
	void eachCustomEffectOfACloudKeepsItsOwnValues() {
		StandInLiving zombie = zombie();
		pulse(ABSORPTION_AND_WITHER, zombie);
		assertEquals("ABSORPTION 0 600, WITHER 1 200", effects(zombie));

		StandInLiving inSpeedCloud = zombie();
		// The base SPEED 900 is listed before the custom ABSORPTION, because effects() keeps the
		// order in which they were added.
		pulse(potion(PotionType.SPEED, false, false, effect(ABSORPTION, 600, 0)), inSpeedCloud);
		assertEquals("SPEED 0 900, ABSORPTION 0 600", effects(inSpeedCloud));
	}

	@Test
	void upgradedLeapingPotionGivesJumpTwoForItsConfiguredTime() {
		StandInPlayer player = new StandInPlayer();
		assertFalse(drink(player, potion(PotionType.JUMP, false, true)));
		assertEquals("JUMP 1 1800", effects(player));
	}

	@Test
	void sameLevelAddsTimeAndALevelChangeReplacesTheEffect() {
		// Amplifier 1 against the potion's 0 replaces the effect: the result is 3600, not 1000 +
		// 3600 = 4600.
		StandInPlayer player = new StandInPlayer(effect(SPEED, 1000, 1));
		assertFalse(drink(player, potion(PotionType.SPEED, false, false)));
		assertEquals("SPEED 0 3600", effects(player));

		StandInLiving splashed = zombie(effect(JUMP, 500, 0));
		splash(potion(PotionType.JUMP, false, true), splashed, 1.0);
		assertEquals("JUMP 1 1800", effects(splashed));

		StandInLiving inCloud = zombie(effect(INCREASE_DAMAGE, 100, 1));
		pulse(potion(PotionType.STRENGTH, false, false), inCloud);
		assertEquals("INCREASE_DAMAGE 0 900", effects(inCloud));

		// Here the levels match (both 1), so 100 more ticks are added, giving 200.
		StandInLiving shot = zombie(effect(POISON, 100, 1));
		shoot(potion(PotionType.POISON, false, true), shot);
		assertEquals("POISON 1 200", effects(shot));
	}

	@Test
	void highLevelsAndUnconfiguredPotionsAreRefused() {
		StandInPlayer player = new StandInPlayer(effect(SPEED, 1000, 2));
		// With SPEED already at amplifier 2, the drink is cancelled and the existing effect is
		// left untouched.
		assertTrue(drink(player, potion(PotionType.SPEED, false, false)));
		assertEquals("SPEED 2 1000", effects(player));
		// Upgraded water breathing and extended luck have no configured time, so both are refused.
		assertTrue(drink(new StandInPlayer(), potion(PotionType.WATER_BREATHING, false, true)));
		assertTrue(drink(new StandInPlayer(), potion(PotionType.LUCK, true, false)));

		assertTrue(splash(potion(PotionType.SPEED, false, false), zombie(effect(SPEED, 1000, 2)), 1.0));
		assertTrue(splash(potion(PotionType.WATER_BREATHING, false, true), zombie(), 1.0));

		StandInPlayer both = new StandInPlayer(effect(SPEED, 1000, 0));
		// A potion marked both extended and upgraded is let through yet changes nothing: 1000
		// stays 1000.
		assertFalse(drink(both, potion(PotionType.SPEED, true, true)));
		assertEquals("SPEED 0 1000", effects(both));
		StandInLiving splashed = zombie(effect(SPEED, 1000, 0));
		assertFalse(splash(potion(PotionType.SPEED, true, true), splashed, 1.0));
		assertEquals("SPEED 0 1000", effects(splashed));
	}

	@Test
	void instantPotionsLastOneTickAtTheConfiguredAmplifier() {
		StandInPlayer player = new StandInPlayer();
		// The upgraded heal is given as amplifier 1 for a single tick.
		drink(player, potion(PotionType.INSTANT_HEAL, false, true));
		assertEquals("HEAL 1 1", effects(player));

		StandInLiving splashed = zombie();
		PotionSplashEvent harming = splashEvent(potion(PotionType.INSTANT_DAMAGE, false, false), splashed, 0.5);
		assertEquals("HARM 0 1", effects(splashed));
		// The server applies the potion's own effect after the event at whatever intensity is
		// left, so it has to be set to 0 once the listener has applied HARM itself.
		assertEquals(0.0, harming.getIntensity(splashed), "the splash must not harm a second time");

		StandInLiving inCloud = zombie();
		pulse(potion(PotionType.INSTANT_DAMAGE, false, true), inCloud);
		assertEquals("HARM 1 1", effects(inCloud));

		StandInLiving shot = zombie();
		shoot(potion(PotionType.INSTANT_HEAL, false, false), shot);
		assertEquals("HEAL 0 1", effects(shot));
	}

	@Test
	void customEffectsUseThePotionsOwnDurationAndAmplifier() {
		StandInPlayer player = new StandInPlayer();
		// The custom ABSORPTION keeps its own amplifier 1 and its 600 ticks instead of a
		// configured time.
		assertFalse(drink(player, potion(PotionType.UNCRAFTABLE, false, false, effect(ABSORPTION, 600, 1))));
		assertEquals("ABSORPTION 1 600", effects(player));
		StandInPlayer hungry = new StandInPlayer(effect(HUNGER, 100, 0));
		drink(hungry, potion(PotionType.UNCRAFTABLE, false, false, effect(HUNGER, 200, 0)));
		// The same type at the same level adds the custom duration: 100 + 200 = 300.
		assertEquals("HUNGER 0 300", effects(hungry));
		// A custom effect at amplifier 2 is refused, just as an active one at that level is.
		assertTrue(drink(new StandInPlayer(), potion(PotionType.UNCRAFTABLE, false, false, effect(WITHER, 200, 2))));

		StandInLiving splashed = zombie();
		splash(potion(PotionType.UNCRAFTABLE, false, false, effect(ABSORPTION, 600, 0)), splashed, 0.5);
		// The custom duration is scaled by intensity too: 600 × 0.5 = 300.
		assertEquals("ABSORPTION 0 300", effects(splashed));

		StandInLiving inCloud = zombie(effect(HUNGER, 100, 0));
		pulse(potion(PotionType.UNCRAFTABLE, false, false, effect(HUNGER, 200, 1)), inCloud);
		// Amplifier 1 against the active 0 replaces the effect, so 200 is what remains rather than
		// 300.
		assertEquals("HUNGER 1 200", effects(inCloud));

		StandInLiving shot = zombie(effect(GLOWING, 100, 0));
		shoot(potion(PotionType.UNCRAFTABLE, false, false, effect(GLOWING, 200, 0)), shot);
		// The arrow adds the custom 200 to the active 100, giving 300.
		assertEquals("GLOWING 0 300", effects(shot));
	}

	@Test
	void otherItemsAndHitsAreLeftAlone() {
		StandInPlayer player = new StandInPlayer(effect(SPEED, 1000, 0));
		PlayerItemConsumeEvent eating = new PlayerItemConsumeEvent(player, new ItemStack(Material.APPLE));
		server.callEvent(eating);
		// An apple is not a potion, so its consume event is neither cancelled nor allowed to touch
		// the active effects.
		assertFalse(eating.isCancelled());
		assertEquals("SPEED 0 1000", effects(player));

		// A boat is not a living entity; the hit must be passed over without an exception.
		assertDoesNotThrow(() -> shoot(potion(PotionType.SPEED, false, false), new StandInEntity(EntityType.BOAT)));
	}

	@Test
	void splashDurationsScaleByIntensityAndTruncate() {
		StandInLiving near = zombie(effect(SPEED, 1000, 0));
		StandInLiving untouched = zombie(effect(SPEED, 1000, 0));
		StandInLiving fresh = zombie();
		// 3600 × 0.333 = 1198.8, truncated to 1198: near gets 1000 + 1198 = 2198, fresh gets 1198,
		// and intensity 0.0 adds nothing to the 1000.
		splash(potion(PotionType.SPEED, false, false), near, 0.333, untouched, 0.0, fresh, 0.333);
		assertEquals("SPEED 0 2198", effects(near));
		assertEquals("SPEED 0 1000", effects(untouched));
		assertEquals("SPEED 0 1198", effects(fresh));
	}

	@Test
	void aConfigInTheDataFolderIsKeptAndUsed() throws Exception {
		File config = new File(pluginsFolder, "PotionExtender/config.yml");
		String own = "PE:\n  lingering-potion:\n    radius: 10\n";
		// The file is written before enable() runs a second time, so saveDefaultConfig finds it
		// there and leaves it as it is.
		Files.write(config.toPath(), own.getBytes(StandardCharsets.UTF_8));
		enable();
		assertEquals(own, new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));

		StandInCloud cloud = new StandInCloud(potion(PotionType.SPEED, false, false));
		server.callEvent(new LingeringPotionSplashEvent(cloud));
		// The expected 6.0 differs from the 3.0 the packaged config gives, which shows the file in
		// the data folder is the one read.
		assertEquals(6.0f, cloud.getRadius());
	}
}
