/*
 * Intercepts a player drinking a potion item and changes which effects the player ends up with,
 * taking most durations from the plugin's YAML configuration. The handler first copies the
 * potion's custom effects into per-type duration and amplifier locals. It then walks the player's
 * active effects, and where one matches the potion's base type or one of its custom effects, it
 * removes that effect and adds it back, usually with the remaining time plus the potion's time
 * when the levels agree. After that loop, a chain of checks on the base type, and then on custom
 * effect types, adds one effect built from configuration or from the recorded values and returns.
 * Combinations the code does not handle cancel the event, which keeps the potion from being
 * consumed.
 */
package de.oblevo.potionextender.main;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * A Bukkit Listener with no fields, so each event is handled only from the event itself and the
 * configuration returned by cfg().
 */
public class EVENT_PlayerItemConsumeListener implements Listener {
	
	/**
	 * Looked up through Main.getPlugin() on every call, so nothing is cached here. Keys under
	 * PE.potion.duration are used as durations in ticks, except the INSTANT_* keys, which are
	 * passed as amplifiers. YamlConfiguration.getInt returns 0 for a missing key.
	 */
	public YamlConfiguration cfg() {
		return Main.getPlugin().cfg();
	}

	@EventHandler
	public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
		
		// Only the material is checked, so any item whose material is POTION enters, whatever its
		// meta.
		Material type = event.getItem().getType();
		// Potion stays null unless the material name equals "Potion" (case ignored). For any other
		// material, such as a food item, the comparison below is false, and the handler returns
		// without touching the event.
		Material Potion = null;
		
		if(type.toString().equalsIgnoreCase("Potion")) {
			Potion = Material.POTION;
		}
		
		if(type == Potion) {
			
		if(Potion == Material.POTION) {
			
			// The cast relies on POTION items carrying PotionMeta. The base data supplies the
			// potion type and the extended and upgraded flags, and together these pick the config
			// key used further down.
			PotionMeta meta = (PotionMeta) event.getItem().getItemMeta();
			PotionData data = meta.getBasePotionData();
			
			//Dauer und Staerke der Custom-Effekte des Trankes
			int Dur_ABSORPTION = 0;
			int Dur_BLINDNESS = 0;
			int Dur_CONFUSION = 0;
			int Dur_DAMAGE_RESISTANCE = 0;
			int Dur_FAST_DIGGING = 0;
			int Dur_GLOWING = 0;
			int Dur_HEALTH_BOOST = 0;
			int Dur_HUNGER = 0;
			int Dur_LEVITATION = 0;
			int Dur_SATURATION = 0;
			int Dur_SLOW_DIGGING = 0;
			int Dur_UNLUCK = 0;
			int Dur_WITHER = 0;
			
			// Amplifiers start at 0, which is the same value as level I, so a type missing from
			// the potion looks like a level-I entry with zero duration. The hasCustomEffect checks
			// further down keep these defaults from being applied to types the potion does not
			// carry.
			int Amp_ABSORPTION = 0;
			int Amp_BLINDNESS = 0;
			int Amp_CONFUSION = 0;
			int Amp_DAMAGE_RESISTANCE = 0;
			int Amp_FAST_DIGGING = 0;
			int Amp_GLOWING = 0;
			int Amp_HEALTH_BOOST = 0;
			int Amp_HUNGER = 0;
			int Amp_LEVITATION = 0;
			int Amp_SATURATION = 0;
			int Amp_SLOW_DIGGING = 0;
			int Amp_UNLUCK = 0;
			int Amp_WITHER = 0;
			
			//Custom-Effekte des Trankes auslesen
			for(PotionEffect customEffect : meta.getCustomEffects()) {
				// Each match stores that entry's duration and amplifier and moves to the next
				// entry. If the potion lists the same type twice, the later entry overwrites the
				// earlier one. Custom types outside these thirteen, such as SPEED stored as a
				// custom effect, are read past and never used.
				if(customEffect.getType().equals(PotionEffectType.ABSORPTION)) {
					Dur_ABSORPTION = customEffect.getDuration();
					Amp_ABSORPTION = customEffect.getAmplifier();
					
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.BLINDNESS)) {
					Dur_BLINDNESS = customEffect.getDuration();
					Amp_BLINDNESS = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.CONFUSION)) {
					Dur_CONFUSION = customEffect.getDuration();
					Amp_CONFUSION = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.DAMAGE_RESISTANCE)) {
					Dur_DAMAGE_RESISTANCE = customEffect.getDuration();
					Amp_DAMAGE_RESISTANCE = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.FAST_DIGGING)) {
					Dur_FAST_DIGGING = customEffect.getDuration();
					Amp_FAST_DIGGING = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.GLOWING)) {
					Dur_GLOWING = customEffect.getDuration();
					Amp_GLOWING = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.HEALTH_BOOST)) {
					Dur_HEALTH_BOOST = customEffect.getDuration();
					Amp_HEALTH_BOOST = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.HUNGER)) {
					Dur_HUNGER = customEffect.getDuration();
					Amp_HUNGER = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.LEVITATION)) {
					Dur_LEVITATION = customEffect.getDuration();
					Amp_LEVITATION = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.SATURATION)) {
					Dur_SATURATION = customEffect.getDuration();
					Amp_SATURATION = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.SLOW_DIGGING)) {
					Dur_SLOW_DIGGING = customEffect.getDuration();
					Amp_SLOW_DIGGING = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.UNLUCK)) {
					Dur_UNLUCK = customEffect.getDuration();
					Amp_UNLUCK = customEffect.getAmplifier();
					continue;
				}
				if(customEffect.getType().equals(PotionEffectType.WITHER)) {
					Dur_WITHER = customEffect.getDuration();
					Amp_WITHER = customEffect.getAmplifier();
					continue;
				}
			}
			
			// The two flags give four cases: plain, extended only, upgraded only, or both. Every
			// branch below tests one of the first three, so a potion with both flags set matches
			// nothing in either part, gets no added effect and is not cancelled.
			Boolean extended = data.isExtended(); //Checkt ob der Trank mit Rotstein verlaengert wurde
			Boolean upgraded = data.isUpgraded(); //Checkt ob der Trank mit Glowstone verstaerkt wurde
			
			// Stacking happens here, against the effects the player already has before drinking.
			// Types are compared through their string names. No block in the loop returns, so one
			// pass can rebuild several different effect types, and the base-type and custom
			// sections after the loop still run afterwards.
			for(PotionEffect effect : event.getPlayer().getActivePotionEffects()) {
				if(event.getPlayer().getActivePotionEffects() == null) break;
				
					
					
				// Only acts when the drunk potion is itself fire resistance. For example, with 600
				// ticks remaining and FIRE_RESISTANCE_1_3 set to 3600, a plain potion replaces the
				// effect with a level-0 one lasting 4200 ticks. An extended potion adds the _1_8
				// value instead.
				if(effect.getType().toString().equals(PotionEffectType.FIRE_RESISTANCE.toString())) {
					if(data.getType() == PotionType.FIRE_RESISTANCE) {
						int dur = effect.getDuration();
						
						if(!extended && !upgraded) {
							// The old effect is removed before the new one is added, so the player
							// holds only the rebuilt effect with the summed time.
							event.getPlayer().removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, (dur+cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_3")), 0));
						} else if(extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, (dur+cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_8")), 0));
						} else if(!extended && upgraded) {
							// No key exists for upgraded fire resistance, so that drink is
							// refused. Cancelling the consume event leaves the item with the
							// player.
							event.setCancelled(true);
						}
						
					}
						
				}
				// Same scheme as fire resistance, using the NIGHT_VISION keys. dur is read before
				// the base-type check but is only used inside it.
				if(effect.getType().toString().equals(PotionEffectType.NIGHT_VISION.toString())) {
					int dur = effect.getDuration();
					
					if(data.getType() == PotionType.NIGHT_VISION) {
						if(!extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.NIGHT_VISION);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, (dur+cfg().getInt("PE.potion.duration.NIGHT_VISION_1_3")), 0));
						} else if(extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.NIGHT_VISION);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, (dur+cfg().getInt("PE.potion.duration.NIGHT_VISION_1_8")), 0));
						} else if(!extended && upgraded) {
							event.setCancelled(true);
						}
					}
				}
				// Same scheme for invisibility: the plain potion adds _1_3, the extended one adds
				// _1_8, and the upgraded one cancels.
				if(effect.getType().toString().equals(PotionEffectType.INVISIBILITY.toString())) {
					
					int dur = effect.getDuration();
					
					if(data.getType() == PotionType.INVISIBILITY) {
						if(!extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, (dur+cfg().getInt("PE.potion.duration.INVISIBILITY_1_3")), 0));
						} else if(extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, (dur+cfg().getInt("PE.potion.duration.INVISIBILITY_1_8")), 0));
						} else if(!extended && upgraded) {
							event.setCancelled(true);
						}
					}
				}
				if(effect.getType().toString().equals(PotionEffectType.WATER_BREATHING.toString())) {
					
					int dur = effect.getDuration();
					
					if(data.getType() == PotionType.WATER_BREATHING) {
						if(!extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.WATER_BREATHING);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, (dur+cfg().getInt("PE.potion.duration.WATER_BREATHING_1_3")), 0));
						} else if(extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.WATER_BREATHING);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, (dur+cfg().getInt("PE.potion.duration.WATER_BREATHING_1_8")), 0));
						} else if(!extended && upgraded) {
							event.setCancelled(true);
						}
					}
					
				}
				// Weakness uses the _1_1-30 key for a plain potion and _1_4 for an extended one,
				// each added to the remaining time.
				if(effect.getType().toString().equals(PotionEffectType.WEAKNESS.toString())) {
					
					int dur = effect.getDuration();
					
					if(data.getType() == PotionType.WEAKNESS) {
						if(!extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.WEAKNESS);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, (dur+cfg().getInt("PE.potion.duration.WEAKNESS_1_1-30")), 0));
						} else if(extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.WEAKNESS);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, (dur+cfg().getInt("PE.potion.duration.WEAKNESS_1_4")), 0));
						} else if(!extended && upgraded) {
							event.setCancelled(true);
						}
					}
				}
				// The active effect type is named SLOW while the potion type is SLOWNESS, so both
				// checks must use their own enum names.
				if(effect.getType().toString().equals(PotionEffectType.SLOW.toString())) {
					
					int dur = effect.getDuration();
					
					if(data.getType() == PotionType.SLOWNESS) {
						if(!extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.SLOW);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, (dur+cfg().getInt("PE.potion.duration.SLOWNESS_1_1-30")), 0));
						} else if(extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.SLOW);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, (dur+cfg().getInt("PE.potion.duration.SLOWNESS_1_4")), 0));
						} else if(!extended && upgraded) {
							event.setCancelled(true);
						}
					}
					
				}
				// Luck stacks only from a plain potion. Both the extended and the upgraded flags
				// cancel the drink.
				if(effect.getType().toString().equals(PotionEffectType.LUCK.toString())) {
					
					int dur = effect.getDuration();

					if(data.getType() == PotionType.LUCK) {
						if(!extended && !upgraded) {
							event.getPlayer().removePotionEffect(PotionEffectType.LUCK);
							event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LUCK, (dur+cfg().getInt("PE.potion.duration.LUCK_1_5")), 0));
						} else if(extended && !upgraded) {
							event.setCancelled(true);
						} else if(!extended && upgraded) {
							event.setCancelled(true);
						}
					}
					
				}
				if(effect.getType().toString().equals(PotionEffectType.JUMP.toString())) {
					if(data.getType() == PotionType.JUMP) {
						
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(!extended && !upgraded)  {
								event.getPlayer().removePotionEffect(PotionEffectType.JUMP);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, (dur+cfg().getInt("PE.potion.duration.JUMP_1_3")), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.JUMP);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, (dur+cfg().getInt("PE.potion.duration.JUMP_1_8")), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.JUMP);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, cfg().getInt("PE.potion.duration.JUMP_2_1-30"), 1));
							}
						} else if(amp == 1) {
							// With level II active, only an upgraded potion keeps the remaining
							// time. For example, 300 ticks left plus a JUMP_2_1-30 value of 1800
							// gives 2100 ticks at level II.
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.JUMP);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, cfg().getInt("PE.potion.duration.JUMP_1_3"), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.JUMP);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, cfg().getInt("PE.potion.duration.JUMP_1_8"), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.JUMP);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, (dur+cfg().getInt("PE.potion.duration.JUMP_2_1-30")), 1));
							}
						} else {
							// An active level above II is never merged, and the drink is
							// cancelled.
							event.setCancelled(true);
						}
					}
				}
				// Same level-aware scheme as jump, using the SPEED keys. The upgraded potion
				// produces amplifier 1.
				if(effect.getType().toString().equals(PotionEffectType.SPEED.toString())) {
					if(data.getType() == PotionType.SPEED) {
						
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(!extended && !upgraded)  {
								event.getPlayer().removePotionEffect(PotionEffectType.SPEED);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, (dur+cfg().getInt("PE.potion.duration.SPEED_1_3")), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.SPEED);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, (dur+cfg().getInt("PE.potion.duration.SPEED_1_8")), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.SPEED);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, cfg().getInt("PE.potion.duration.SPEED_2_1-30"), 1));
							}
						} else if(amp == 1) {
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.SPEED);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, cfg().getInt("PE.potion.duration.SPEED_1_3"), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.SPEED);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, cfg().getInt("PE.potion.duration.SPEED_1_8"), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.SPEED);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, (dur+cfg().getInt("PE.potion.duration.SPEED_2_1-30")), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// The active type INCREASE_DAMAGE is paired with the potion type STRENGTH. The
				// level rules are the same as for jump and speed.
				if(effect.getType().toString().equals(PotionEffectType.INCREASE_DAMAGE.toString())) {
					if(data.getType() == PotionType.STRENGTH) {
						
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (dur+cfg().getInt("PE.potion.duration.STRENGTH_1_3")), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (dur+cfg().getInt("PE.potion.duration.STRENGTH_1_8")), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (cfg().getInt("PE.potion.duration.STRENGTH_2_1-30")), 1));
							}
						} else if(amp == 1) {
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, cfg().getInt("PE.potion.duration.STRENGTH_1_3"), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, cfg().getInt("PE.potion.duration.STRENGTH_1_8"), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (dur+cfg().getInt("PE.potion.duration.STRENGTH_2_1-30")), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Poison uses the _1_0-45 key for plain, _1_1-30 for extended, and _2_0-21 for
				// upgraded, following the same same-level-sums rule.
				if(effect.getType().toString().equals(PotionEffectType.POISON.toString())) {
					if(data.getType() == PotionType.POISON) {
						
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.POISON);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, (dur+cfg().getInt("PE.potion.duration.POISON_1_0-45")), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.POISON);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, (dur+cfg().getInt("PE.potion.duration.POISON_1_1-30")), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.POISON);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, cfg().getInt("PE.potion.duration.POISON_2_0-21"), 1));
							}
						} else if(amp == 1) {
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.POISON);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, cfg().getInt("PE.potion.duration.POISON_1_0-45"), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.POISON);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, cfg().getInt("PE.potion.duration.POISON_1_1-30"), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.POISON);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, (dur+cfg().getInt("PE.potion.duration.POISON_2_0-21")), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Regeneration pairs the active REGENERATION type with PotionType.REGEN. Otherwise
				// it matches the poison block with the REGENERATION keys.
				if(effect.getType().toString().equals(PotionEffectType.REGENERATION.toString())) {
					if(data.getType() == PotionType.REGEN) {
						
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, (dur+cfg().getInt("PE.potion.duration.REGENERATION_1_0-45")), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, (dur+cfg().getInt("PE.potion.duration.REGENERATION_1_1-30")), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, cfg().getInt("PE.potion.duration.REGENERATION_2_0-21"), 1));
							}
						} else if(amp == 1) {
							if(!extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, cfg().getInt("PE.potion.duration.REGENERATION_1_0-45"), 0));
							} else if(extended && !upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, cfg().getInt("PE.potion.duration.REGENERATION_1_1-30"), 0));
							} else if(!extended && upgraded) {
								event.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, (dur+cfg().getInt("PE.potion.duration.REGENERATION_2_0-21")), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				//Custom-Effekte
				if(effect.getType().toString().equals(PotionEffectType.ABSORPTION.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.ABSORPTION)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_ABSORPTION == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, (dur+Dur_ABSORPTION), 0));
							} else if(Amp_ABSORPTION == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, Dur_ABSORPTION, 1));
							}
						} else if(amp == 1) {
							if(Amp_ABSORPTION == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, Dur_ABSORPTION, 0));
							} else if(Amp_ABSORPTION == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, (dur+Dur_ABSORPTION), 1));
							}
						} else {
							// An active level above II cancels the drink instead of merging.
							event.setCancelled(true);
						}
					}
				}
				if(effect.getType().toString().equals(PotionEffectType.BLINDNESS.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.BLINDNESS)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_BLINDNESS == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, (dur+Dur_BLINDNESS), 0));
							} else if(Amp_BLINDNESS == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Dur_BLINDNESS, 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Same two-level merge as absorption, using the recorded FAST_DIGGING values.
				if(effect.getType().toString().equals(PotionEffectType.FAST_DIGGING.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.FAST_DIGGING)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_FAST_DIGGING == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.FAST_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, (dur+Dur_FAST_DIGGING), 0));
							} else if(Amp_FAST_DIGGING == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.FAST_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 1));
							}
						} else if(amp == 1) {
							if(Amp_FAST_DIGGING == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.FAST_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 0));
							} else if(Amp_FAST_DIGGING == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.FAST_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, (dur+Dur_FAST_DIGGING), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Same two-level merge for health boost. Moving to a different level uses
				// Dur_HEALTH_BOOST alone.
				if(effect.getType().toString().equals(PotionEffectType.HEALTH_BOOST.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.HEALTH_BOOST)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_HEALTH_BOOST == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.HEALTH_BOOST);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, (dur+Dur_HEALTH_BOOST), 0));
							} else if(Amp_HEALTH_BOOST == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.HEALTH_BOOST);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 1));
							}
						} else if(amp == 1) {
							if(Amp_HEALTH_BOOST == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.HEALTH_BOOST);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 0));
							} else if(Amp_HEALTH_BOOST == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.HEALTH_BOOST);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, (dur+Dur_HEALTH_BOOST), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Like blindness, confusion merges only from an active level I. Any other active
				// level cancels.
				if(effect.getType().toString().equals(PotionEffectType.CONFUSION.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.CONFUSION)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_CONFUSION == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.CONFUSION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, (dur+Dur_CONFUSION), 0));
							} else if(Amp_CONFUSION == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.CONFUSION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Dur_CONFUSION, 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Same two-level merge for damage resistance, using the recorded values.
				if(effect.getType().toString().equals(PotionEffectType.DAMAGE_RESISTANCE.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_DAMAGE_RESISTANCE == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, (dur+Dur_DAMAGE_RESISTANCE), 0));
							} else if(Amp_DAMAGE_RESISTANCE == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 1));
							}
						} else if(amp == 1) {
							if(Amp_DAMAGE_RESISTANCE == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 0));
							} else if(Amp_DAMAGE_RESISTANCE == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, (dur+Dur_DAMAGE_RESISTANCE), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				if(effect.getType().toString().equals(PotionEffectType.GLOWING.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.GLOWING)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_GLOWING == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.GLOWING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, (dur+Dur_GLOWING), 0));
							} else if(Amp_GLOWING == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.GLOWING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, Dur_GLOWING, 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Same two-level merge for hunger.
				if(effect.getType().toString().equals(PotionEffectType.HUNGER.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.HUNGER)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_HUNGER == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.HUNGER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, (dur+Dur_HUNGER), 0));
							} else if(Amp_HUNGER == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.HUNGER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Dur_HUNGER, 1));
							}
						} else if(amp == 1) {
							if(Amp_HUNGER == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.HUNGER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Dur_HUNGER, 0));
							} else if(Amp_HUNGER == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.HUNGER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, (dur+Dur_HUNGER), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Levitation merges only from an active level I. Higher active levels cancel the
				// drink.
				if(effect.getType().toString().equals(PotionEffectType.LEVITATION.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.LEVITATION)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_LEVITATION == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.LEVITATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, (dur+Dur_LEVITATION), 0));
							} else if(Amp_LEVITATION == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.LEVITATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, Dur_LEVITATION, 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Same two-level merge for saturation, summing only when the active level equals
				// Amp_SATURATION.
				if(effect.getType().toString().equals(PotionEffectType.SATURATION.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.SATURATION)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_SATURATION == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.SATURATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, (dur+Dur_SATURATION), 0));
							} else if(Amp_SATURATION == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.SATURATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, Dur_SATURATION, 1));
							}
						} else if(amp == 1) {
							if(Amp_SATURATION == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.SATURATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, Dur_SATURATION, 0));
							} else if(Amp_SATURATION == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.SATURATION);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, (dur+Dur_SATURATION), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Same two-level merge for slow digging.
				if(effect.getType().toString().equals(PotionEffectType.SLOW_DIGGING.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.SLOW_DIGGING)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_SLOW_DIGGING == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.SLOW_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, (dur+Dur_SLOW_DIGGING), 0));
							} else if(Amp_SLOW_DIGGING == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.SLOW_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 1));
							}
						} else if(amp == 1) {
							if(Amp_SLOW_DIGGING == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.SLOW_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 0));
							} else if(Amp_SLOW_DIGGING == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.SLOW_DIGGING);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, (dur+Dur_SLOW_DIGGING), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Unluck merges only from an active level I, in the same way as glowing and
				// levitation.
				if(effect.getType().toString().equals(PotionEffectType.UNLUCK.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.UNLUCK)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_UNLUCK == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.UNLUCK);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, (dur+Dur_UNLUCK), 0));
							} else if(Amp_UNLUCK == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.UNLUCK);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, Dur_UNLUCK, 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
				// Same two-level merge for wither. This is the last check in the loop body.
				if(effect.getType().toString().equals(PotionEffectType.WITHER.toString())) {
					if(meta.hasCustomEffect(PotionEffectType.WITHER)) {
						int amp = effect.getAmplifier();
						int dur = effect.getDuration();
						
						if(amp == 0) {
							if(Amp_WITHER == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.WITHER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WITHER, (dur+Dur_WITHER), 0));
							} else if(Amp_WITHER == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.WITHER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WITHER, Dur_WITHER, 1));
							}
						} else if(amp == 1) {
							if(Amp_WITHER == 0) {
								event.getPlayer().removePotionEffect(PotionEffectType.WITHER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WITHER, Dur_WITHER, 0));
							} else if(Amp_WITHER == 1) {
								event.getPlayer().removePotionEffect(PotionEffectType.WITHER);
								event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WITHER, (dur+Dur_WITHER), 1));
							}
						} else {
							event.setCancelled(true);
						}
					}
				}
			}
			
			//Standard Potions
			//JUMP POTION
			if(data.getType() == PotionType.JUMP) {
				// From here on, each base-type block ends with return whether or not a branch
				// matched, so at most one block acts. The custom-effect blocks further down run
				// only for base types not listed here. These blocks add the configured effect even
				// when the loop above has already rebuilt an effect of the same type.
				if(!extended && !upgraded) {
					// For a plain jump potion, this adds the configured JUMP_1_3 duration at level
					// I.
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, cfg().getInt("PE.potion.duration.JUMP_1_3") , 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, cfg().getInt("PE.potion.duration.JUMP_1_8"), 0));
					return;
				}
				if(!extended && upgraded) {
					// The upgraded potion gives amplifier 1 with the JUMP_2_1-30 duration.
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, cfg().getInt("PE.potion.duration.JUMP_2_1-30"), 1));
					return;
				}
				// This is reached only when both flags are set. The method then returns without
				// adding anything or cancelling.
				return;
			}
			//Fire RESISTANCE
			if(data.getType() == PotionType.FIRE_RESISTANCE) {
				// Fire resistance supports only plain and extended potions, using the same keys as
				// the stacking branch in the loop.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_3"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_8"), 0));
					return;
				}
				if(!extended && upgraded) {
					// The upgraded case cancels here as well, matching the loop's handling.
					event.setCancelled(true);
					return;
				}
				return;
			}
			//NIGHT VISION
			if(data.getType() == PotionType.NIGHT_VISION) {
				// Night vision follows the fire-resistance pattern with its own keys.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, cfg().getInt("PE.potion.duration.NIGHT_VISION_1_3"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, cfg().getInt("PE.potion.duration.NIGHT_VISION_1_8"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.setCancelled(true);
				}
				return;
			}
			//INVISIBILITY
			if(data.getType() == PotionType.INVISIBILITY) {
				// Invisibility follows the fire-resistance pattern with its own keys.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, cfg().getInt("PE.potion.duration.INVISIBILITY_1_3"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, cfg().getInt("PE.potion.duration.INVISIBILITY_1_8"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.setCancelled(true);
				}
				return;
			}
			//LUCK
			if(data.getType() == PotionType.LUCK) {
				// Luck is granted only for a plain potion, using LUCK_1_5. Any flag set cancels
				// the drink.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LUCK, cfg().getInt("PE.potion.duration.LUCK_1_5"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.setCancelled(true);
					return;
				}
				if(!extended && upgraded) {
					event.setCancelled(true);
				}
				return;
			}
			//POTIONS
			//INSTANT DAMAGE
			if(data.getType() == PotionType.INSTANT_DAMAGE) {
				// For instant potions, the duration is a single tick, and the INSTANT_DAMAGE_*
				// value is passed as the amplifier, not as a time, even though it sits under the
				// duration path. An extended instant potion cancels the drink.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HARM, 1, cfg().getInt("PE.potion.duration.INSTANT_DAMAGE_1")));
					return;
				}
				if(extended && !upgraded) {
					event.setCancelled(true);
					return;
				}
				if(!extended && upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HARM, 1, cfg().getInt("PE.potion.duration.INSTANT_DAMAGE_2")));
				}
				return;
			}
			//INSTANT HEAL
			if(data.getType() == PotionType.INSTANT_HEAL) {
				// Instant heal works the same way: one tick, with INSTANT_HEAL_1 or INSTANT_HEAL_2
				// used as the amplifier.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, cfg().getInt("PE.potion.duration.INSTANT_HEAL_1")));
					return;
				}
				if(extended && !upgraded) {
					event.setCancelled(true);
					return;
				}
				if(!extended && upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, cfg().getInt("PE.potion.duration.INSTANT_HEAL_2")));
				}
				return;
			}
			//POISON
			if(data.getType() == PotionType.POISON) {
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, cfg().getInt("PE.potion.duration.POISON_1_0-45"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, (cfg().getInt("PE.potion.duration.POISON_1_1-30")), 0));
					return;
				}
				if(!extended && upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, cfg().getInt("PE.potion.duration.POISON_2_0-21"), 1));
				}
				return;
			}
			//REGENERATION
			if(data.getType() == PotionType.REGEN) {
				// Regeneration follows the poison pattern with the REGENERATION keys.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, cfg().getInt("PE.potion.duration.REGENERATION_1_0-45"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, cfg().getInt("PE.potion.duration.REGENERATION_1_1-30"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, cfg().getInt("PE.potion.duration.REGENERATION_2_0-21"), 1));
				}
				return;
			}
			//SLOWNESS
			if(data.getType() == PotionType.SLOWNESS) {
				// Slowness supports plain and extended only. An upgraded potion cancels.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, cfg().getInt("PE.potion.duration.SLOWNESS_1_1-30"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, cfg().getInt("PE.potion.duration.SLOWNESS_1_4"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.setCancelled(true);
				}
				return;
			}
			//SPEED
			if(data.getType() == PotionType.SPEED) {
				// Speed gives level II from the SPEED_2_1-30 key when upgraded.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, cfg().getInt("PE.potion.duration.SPEED_1_3"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, cfg().getInt("PE.potion.duration.SPEED_1_8"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, cfg().getInt("PE.potion.duration.SPEED_2_1-30"), 1));
				}
				return;
			}
			//STRENGTH
			if(data.getType() == PotionType.STRENGTH) {
				// Strength adds INCREASE_DAMAGE, with level II from STRENGTH_2_1-30 when upgraded.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, cfg().getInt("PE.potion.duration.STRENGTH_1_3"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, cfg().getInt("PE.potion.duration.STRENGTH_1_8"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, cfg().getInt("PE.potion.duration.STRENGTH_2_1-30"), 1));
				}
				return;
			}
			//WATER BREATHING
			if(data.getType() == PotionType.WATER_BREATHING) {
				// Water breathing supports plain and extended only. An upgraded potion cancels.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, cfg().getInt("PE.potion.duration.WATER_BREATHING_1_3"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, cfg().getInt("PE.potion.duration.WATER_BREATHING_1_8"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.setCancelled(true);
				}
				return;
			}
			//WEAKNESS
			if(data.getType() == PotionType.WEAKNESS) {
				// Weakness supports plain and extended only, with the same keys as in the loop.
				if(!extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, cfg().getInt("PE.potion.duration.WEAKNESS_1_1-30"), 0));
					return;
				}
				if(extended && !upgraded) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, cfg().getInt("PE.potion.duration.WEAKNESS_1_4"), 0));
					return;
				}
				if(!extended && upgraded) {
					event.setCancelled(true);
				}
				return;
			}
			//custom effects
			if(meta.hasCustomEffect(PotionEffectType.ABSORPTION)) {
				// This is reached only when the base type matched none of the blocks above. The
				// first custom type found in this fixed order adds its effect and returns, so a
				// potion carrying several custom effects gets only one of them from this part. For
				// example, a potion holding Blindness and Wither gets only Blindness here. The
				// recorded duration is used with no carry-over, and a recorded level above II
				// cancels the drink.
				if(Amp_ABSORPTION == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, Dur_ABSORPTION, 0));
					return;
				} else if(Amp_ABSORPTION == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, Dur_ABSORPTION, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.BLINDNESS)) {
				if(Amp_BLINDNESS == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Dur_BLINDNESS, 0));
					return;
				} else if(Amp_BLINDNESS == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Dur_BLINDNESS, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.FAST_DIGGING)) {
				if(Amp_FAST_DIGGING == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 0));
					return;
				} else if(Amp_FAST_DIGGING == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.HEALTH_BOOST)) {
				if(Amp_HEALTH_BOOST == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 0));
					return;
				} else if(Amp_HEALTH_BOOST == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.CONFUSION)) {
				if(Amp_CONFUSION == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Dur_CONFUSION, 0));
					return;
				} else if(Amp_CONFUSION == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Dur_CONFUSION, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
				if(Amp_DAMAGE_RESISTANCE == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 0));
					return;
				} else if(Amp_DAMAGE_RESISTANCE == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			// Glowing is granted only at level I. A recorded amplifier of 1 or more cancels the
			// drink.
			if(meta.hasCustomEffect(PotionEffectType.GLOWING)) {
				
				if(Amp_GLOWING == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, Dur_GLOWING, 0));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.HUNGER)) {
				if(Amp_HUNGER == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Dur_HUNGER, 0));
					return;
				} else if(Amp_HUNGER == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Dur_HUNGER, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			// Levitation is granted only at level I. Any higher recorded level cancels.
			if(meta.hasCustomEffect(PotionEffectType.LEVITATION)) {
				if(Amp_LEVITATION == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, Dur_LEVITATION, 0));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.SATURATION)) {
				if(Amp_SATURATION == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, Dur_SATURATION, 0));
					return;
				} else if(Amp_SATURATION == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, Dur_SATURATION, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			if(meta.hasCustomEffect(PotionEffectType.SLOW_DIGGING)) {
				if(Amp_SLOW_DIGGING == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 0));
					return;
				} else if(Amp_SLOW_DIGGING == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			// Unluck is granted only at level I. Any higher recorded level cancels.
			if(meta.hasCustomEffect(PotionEffectType.UNLUCK)) {
				if(Amp_UNLUCK == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, Dur_UNLUCK, 0));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
			// Wither is the final check. A potion whose base type and custom types match none of
			// these blocks leaves the method with nothing added and the event not cancelled.
			if(meta.hasCustomEffect(PotionEffectType.WITHER)) {
				if(Amp_WITHER == 0) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WITHER, Dur_WITHER, 0));
					return;
				} else if(Amp_WITHER == 1) {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WITHER, Dur_WITHER, 1));
					return;
				} else {
					event.setCancelled(true);
					return;
				}
			}
		}
		}
	}
}
