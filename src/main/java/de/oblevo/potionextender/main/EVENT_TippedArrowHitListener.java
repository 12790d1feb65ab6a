/*
 * When a tipped arrow hits a living entity, this listener merges the arrow's potion effects into
 * the effects the target already has, then adds the arrow's own effect. It first copies the
 * duration and amplifier of the arrow's custom effects into local variables. It then drops out
 * unless a living entity was hit. Next it walks the target's active effects, removing each one
 * that matches the arrow and re-adding it with a combined or replaced duration and level.
 * Base-potion durations come from YAML keys under PE.tipped-arrow.duration, read through cfg();
 * custom-effect durations come from the arrow itself, and many return statements end the whole
 * handler early.
 */
package de.oblevo.potionextender.main;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.TippedArrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * Holds no fields, so each call to the handler works only on its event, the arrow and the
 * configuration fetched on demand. Nothing carries over from one hit to the next.
 */
public class EVENT_TippedArrowHitListener implements Listener 
{
	/**
	 * Looks the configuration up through the plugin on every call rather than caching it. Each
	 * duration key is therefore read from whatever configuration object the plugin holds at that
	 * moment. With Bukkit's getInt, a key absent from the file and from any defaults reads as 0.
	 */
	public YamlConfiguration cfg()
	{
		return Main.getPlugin().cfg();
	}
	
	/**
	 * Registered through the Listener interface, this runs for every projectile hit, not only
	 * arrows. The cost of the type check on the next line is therefore paid for snowballs,
	 * tridents and other projectiles too.
	 */
	@EventHandler
	public void onTippedArrowHit(ProjectileHitEvent event)
	{
		// Filtering on the entity type is what makes the unchecked cast to TippedArrow on the
		// following line valid. Any other projectile leaves the handler here with nothing read or
		// changed.
		if(event.getEntityType() != EntityType.TIPPED_ARROW) {return;}
		// From here on, everything about the shot is read through this arrow: its custom effect
		// list, its base potion data and hasCustomEffect checks.
		TippedArrow arrow = (TippedArrow) event.getEntity();
		// Each Dur_ local holds the duration, in ticks, of the arrow's custom effect of that type,
		// and stays 0 when the arrow carries no such effect. The later blocks read these values
		// only after arrow.hasCustomEffect has confirmed the type is present, so the 0 default is
		// never applied as a real duration by those blocks.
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
		// Reads custom effects only, not the base potion type, which is handled separately through
		// getBasePotionData. If the list held two entries of the same type, the later one would
		// overwrite the earlier, because each branch assigns rather than accumulates.
		for(PotionEffect potion : arrow.getCustomEffects())
		{
			// Only thirteen effect types are recorded, and each has its own pair of locals. A
			// custom effect of any other type, such as SPEED on the custom list, is skipped here
			// and is never merged or added by the later code through these locals.
			if(potion.getType().equals(PotionEffectType.ABSORPTION))
			{
				Dur_ABSORPTION = potion.getDuration();
				Amp_ABSORPTION = potion.getAmplifier();
			} else if(potion.getType().equals(PotionEffectType.BLINDNESS))
			{
				Dur_BLINDNESS= potion.getDuration();
				Amp_BLINDNESS = potion.getAmplifier();
			} else if(potion.getType().equals(PotionEffectType.CONFUSION))
			{
				Dur_CONFUSION = potion.getDuration();
				Amp_CONFUSION = potion.getAmplifier();
			} else if(potion.getType().equals(PotionEffectType.DAMAGE_RESISTANCE))
			{
				Dur_DAMAGE_RESISTANCE = potion.getDuration();
				Amp_DAMAGE_RESISTANCE = potion.getAmplifier();
			} else if(potion.getType().equals(PotionEffectType.FAST_DIGGING))
			{
				Dur_FAST_DIGGING = potion.getDuration();
				Amp_FAST_DIGGING = potion.getAmplifier();
			} else if(potion.getType().equals(PotionEffectType.GLOWING))
			{
				Dur_GLOWING = potion.getDuration();
				Amp_GLOWING = potion.getAmplifier();
			}  else if(potion.getType().equals(PotionEffectType.HEALTH_BOOST))
			{
				Dur_HEALTH_BOOST = potion.getDuration();
				Amp_HEALTH_BOOST = potion.getAmplifier();
			}  else if(potion.getType().equals(PotionEffectType.HUNGER))
			{
				Dur_HUNGER = potion.getDuration();
				Amp_HUNGER = potion.getAmplifier();
			}  else if(potion.getType().equals(PotionEffectType.LEVITATION))
			{
				Dur_LEVITATION = potion.getDuration();
				Amp_LEVITATION = potion.getAmplifier();
			}  else if(potion.getType().equals(PotionEffectType.SATURATION))
			{
				Dur_SATURATION = potion.getDuration();
				Amp_SATURATION = potion.getAmplifier();
			}  else if(potion.getType().equals(PotionEffectType.SLOW_DIGGING))
			{
				Dur_SLOW_DIGGING = potion.getDuration();
				Amp_SLOW_DIGGING = potion.getAmplifier();
			}  else if(potion.getType().equals(PotionEffectType.UNLUCK))
			{
				Dur_UNLUCK = potion.getDuration();
				Amp_UNLUCK = potion.getAmplifier();
			}  else if(potion.getType().equals(PotionEffectType.WITHER))
			{
				Dur_WITHER = potion.getDuration();
				Amp_WITHER = potion.getAmplifier();
			}
		}
		// Starts as null so that the assignment inside the if can fill it. The else branch ends
		// the handler before hitEntity is ever used while still null.
		Entity hitEntity = null;
		// A hit on a block leaves getHitEntity null. In that case the custom effects read above go
		// unused and the target is not touched.
		if(event.getHitEntity() != null) {hitEntity = event.getHitEntity();}
			 else {return;} //return when no entity was hit
		// The base potion carries the main type plus two flags. Together with the configuration
		// keys they decide every base-type duration below.
		PotionData data = arrow.getBasePotionData();
		// The flags are boxed Booleans, and each comparison like extended == false unboxes them.
		// Every block handles three combinations: plain, extended only, and upgraded only. A pair
		// where both flags are true matches none of these branches, so that block changes nothing.
		Boolean extended = data.isExtended();
		Boolean upgraded = data.isUpgraded();
		
		// Only living entities hold potion effects. An item frame or boat hit by the arrow ends
		// the handler here, after the base data has been read but before anything is applied.
		if (!(hitEntity instanceof LivingEntity)) {return;}
		// Bestehende Effekte gleicher Art werden verlängert bzw. durch den Effekt des Pfeils ersetzt
		for(PotionEffect effect : ((LivingEntity) hitEntity).getActivePotionEffects())
		{
			// The null check runs inside the loop, so it is only reached after iteration over the
			// collection has started; an empty collection simply skips the whole loop body.
			if(((LivingEntity) hitEntity).getActivePotionEffects() == null) {break;}
			// Types are matched by comparing their string forms. For each active effect this is
			// one of a run of independent if statements, followed by the else-if chain for custom
			// types. Because an effect has one type, at most one block acts on it.
			if(effect.getType().toString().equals(PotionEffectType.FIRE_RESISTANCE.toString()))
			{
				// The target's fire resistance is only touched when the arrow's base potion is
				// also fire resistance. An unrelated arrow leaves it alone and just moves on to
				// the other checks.
				if(data.getType() == PotionType.FIRE_RESISTANCE)
				{
					// This is the remaining duration in ticks of the effect already on the target.
					// It is added to the configured duration, so time already on the entity is
					// kept rather than reset.
					int dur = effect.getDuration();
					// The old effect is removed before the new one is added, so the new combined
					// duration replaces it outright. For example, 600 ticks remaining with a key
					// value of 900 gives a single 1500-tick effect at level I.
					if((extended == false)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.FIRE_RESISTANCE, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.FIRE_RESISTANCE_1_0-45")),0));
					} else if((extended == true)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.FIRE_RESISTANCE, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.FIRE_RESISTANCE_1_2")),0));
					} else if((extended == false)&&(upgraded == true))
					{
						// The return leaves the whole handler, not just this loop pass. Later
						// active effects are not examined, and the final block that adds the
						// arrow's own effect never runs. An upgraded fire-resistance arrow
						// therefore changes nothing on a target that already has fire resistance.
						return;
					}
				}
			}
			// This follows the fire-resistance pattern: remaining ticks plus the plain key, or
			// plus the extended key when the extended flag is set, always at amplifier 0. Here the
			// remaining duration is read before the base-type check.
			if(effect.getType().toString().equals(PotionEffectType.NIGHT_VISION.toString()))
			{
				int dur = effect.getDuration();
				if(data.getType() == PotionType.NIGHT_VISION)
				{
					if((extended == false)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.NIGHT_VISION);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.NIGHT_VISION, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.NIGHT_VISION_1_0-45")),0));
					} else if((extended == true)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.NIGHT_VISION);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.NIGHT_VISION, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.NIGHT_VISION_1_2")),0));
					} else if((extended == false)&&(upgraded == true))
					{
						// As with fire resistance, an upgraded night-vision arrow ends the handler
						// here, so the target's night vision stays exactly as it was.
						return;
					}
				}
			}
			// This block extends an existing invisibility by the configured 1_0-45 or 1_2 value.
			// An upgraded arrow ends the handler at the return below it.
			if(effect.getType().toString().equals(PotionEffectType.INVISIBILITY.toString()))
			{
				int dur = effect.getDuration();
				if(data.getType() == PotionType.INVISIBILITY)
				{
					if((extended == false)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INVISIBILITY);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.INVISIBILITY, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.INVISIBILITY_1_0-45")),0));
					} else if((extended == true)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INVISIBILITY);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.INVISIBILITY, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.INVISIBILITY_1_2")),0));
					} else if((extended == false)&&(upgraded == true))
					{
						// Ends the handler, with the same effect as the other upgraded-only
						// returns for types that have a single level.
						return;
					}
				}
			}
			// Water breathing is extended the same way, by adding the matching configuration key
			// to the remaining ticks at amplifier 0.
			if(effect.getType().toString().equals(PotionEffectType.WATER_BREATHING.toString()))
			{
				int dur = effect.getDuration();
				if(data.getType() == PotionType.WATER_BREATHING)
				{
					if((extended == false)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WATER_BREATHING);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.WATER_BREATHING, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.WATER_BREATHING_1_0-45")),0));
					} else if((extended == true)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WATER_BREATHING);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.WATER_BREATHING, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.WATER_BREATHING_1_2")),0));
					} else if((extended == false)&&(upgraded == true))
					{
						// Returning here also skips any custom-effect merging for later active
						// effects on the target.
						return;
					}
				}
			}
			// Weakness uses the keys WEAKNESS_1_0-22 and WEAKNESS_1_1 instead of the 1_0-45/1_2
			// pair that the single-level types above use. Otherwise the merge is the same
			// remaining-plus-configured sum at level I.
			if(effect.getType().toString().equals(PotionEffectType.WEAKNESS.toString()))
			{
				int dur = effect.getDuration();
				if(data.getType() == PotionType.WEAKNESS)
				{
					if((extended == false)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WEAKNESS);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.WEAKNESS, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.WEAKNESS_1_0-22")),0));
					} else if((extended == true)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WEAKNESS);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.WEAKNESS, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.WEAKNESS_1_1")),0));
					} else if((extended == false)&&(upgraded == true))
					{
						// An upgraded weakness arrow ends the handler without adding anything.
						return;
					}
				}
			}
			
			// The effect type is named SLOW while the potion type is named SLOWNESS, so the two
			// checks use different constants for the same effect. The keys follow the potion name,
			// SLOWNESS_1_0-22 and SLOWNESS_1_1.
			if(effect.getType().toString().equals(PotionEffectType.SLOW.toString()))
			{
				int dur = effect.getDuration();
				if(data.getType() == PotionType.SLOWNESS)
				{
					if((extended == false)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SLOW);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.SLOW, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.SLOWNESS_1_0-22")),0));
					} else if((extended == true)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SLOW);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.SLOW, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.SLOWNESS_1_1")),0));
					} else if((extended == false)&&(upgraded == true))
					{
						// Ends the handler for an upgraded slowness arrow, which leaves the
						// existing slowness unchanged.
						return;
					}
				}
			}
			// Luck has a single configured key, LUCK_1_1-20, which is used only for a plain arrow.
			// Both other flag combinations return at once.
			if(effect.getType().toString().equals(PotionEffectType.LUCK.toString()))
			{
				int dur = effect.getDuration();
				if(data.getType() == PotionType.LUCK)
				{
					if((extended == false)&&(upgraded == false))
					{
						((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.LUCK);
						((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
								PotionEffectType.LUCK, (dur+cfg().getInt(
										"PE.tipped-arrow.duration.LUCK_1_1-20")),0));
					} else if((extended == true)&&(upgraded == false))
					{
						// An extended luck arrow stops the whole handler, even though the target's
						// luck was matched.
						return;
					} else if((extended == false)&&(upgraded == true))
					{
						// An upgraded luck arrow is also stopped here, so neither flagged variant
						// changes the target.
						return;
					}
				}
			}
			// Jump, speed, strength, poison and regeneration have two levels. Their blocks
			// therefore branch first on the target's current amplifier and then on the arrow's
			// flags.
			if(effect.getType().toString().equals(PotionEffectType.JUMP.toString()))
			{
				if(data.getType() == PotionType.JUMP)
				{
					// This is the amplifier of the effect already on the target, not of the arrow.
					// It selects which of the two sub-blocks runs.
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.JUMP);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.JUMP, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.JUMP_1_0-45")),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.JUMP);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.JUMP, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.JUMP_1_2")),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.JUMP);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.JUMP, cfg().getInt(
											"PE.tipped-arrow.duration.JUMP_2_0-22"),1));
						}
					} else if(amp == 1)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.JUMP);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.JUMP, cfg().getInt(
											"PE.tipped-arrow.duration.JUMP_1_0-45"),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.JUMP);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.JUMP, cfg().getInt(
											"PE.tipped-arrow.duration.JUMP_1_2"),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.JUMP);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.JUMP, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.JUMP_2_0-22")),1));
						}
					} else
					{
						// A target at level III or higher ends the handler, so stronger effects
						// applied from elsewhere are left as they are.
						return;
					}
				}
			}
			// Speed repeats the jump logic with the SPEED_ keys: same-level hits sum durations,
			// and cross-level hits replace the effect with the configured duration at the arrow's
			// level.
			if(effect.getType().toString().equals(PotionEffectType.SPEED.toString()))
			{
				if(data.getType() == PotionType.SPEED)
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SPEED);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SPEED, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.SPEED_1_0-45")),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SPEED);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SPEED, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.SPEED_1_2")),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SPEED);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SPEED, (cfg().getInt(
											"PE.tipped-arrow.duration.SPEED_2_0-22")),1));
						}
					} else if(amp == 1)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SPEED);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SPEED, cfg().getInt(
											"PE.tipped-arrow.duration.SPEED_1_0-45"),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SPEED);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SPEED, cfg().getInt(
											"PE.tipped-arrow.duration.SPEED_1_2"),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SPEED);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SPEED, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.SPEED_2_0-22")),1));
						}
					} else
					{
						// Ends the handler when the target's speed is above level II.
						return;
					}
				}
			}
			// The effect is named INCREASE_DAMAGE and the potion STRENGTH, and the configuration
			// keys use the potion name. The branching on amplifier and flags is identical to jump
			// and speed.
			if(effect.getType().toString().equals(PotionEffectType.INCREASE_DAMAGE.toString()))
			{
				if(data.getType() == PotionType.STRENGTH)
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.INCREASE_DAMAGE, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.STRENGTH_1_0-45")),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.INCREASE_DAMAGE, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.STRENGTH_1_2")),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.INCREASE_DAMAGE, (cfg().getInt(
											"PE.tipped-arrow.duration.STRENGTH_2_0-22")),1));
						}
					} else if(amp == 1)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.INCREASE_DAMAGE, cfg().getInt(
											"PE.tipped-arrow.duration.STRENGTH_1_0-45"),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.INCREASE_DAMAGE, cfg().getInt(
											"PE.tipped-arrow.duration.STRENGTH_1_2"),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.INCREASE_DAMAGE, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.STRENGTH_2_0-22")),1));
						}
					} else
					{
						// Ends the handler when the target's strength is above level II.
						return;
					}
				}
			}
			// Poison uses its own key set: POISON_1_0-11 for a plain arrow, POISON_1_0-22 for an
			// extended one, and POISON_2_0-05 for an upgraded one. The same-level-sum and
			// cross-level-replace rules apply as for jump.
			if(effect.getType().toString().equals(PotionEffectType.POISON.toString()))
			{
				if(data.getType() == PotionType.POISON)
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.POISON);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.POISON_1_0-11")),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.POISON);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.POISON_1_0-22")),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.POISON);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, cfg().getInt(
											"PE.tipped-arrow.duration.POISON_2_0-05"),1));
						}
					} else if(amp == 1)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.POISON);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, cfg().getInt(
											"PE.tipped-arrow.duration.POISON_1_0-11"),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.POISON);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, cfg().getInt(
											"PE.tipped-arrow.duration.POISON_1_0-22"),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.POISON);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.POISON, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.POISON_2_0-05")),1));
						}
					} else
					{
						// Ends the handler when the target's poison is above level II.
						return;
					}
				}
			}
			// The potion type is REGEN while the effect is REGENERATION, and the keys follow the
			// effect name with the same suffixes as poison.
			if(effect.getType().toString().equals(PotionEffectType.REGENERATION.toString()))
			{
				if(data.getType() == PotionType.REGEN)
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.REGENERATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.REGENERATION, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.REGENERATION_1_0-11")),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.REGENERATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.REGENERATION, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.REGENERATION_1_0-22")),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.REGENERATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.REGENERATION, cfg().getInt(
											"PE.tipped-arrow.duration.REGENERATION_2_0-05"),1));
						}
					} else if(amp == 1)
					{
						if((extended == false)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.REGENERATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.REGENERATION, cfg().getInt(
											"PE.tipped-arrow.duration.REGENERATION_1_0-11"),0));
						} else if((extended == true)&&(upgraded == false))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.REGENERATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.REGENERATION, cfg().getInt(
											"PE.tipped-arrow.duration.REGENERATION_1_0-22"),0));
						} else if((extended == false)&&(upgraded == true))
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.REGENERATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.REGENERATION, (dur+cfg().getInt(
											"PE.tipped-arrow.duration.REGENERATION_2_0-05")),1));
						}
					} else
					{
						// Ends the handler when the target's regeneration is above level II.
						return;
					}
				}
			}
			// From here the blocks handle custom effects, forming one else-if chain. They are
			// keyed on whether the arrow carries the type, using the Dur_ and Amp_ values gathered
			// earlier rather than the configuration.
			if(effect.getType().toString().equals(PotionEffectType.ABSORPTION.toString()))
			{
				// Without this check the zero defaults in the Dur_/Amp_ locals would be applied as
				// though the arrow had this effect.
				if(arrow.hasCustomEffect(PotionEffectType.ABSORPTION))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_ABSORPTION == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.ABSORPTION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.ABSORPTION, dur + Dur_ABSORPTION, 0));
						} else if(Amp_ABSORPTION == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.ABSORPTION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.ABSORPTION, Dur_ABSORPTION, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_ABSORPTION == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.ABSORPTION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.ABSORPTION, Dur_ABSORPTION, 0));
						} else if(Amp_ABSORPTION == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.ABSORPTION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.ABSORPTION, dur + Dur_ABSORPTION, 1));
						}
					} else
					{
						// Ends the handler when the target's absorption is level III or higher.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.BLINDNESS.toString()))
			{
				if(arrow.hasCustomEffect(PotionEffectType.BLINDNESS))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_BLINDNESS == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.BLINDNESS);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.BLINDNESS, dur + Dur_BLINDNESS, 0));
						} else if(Amp_BLINDNESS == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.BLINDNESS);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.BLINDNESS, Dur_BLINDNESS, 1));
						}
					} else
					{
						// The return is reached for any existing blindness amplifier other than 0,
						// including level II, so every later step is skipped.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.FAST_DIGGING.toString()))
			{
				// Haste is stored under the name FAST_DIGGING and follows the full two-level rule.
				// Equal levels sum their durations, and a different arrow level replaces the
				// effect with the arrow's own duration.
				if(arrow.hasCustomEffect(PotionEffectType.FAST_DIGGING))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_FAST_DIGGING == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.FAST_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.FAST_DIGGING, dur + Dur_FAST_DIGGING, 0));
						} else if(Amp_FAST_DIGGING == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.FAST_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_FAST_DIGGING == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.FAST_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 0));
						} else if(Amp_FAST_DIGGING == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.FAST_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.FAST_DIGGING, dur + Dur_FAST_DIGGING, 1));
						}
					} else
					{
						// Ends the handler when the target's haste is above level II.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.HEALTH_BOOST.toString()))
			{
				// Health boost uses the same two-level merge. The arrow's duration comes from
				// Dur_HEALTH_BOOST, captured before any early return.
				if(arrow.hasCustomEffect(PotionEffectType.HEALTH_BOOST))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_HEALTH_BOOST == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HEALTH_BOOST);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HEALTH_BOOST, dur + Dur_HEALTH_BOOST, 0));
						} else if(Amp_HEALTH_BOOST == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HEALTH_BOOST);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_HEALTH_BOOST == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HEALTH_BOOST);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 0));
						} else if(Amp_HEALTH_BOOST == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HEALTH_BOOST);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HEALTH_BOOST, dur + Dur_HEALTH_BOOST, 1));
						}
					} else
					{
						// Ends the handler when the target's health boost is above level II.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.CONFUSION.toString()))
			{
				if(arrow.hasCustomEffect(PotionEffectType.CONFUSION))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_CONFUSION == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.CONFUSION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.CONFUSION, dur + Dur_CONFUSION, 0));
						} else if(Amp_CONFUSION == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.CONFUSION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.CONFUSION, Dur_CONFUSION, 1));
						}
					} else
					{
						// Reached for any existing confusion amplifier other than 0.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.DAMAGE_RESISTANCE.toString()))
			{
				// Resistance, named DAMAGE_RESISTANCE, gets the full two-level merge: it sums on
				// matching levels and replaces on differing ones.
				if(arrow.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_DAMAGE_RESISTANCE == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.DAMAGE_RESISTANCE, dur + Dur_DAMAGE_RESISTANCE, 0));
						} else if(Amp_DAMAGE_RESISTANCE == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_DAMAGE_RESISTANCE == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 0));
						} else if(Amp_DAMAGE_RESISTANCE == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.DAMAGE_RESISTANCE, dur + Dur_DAMAGE_RESISTANCE, 1));
						}
					} else
					{
						// Ends the handler when the target's resistance is above level II.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.GLOWING.toString()))
			{
				if(arrow.hasCustomEffect(PotionEffectType.GLOWING))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_GLOWING == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.GLOWING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.GLOWING, dur + Dur_GLOWING, 0));
						} else if(Amp_GLOWING == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.GLOWING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.GLOWING, Dur_GLOWING, 1));
						}
					} else
					{
						// Reached for any existing glowing amplifier other than 0.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.HUNGER.toString()))
			{
				// Hunger follows the full two-level merge, with durations taken from Dur_HUNGER.
				if(arrow.hasCustomEffect(PotionEffectType.HUNGER))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_HUNGER == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HUNGER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HUNGER, dur + Dur_HUNGER, 0));
						} else if(Amp_HUNGER == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HUNGER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HUNGER, Dur_HUNGER, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_HUNGER == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HUNGER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HUNGER, Dur_HUNGER, 0));
						} else if(Amp_HUNGER == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.HUNGER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.HUNGER, dur + Dur_HUNGER, 1));
						}
					} else
					{
						// Ends the handler when the target's hunger is above level II.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.LEVITATION.toString()))
			{
				if(arrow.hasCustomEffect(PotionEffectType.LEVITATION))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_LEVITATION == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.LEVITATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.LEVITATION, dur + Dur_LEVITATION, 0));
						} else if(Amp_LEVITATION == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.LEVITATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.LEVITATION, Dur_LEVITATION, 1));
						}
					} else
					{
						// Reached for any existing levitation amplifier other than 0.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.SATURATION.toString()))
			{
				// Saturation follows the full two-level merge.
				if(arrow.hasCustomEffect(PotionEffectType.SATURATION))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_SATURATION == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SATURATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SATURATION, dur + Dur_SATURATION, 0));
						} else if(Amp_SATURATION == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SATURATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SATURATION, Dur_SATURATION, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_SATURATION == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SATURATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SATURATION, Dur_SATURATION, 0));
						} else if(Amp_SATURATION == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SATURATION);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SATURATION, dur + Dur_SATURATION, 1));
						}
					} else
					{
						// Ends the handler when the target's saturation is above level II.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.SLOW_DIGGING.toString()))
			{
				// Mining fatigue, named SLOW_DIGGING, follows the full two-level merge.
				if(arrow.hasCustomEffect(PotionEffectType.SLOW_DIGGING))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_SLOW_DIGGING == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SLOW_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SLOW_DIGGING, dur + Dur_SLOW_DIGGING, 0));
						} else if(Amp_SLOW_DIGGING == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SLOW_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_SLOW_DIGGING == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SLOW_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 0));
						} else if(Amp_SLOW_DIGGING == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.SLOW_DIGGING);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.SLOW_DIGGING, dur + Dur_SLOW_DIGGING, 1));
						}
					} else
					{
						// Ends the handler when the target's mining fatigue is above level II.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.UNLUCK.toString()))
			{
				if(arrow.hasCustomEffect(PotionEffectType.UNLUCK))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_UNLUCK == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.UNLUCK);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.UNLUCK, dur + Dur_UNLUCK, 0));
						} else if(Amp_UNLUCK == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.UNLUCK);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.UNLUCK, Dur_UNLUCK, 1));
						}
					} else
					{
						// Reached for any existing UNLUCK amplifier other than 0.
						return;
					}
				}
			} else if(effect.getType().toString().equals(PotionEffectType.WITHER.toString()))
			{
				// Wither is the last custom type checked and follows the full two-level merge.
				if(arrow.hasCustomEffect(PotionEffectType.WITHER))
				{
					int amp = effect.getAmplifier();
					int dur = effect.getDuration();
					if(amp == 0)
					{
						if(Amp_WITHER == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WITHER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.WITHER, dur + Dur_WITHER, 0));
						} else if(Amp_WITHER == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WITHER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.WITHER, Dur_WITHER, 1));
						}
					} else if(amp == 1)
					{
						if(Amp_WITHER == 0)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WITHER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.WITHER, Dur_WITHER, 0));
						} else if(Amp_WITHER == 1)
						{
							((LivingEntity) hitEntity).removePotionEffect(PotionEffectType.WITHER);
							((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
									PotionEffectType.WITHER, dur + Dur_WITHER, 1));
						}
					} else
					{
						// Ends the handler when the target's wither is above level II.
						return;
					}
				}
			}
		}
		
		// Effekt des Pfeils hinzufügen
		if(data.getType() == PotionType.JUMP)
		{
			// This final else-if chain runs once, after the loop, and adds the arrow's effect. It
			// does not remove anything first, unlike the loop. Only the first matching branch
			// runs: base potion types are tried before custom effects, and custom effects in the
			// fixed order absorption, blindness, haste and onward. An arrow whose base type
			// matches a branch adds none of its custom effects here.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.JUMP, cfg().getInt(
								"PE.tipped-arrow.duration.JUMP_1_0-45"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.JUMP, cfg().getInt(
								"PE.tipped-arrow.duration.JUMP_1_2"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.JUMP, cfg().getInt(
								"PE.tipped-arrow.duration.JUMP_2_0-22"),1));
			}
		} else if(data.getType() == PotionType.FIRE_RESISTANCE)
		{
			// Adds plain or extended fire resistance for the configured ticks at level I.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.FIRE_RESISTANCE, cfg().getInt(
								"PE.tipped-arrow.duration.FIRE_RESISTANCE_1_0-45"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.FIRE_RESISTANCE, cfg().getInt(
								"PE.tipped-arrow.duration.FIRE_RESISTANCE_1_2"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				// An upgraded fire-resistance arrow adds nothing, matching the return in the loop.
				return;
			}
		} else if(data.getType() == PotionType.NIGHT_VISION)
		{
			// Night vision is added for the configured plain or extended duration.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.NIGHT_VISION, cfg().getInt(
								"PE.tipped-arrow.duration.NIGHT_VISION_1_0-45"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.NIGHT_VISION, cfg().getInt(
								"PE.tipped-arrow.duration.NIGHT_VISION_1_2"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				// An upgraded night-vision arrow adds nothing.
				return;
			}
		} else if(data.getType() == PotionType.INVISIBILITY)
		{
			// Invisibility is added for the configured plain or extended duration.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, cfg().getInt(
								"PE.tipped-arrow.duration.INVISIBILITY_1_0-45"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, cfg().getInt(
								"PE.tipped-arrow.duration.INVISIBILITY_1_2"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				// An upgraded invisibility arrow adds nothing.
				return;
			}
		} else if(data.getType() == PotionType.LUCK)
		{
			// Only a plain luck arrow adds luck, using the same LUCK_1_1-20 key as the loop.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.LUCK, cfg().getInt(
								"PE.tipped-arrow.duration.LUCK_1_1-20"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				// An extended luck arrow adds nothing.
				return;
			} else if((extended == false)&&(upgraded == true))
			{
				// An upgraded luck arrow adds nothing.
				return;
			}
		} else if(data.getType() == PotionType.INSTANT_DAMAGE)
		{
			// Instant damage is built with a fixed duration of 1 tick. The value read from
			// INSTANT_DAMAGE_1 is passed in the amplifier position, so the configured number sets
			// the strength rather than the length.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HARM, 1, cfg().getInt(
								"PE.tipped-arrow.duration.INSTANT_DAMAGE_1")));
			} else if((extended == true)&&(upgraded == false))
			{
				// An extended instant-damage arrow adds nothing.
				return;
			} else if((extended == false)&&(upgraded == true))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HARM, 1, cfg().getInt(
								"PE.tipped-arrow.duration.INSTANT_DAMAGE_2")));
			}
		} else if(data.getType() == PotionType.INSTANT_HEAL)
		{
			// Instant health mirrors instant damage. The duration is fixed at 1 tick, and
			// INSTANT_HEAL_1 or INSTANT_HEAL_2 is passed as the amplifier.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HEAL, 1, cfg().getInt(
								"PE.tipped-arrow.duration.INSTANT_HEAL_1")));
			} else if((extended == true)&&(upgraded == false))
			{
				// An extended instant-health arrow adds nothing.
				return;
			} else if((extended == false)&&(upgraded == true))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HEAL, 1, cfg().getInt(
								"PE.tipped-arrow.duration.INSTANT_HEAL_2")));
			}
		} else if(data.getType() == PotionType.POISON)
		{
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.POISON, cfg().getInt(
								"PE.tipped-arrow.duration.POISON_1_0-11"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.POISON, cfg().getInt(
								"PE.tipped-arrow.duration.POISON_1_0-22"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.POISON, cfg().getInt(
								"PE.tipped-arrow.duration.POISON_2_0-05"),1));
			}
		} else if(data.getType() == PotionType.REGEN)
		{
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.REGENERATION, cfg().getInt(
								"PE.tipped-arrow.duration.REGENERATION_1_0-11"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.REGENERATION, cfg().getInt(
								"PE.tipped-arrow.duration.REGENERATION_1_0-22"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.REGENERATION, cfg().getInt(
								"PE.tipped-arrow.duration.REGENERATION_2_0-05"),1));
			}
		} else if(data.getType() == PotionType.SLOWNESS)
		{
			// Slowness is added as SLOW for the plain or extended duration.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW, cfg().getInt(
								"PE.tipped-arrow.duration.SLOWNESS_1_0-22"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW, cfg().getInt(
								"PE.tipped-arrow.duration.SLOWNESS_1_1"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				// An upgraded slowness arrow adds nothing.
				return;
			}
		} else if(data.getType() == PotionType.SPEED)
		{
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SPEED, cfg().getInt(
								"PE.tipped-arrow.duration.SPEED_1_0-45"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SPEED, cfg().getInt(
								"PE.tipped-arrow.duration.SPEED_1_2"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SPEED, cfg().getInt(
								"PE.tipped-arrow.duration.SPEED_2_0-22"),1));
			}
		} else if(data.getType() == PotionType.STRENGTH)
		{
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.INCREASE_DAMAGE, cfg().getInt(
								"PE.tipped-arrow.duration.STRENGTH_1_0-45"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.INCREASE_DAMAGE, cfg().getInt(
								"PE.tipped-arrow.duration.STRENGTH_1_2"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.INCREASE_DAMAGE, cfg().getInt(
								"PE.tipped-arrow.duration.STRENGTH_2_0-22"),1));
			}
		} else if(data.getType() == PotionType.WATER_BREATHING)
		{
			// Water breathing is added for the configured plain or extended duration.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.WATER_BREATHING, cfg().getInt(
								"PE.tipped-arrow.duration.WATER_BREATHING_1_0-45"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.WATER_BREATHING, cfg().getInt(
								"PE.tipped-arrow.duration.WATER_BREATHING_1_2"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				// An upgraded water-breathing arrow adds nothing.
				return;
			}
		} else if(data.getType() == PotionType.WEAKNESS)
		{
			// Weakness is added for the WEAKNESS_1_0-22 or WEAKNESS_1_1 duration.
			if((extended == false)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.WEAKNESS, cfg().getInt(
								"PE.tipped-arrow.duration.WEAKNESS_1_0-22"),0));
			} else if((extended == true)&&(upgraded == false))
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.WEAKNESS, cfg().getInt(
								"PE.tipped-arrow.duration.WEAKNESS_1_1"),0));
			} else if((extended == false)&&(upgraded == true))
			{
				// An upgraded weakness arrow adds nothing.
				return;
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.ABSORPTION))
		{
			// This is reached only when the base type matched none of the branches above, such as
			// an arrow with no effect-bearing base potion. Absorption is then added with the
			// duration and amplifier copied from the arrow.
			if(Amp_ABSORPTION == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.ABSORPTION, Dur_ABSORPTION, 0));
			} else if(Amp_ABSORPTION == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.ABSORPTION, Dur_ABSORPTION, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.BLINDNESS))
		{
			if(Amp_BLINDNESS == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.BLINDNESS, Dur_BLINDNESS, 0));
			} else if(Amp_BLINDNESS == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.BLINDNESS, Dur_BLINDNESS, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.FAST_DIGGING))
		{
			// Haste is added at the arrow's level with the arrow's own duration.
			if(Amp_FAST_DIGGING == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 0));
			} else if(Amp_FAST_DIGGING == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.FAST_DIGGING, Dur_FAST_DIGGING, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.HEALTH_BOOST))
		{
			// Health boost is added at the arrow's level with the arrow's own duration.
			if(Amp_HEALTH_BOOST == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 0));
			} else if(Amp_HEALTH_BOOST == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HEALTH_BOOST, Dur_HEALTH_BOOST, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.CONFUSION))
		{
			if(Amp_CONFUSION == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.CONFUSION, Dur_CONFUSION, 0));
			} else if(Amp_CONFUSION == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.CONFUSION, Dur_CONFUSION, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE))
		{
			// Resistance is added at the arrow's level with the arrow's own duration.
			if(Amp_DAMAGE_RESISTANCE == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 0));
			} else if(Amp_DAMAGE_RESISTANCE == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.DAMAGE_RESISTANCE, Dur_DAMAGE_RESISTANCE, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.GLOWING))
		{
			if(Amp_GLOWING == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.GLOWING, Dur_GLOWING, 0));
			} else if(Amp_GLOWING == 1)
			{
				// Ends the handler without adding glowing.
				return;
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.HUNGER))
		{
			if(Amp_HUNGER == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HUNGER, Dur_HUNGER, 0));
			} else if(Amp_HUNGER == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.HUNGER, Dur_HUNGER, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.LEVITATION))
		{
			if(Amp_LEVITATION == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.LEVITATION, Dur_LEVITATION, 0));
			} else if(Amp_LEVITATION == 1)
			{
				// Ends the handler without adding levitation.
				return;
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.SATURATION))
		{
			if(Amp_SATURATION == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SATURATION, Dur_SATURATION, 0));
			} else if(Amp_SATURATION == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SATURATION, Dur_SATURATION, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.SLOW_DIGGING))
		{
			if(Amp_SLOW_DIGGING == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 0));
			} else if(Amp_SLOW_DIGGING == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.SLOW_DIGGING, Dur_SLOW_DIGGING, 1));
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.UNLUCK))
		{
			// Only level I UNLUCK is added. A level II arrow takes the return.
			if(Amp_UNLUCK == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.UNLUCK, Dur_UNLUCK, 0));
			} else if(Amp_UNLUCK == 1)
			{
				// Ends the handler without adding UNLUCK.
				return;
			}
		} else if(arrow.hasCustomEffect(PotionEffectType.WITHER))
		{
			if(Amp_WITHER == 0)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.WITHER, Dur_WITHER, 0));
			} else if(Amp_WITHER == 1)
			{
				((LivingEntity) hitEntity).addPotionEffect(new PotionEffect(
						PotionEffectType.WITHER, Dur_WITHER, 1));
			}
		}
	}
}
