package de.oblevo.potionextender.main;

import static org.bukkit.potion.PotionEffectType.ABSORPTION;
import static org.bukkit.potion.PotionEffectType.WITHER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

import standin.StandInLiving;
import standin.StandInPlayer;
import standin.StandInPotionMeta;

/** The rules the drink, splash, cloud and arrow listeners rest on. */
class RulesTest extends ServerFixture {

	private static final StandInPotionMeta ABSORPTION_AND_WITHER = potion(PotionType.UNCRAFTABLE, false, false,
			effect(ABSORPTION, 600, 0), effect(WITHER, 200, 1));

	@Test
	void eachCustomEffectOfASplashPotionKeepsItsOwnValues() {
		StandInLiving zombie = zombie();
		splash(ABSORPTION_AND_WITHER, zombie, 1.0);
		assertEquals("ABSORPTION 0 600", effects(zombie));
	}

	@Test
	void eachCustomEffectOfACloudKeepsItsOwnValues() {
		StandInLiving zombie = zombie();
		pulse(ABSORPTION_AND_WITHER, zombie);
		assertEquals("ABSORPTION 0 600", effects(zombie));
	}

	@Test
	void upgradedLeapingPotionGivesJumpTwoForItsConfiguredTime() {
		StandInPlayer player = new StandInPlayer();
		assertFalse(drink(player, potion(PotionType.JUMP, false, true)));
		assertEquals("JUMP 1 1800", effects(player));
	}
}
