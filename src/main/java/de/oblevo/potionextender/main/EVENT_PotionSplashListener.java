/*
 * Changes how splash potions apply their effects. For each entity a splash reaches, it reads the
 * thrown potion's base type, its extended and upgraded flags and its custom effects, then adds
 * effects whose durations come from configuration keys under PE.potion.duration, scaled by that
 * entity's splash intensity. A first pass over the entity's active effects makes a matching effect
 * longer by removing it and adding it back with its remaining time plus the new time, or replaces
 * it when the levels differ. A second pass then adds a fresh effect for the base type, or for each
 * known custom effect when the base type is not one of those handled. Combinations the code does
 * not handle, such as an upgraded fire resistance potion or an amplifier above 1, cancel the whole
 * event.
 */
package de.oblevo.potionextender.main;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * Keeps no fields, so every value used while handling a splash is local to one call of the handler
 * and nothing carries over between splashes.
 */
public class EVENT_PotionSplashListener implements Listener
{
	/**
	 * Asks Main's plugin for its configuration on every call rather than caching it. Each duration
	 * lookup below goes through here, so one splash can read the configuration many times.
	 */
	public YamlConfiguration cfg()
	{
		return Main.getPlugin().cfg();
	}
	
	/**
	 * Truncates toward zero through Double.intValue, so 1198.8 becomes 1198 and -0.5 becomes 0.
	 * The argument is auto-boxed from a double product here, so it is never null when duration
	 * calls it.
	 */
	public int doubleToInt(Double d)
	{
		return d.intValue();
	}
	
	/**
	 * Scales a duration in ticks by a splash intensity and truncates the result. For example, base
	 * 3600 and intensity 0.75 give 2700, while base 3600 and intensity 0.333 give 1198.8, which
	 * becomes 1198. An intensity of 0 always gives 0, and a configuration key that is missing with
	 * no default gives a base of 0, so the result is 0.
	 */
	public int duration(int base, double intensity)
	{
		return doubleToInt(base * intensity);
	}
	
	/**
	 * Bukkit calls this once per splash, and it handles every affected entity in turn. For each
	 * entity it runs the active-effect pass first and the fresh-effect pass second, so any effect
	 * the first pass re-added is already on the entity when the second pass adds again. A
	 * setCancelled call on any entity cancels the whole event, but the loop still goes on to the
	 * remaining entities.
	 */
	@EventHandler
	public void OnPotionSplash(PotionSplashEvent event)
	{
		// The potion meta, flags and custom-effect values are rebuilt for each entity even though
		// they depend only on the thrown item. The intensity read further down is the only value
		// that really differs per entity.
		for(LivingEntity all : event.getAffectedEntities())
		{
			//Dur Dauer, Amp Level
			PotionMeta meta = (PotionMeta) event.getPotion().getItem().getItemMeta();
			// The base potion data holds the potion's main type and its extended and upgraded
			// flags. Both passes below use it to choose which effect and which configuration key
			// apply.
			PotionData data = meta.getBasePotionData();
			// Zero stays the value for any custom effect type the potion does not carry. The final
			// custom-effect checks only read a pair after hasCustomEffect confirms that type is present.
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
			// Records the duration and amplifier of each custom effect whose type is one of the
			// thirteen listed, so both passes can reuse them. Types not listed are skipped. If a
			// type appears twice, the later entry overwrites the earlier one.
			for(PotionEffect potion : meta.getCustomEffects())
			{
				// Each match ends with continue, because an effect has only one type and no later
				// test could match it.
				if(potion.getType().equals(PotionEffectType.ABSORPTION))
				{
					Dur_ABSORPTION = potion.getDuration();
					Amp_ABSORPTION = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.BLINDNESS))
				{
					Dur_BLINDNESS = potion.getDuration();
					Amp_BLINDNESS = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.CONFUSION))
				{
					Dur_CONFUSION = potion.getDuration();
					Amp_CONFUSION = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.DAMAGE_RESISTANCE))
				{
					Dur_DAMAGE_RESISTANCE = potion.getDuration();
					Amp_DAMAGE_RESISTANCE = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.FAST_DIGGING))
				{
					Dur_FAST_DIGGING = potion.getDuration();
					Amp_FAST_DIGGING = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.GLOWING))
				{
					Dur_GLOWING = potion.getDuration();
					Amp_GLOWING = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.HEALTH_BOOST))
                {
					Dur_HEALTH_BOOST = potion.getDuration();
					Amp_HEALTH_BOOST = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.HUNGER))
                {
					Dur_HUNGER = potion.getDuration();
					Amp_HUNGER = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.LEVITATION))
                {
					Dur_LEVITATION = potion.getDuration();
					Amp_LEVITATION = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.SATURATION))
				{
					Dur_SATURATION = potion.getDuration();
					Amp_SATURATION = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.SLOW_DIGGING))
				{
					Dur_SLOW_DIGGING = potion.getDuration();
					Amp_SLOW_DIGGING = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.UNLUCK))
				{
					Dur_UNLUCK = potion.getDuration();
					Amp_UNLUCK = potion.getAmplifier();
					continue;
				}
				if(potion.getType().equals(PotionEffectType.WITHER))
				{
					Dur_WITHER = potion.getDuration();
					Amp_WITHER = potion.getAmplifier();
					continue;
				}
			}
			// The wrappers unbox in the comparisons below. PotionData does not allow a potion to
			// be both extended and upgraded, so the three branches used throughout cover every
			// state it can hold.
			Boolean verl = data.isExtended();
			Boolean upg = data.isUpgraded();
			// The intensity Bukkit computed for this entity, from 0 to 1, which mostly depends on
			// distance from the impact. It scales every configured duration but not the
			// custom-effect durations added in the first pass.
			double alpha = event.getIntensity(all);
			// Looks at what the entity already has so a matching effect can be made longer or have
			// its level changed instead of simply being overwritten. Each branch acts only when
			// the potion itself carries that effect, either as its base type or as a custom
			// effect.
			for(PotionEffect effect : all.getActivePotionEffects())
            {
                if(all.getActivePotionEffects() == null)
                {
                    break;
                }
                // Types are compared through their string form, so any two type objects with the
                // same text count as the same effect.
                if(effect.getType().toString().equals(PotionEffectType.FIRE_RESISTANCE.toString()))
                {
                	// An active fire resistance is only touched when the thrown potion is also
                	// fire resistance, so a splash of some other kind leaves it alone.
                	if(data.getType()==PotionType.FIRE_RESISTANCE)
                	{
	                    int dur = effect.getDuration();
	                    // Stacks the new time onto the remaining time. For example, 1000 ticks
	                    // left, a configured value of 3600 and intensity 0.5 give 1000 + 1800 =
	                    // 2800 ticks at level 0. The effect is removed first so that adding it
	                    // again sets this total duration.
	                    if(verl == false && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
							all.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 
									dur+duration(cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_3"),alpha), 0));
	                    }
	                    else if(verl == true && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 
	                    			dur+duration(cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_8"),alpha), 0));
	                    }
	                    else if(verl == false && upg == true)
	                    {
	                    	// An upgraded fire resistance potion cancels the whole event instead
	                    	// of applying anything.
	                    	event.setCancelled(true);
	                    }
                	}
                }
                // Same pattern as fire resistance, using the NIGHT_VISION keys. The remaining
                // duration is read before the base type is checked, but it is only used inside
                // that check.
                if(effect.getType().toString().equals(PotionEffectType.NIGHT_VISION.toString()))
                {
                    int dur = effect.getDuration();
                    if(data.getType()==PotionType.NIGHT_VISION)
                    {
                    	if(verl == false && upg == false)
	                    {
                    		all.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    		all.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 
                    				dur+duration(cfg().getInt("PE.potion.duration.NIGHT_VISION_1_3"),alpha), 0));
	                    }
	                    else if(verl == true && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.NIGHT_VISION);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 
	                    			dur+duration(cfg().getInt("PE.potion.duration.NIGHT_VISION_1_8"),alpha), 0));
	                    }
	                    else if(verl == false && upg == true)
	                    {
	                    	event.setCancelled(true);
	                    }
                    }
                }
                // Same stacking pattern for invisibility. The normal and extended flags choose
                // between the two INVISIBILITY keys, and the upgraded flag cancels.
                if(effect.getType().toString().equals(PotionEffectType.INVISIBILITY.toString()))
                {
                    int dur = effect.getDuration();
                    if(data.getType()==PotionType.INVISIBILITY)
                    {
                    	if(verl == false && upg == false)
	                    {
                    		all.removePotionEffect(PotionEffectType.INVISIBILITY);
                    		all.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,
                    				dur+duration(cfg().getInt("PE.potion.duration.INVISIBILITY_1_3"),alpha), 0));
	                    }
	                    else if(verl == true && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.INVISIBILITY);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,
	                    			dur+duration(cfg().getInt("PE.potion.duration.INVISIBILITY_1_8"),alpha), 0));
	                    }
	                    else if(verl == false && upg == true)
	                    {
	                    	event.setCancelled(true);
	                    }
                    }
                }
                // Same stacking pattern for water breathing, with the upgraded flag cancelling the
                // event.
                if(effect.getType().toString().equals(PotionEffectType.WATER_BREATHING.toString()))
                {
                    int dur = effect.getDuration();
                    if(data.getType()==PotionType.WATER_BREATHING)
                    {
	                    if(verl == false && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.WATER_BREATHING);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 
	                    			dur+duration(cfg().getInt("PE.potion.duration.WATER_BREATHING_1_3"),alpha), 0));
	                    }
	                    else if(verl == true && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.WATER_BREATHING);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 
	                    			dur+duration(cfg().getInt("PE.potion.duration.WATER_BREATHING_1_8"),alpha), 0));
	                    }
	                    else if(verl == false && upg == true)
	                    {
	                    	event.setCancelled(true);
	                    }
                    }
                }
                // Weakness uses the same structure but different key names, WEAKNESS_1_1-30 for
                // normal and WEAKNESS_1_4 for extended, and both are used the same way.
                if(effect.getType().toString().equals(PotionEffectType.WEAKNESS.toString()))
                {
                    int dur = effect.getDuration();
                    if(data.getType()==PotionType.WEAKNESS)
                    {
	                    if(verl == false && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.WEAKNESS);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,
	                    			dur+duration(cfg().getInt("PE.potion.duration.WEAKNESS_1_1-30"),alpha), 0));
	                    }
	                    else if(verl == true && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.WEAKNESS);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,
	                    			dur+duration(cfg().getInt("PE.potion.duration.WEAKNESS_1_4"),alpha), 0));
	                    }
	                    else if(verl == false && upg == true)
	                    {
	                    	event.setCancelled(true);
	                    }
                    }
                }
                // The effect type is SLOW while the potion type is SLOWNESS, so the two checks use
                // different names for the same potion.
                if(effect.getType().toString().equals(PotionEffectType.SLOW.toString()))
                {
                    int dur = effect.getDuration();
                    if(data.getType()==PotionType.SLOWNESS)
                    {
	                    if(verl == false && upg == false) 
	                    {
	                    	all.removePotionEffect(PotionEffectType.SLOW);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
	                    			dur+duration(cfg().getInt("PE.potion.duration.SLOWNESS_1_1-30"),alpha), 0));
	                    }
	                    else if(verl == true && upg == false)
	                    {
	                    	all.removePotionEffect(PotionEffectType.SLOW);
	                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 
	                    			dur+duration(cfg().getInt("PE.potion.duration.SLOWNESS_1_4"),alpha), 0));
	                    }
	                    else if(verl == false && upg == true)
	                    {
	                    	event.setCancelled(true);
	                    }
                    }
                }
                // Luck has a single configured duration. Both the extended and the upgraded flag
                // cancel the event, so only a plain luck potion stacks.
                if(effect.getType().toString().equals(PotionEffectType.LUCK.toString()))
                {
                    int dur = effect.getDuration();
                    if(data.getType()==PotionType.LUCK)
                    {
                    	if(verl == false && upg == false)
	                    {
                    		all.removePotionEffect(PotionEffectType.LUCK);
                    		all.addPotionEffect(new PotionEffect(PotionEffectType.LUCK,
                    				dur+duration(cfg().getInt("PE.potion.duration.LUCK_1_5"),alpha), 0));
	                    }
	                    else if(verl == true && upg == false)
	                    {
	                    	event.setCancelled(true);
	                    }
	                    else if(verl == false && upg == true)
	                    {
	                    	event.setCancelled(true);
	                    }
                    }
                }
                // Jump is one of the five types whose handling also depends on the active effect's
                // amplifier, since the potion can come at level 0 or level 1.
                if(effect.getType().toString().equals(PotionEffectType.JUMP.toString()))
                {
                	if(data.getType()==PotionType.JUMP)
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
	                    // With level 0 already active, a normal or extended jump potion stacks
	                    // onto the remaining time as in the simpler types.
	                    if(amp == 0)
	                    {
		                    if(verl == false && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.JUMP);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
		                    			dur+duration(cfg().getInt("PE.potion.duration.JUMP_1_3"),alpha), 0));
		                    }
		                    else if(verl == true && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.JUMP);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
		                    			dur+duration(cfg().getInt("PE.potion.duration.JUMP_1_8"),alpha), 0));
		                    }
		                    else if(verl == false && upg == true)
		                    {
		                    	// An upgraded potion hitting level 0 replaces it with level 1 and
		                    	// a fresh scaled duration. The remaining level 0 time is not
		                    	// added.
		                    	all.removePotionEffect(PotionEffectType.JUMP);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
		                    			duration(cfg().getInt("PE.potion.duration.JUMP_2_1-30"),alpha), 1));
		                    }
	                    }
	                    else if(amp == 1)
	                    {
		                    // With level 1 already active, a normal or extended potion replaces it
		                    // with a fresh level 0 effect, and the remaining level 1 time is
		                    // dropped.
		                    if(verl == false && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.JUMP);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
		                    			duration(cfg().getInt("PE.potion.duration.JUMP_1_3"),alpha), 0));
		                    }
		                    else if(verl == true && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.JUMP);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
		                    			duration(cfg().getInt("PE.potion.duration.JUMP_1_8"),alpha), 0));
		                    }
		                    else if(verl == false && upg == true)
		                    {
		                    	// Only here does level 1 stack: an upgraded potion on an active
		                    	// level 1 adds the remaining time to the scaled JUMP_2_1-30 value.
		                    	all.removePotionEffect(PotionEffectType.JUMP);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
		                    			dur+duration(cfg().getInt("PE.potion.duration.JUMP_2_1-30"),alpha), 1));
		                    }
	                    }
	                    else
	                    {
                    		// An active jump amplifier of 2 or more, which no branch here handles,
                    		// cancels the whole event.
                    		event.setCancelled(true);
	                    }
                    }
                }
                // Speed follows the jump rules exactly: same level stacks, a different level
                // replaces with a fresh duration, and an amplifier above 1 cancels. It uses the
                // SPEED keys.
                if(effect.getType().toString().equals(PotionEffectType.SPEED.toString()))
                {
                	if(data.getType()==PotionType.SPEED)
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
	                    if(amp == 0)
	                    {
		                    if(verl == false && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.SPEED);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
		                    			dur+duration(cfg().getInt("PE.potion.duration.SPEED_1_3"),alpha), 0));
		                    }
		                    else if(verl == true && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.SPEED);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
		                    			dur+duration(cfg().getInt("PE.potion.duration.SPEED_1_8"),alpha), 0));
		                    }
		                    else if(verl == false && upg == true)
		                    {
		                    	all.removePotionEffect(PotionEffectType.SPEED);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 
		                    			duration(cfg().getInt("PE.potion.duration.SPEED_2_1-30"),alpha), 1));
		                    }
	                    }
	                    else if(amp == 1)
	                    {
		                    if(verl == false && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.SPEED);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
		                    			duration(cfg().getInt("PE.potion.duration.SPEED_1_3"),alpha), 0));
		                    }
		                    else if(verl == true && upg == false)
		                    {
		                    	all.removePotionEffect(PotionEffectType.SPEED);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
		                    			duration(cfg().getInt("PE.potion.duration.SPEED_1_8"),alpha), 0));
		                    }
		                    else if(verl == false && upg == true)
		                    {
		                    	all.removePotionEffect(PotionEffectType.SPEED);
		                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
		                    			dur+duration(cfg().getInt("PE.potion.duration.SPEED_2_1-30"),alpha), 1));
		                    }
	                    }
	                    else
	                    {
                    		event.setCancelled(true);
	                    }
                    }
                }
                // The effect type INCREASE_DAMAGE matches the potion type STRENGTH. The rules are
                // the same as for jump and speed, using the STRENGTH keys.
                if(effect.getType().toString().equals(PotionEffectType.INCREASE_DAMAGE.toString()))
                {
                	if(data.getType()==PotionType.STRENGTH)
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
			                    if(verl == false && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
			                    			dur+duration(cfg().getInt("PE.potion.duration.STRENGTH_1_3"),alpha), 0));
			                    }
			                    else if(verl == true && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
			                    			dur+duration(cfg().getInt("PE.potion.duration.STRENGTH_1_8"),alpha), 0));
			                    }
			                    else if(verl == false && upg == true)
			                    {
			                    	all.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
			                    			duration(cfg().getInt("PE.potion.duration.STRENGTH_2_1-30"),alpha), 1));
			                    }
		                    }
		                    else if(amp == 1)
		                    {
			                    if(verl == false && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
			                    			duration(cfg().getInt("PE.potion.duration.STRENGTH_1_3"),alpha), 0));
			                    }
			                    else if(verl == true && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 
			                    			duration(cfg().getInt("PE.potion.duration.STRENGTH_1_8"),alpha), 0));
			                    }
			                    else if(verl == false && upg == true)
			                    {
			                    	all.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 
			                    			dur+duration(cfg().getInt("PE.potion.duration.STRENGTH_2_1-30"),alpha), 1));
			                    }
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Poison follows the same level-aware rules, but its upgraded key is POISON_2_0-21
                // and its normal and extended keys are POISON_1_0-45 and POISON_1_1-30.
                if(effect.getType().toString().equals(PotionEffectType.POISON.toString()))
                {
                	if(data.getType()==PotionType.POISON)
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
			                    if(verl == false && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.POISON);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
			                    			dur+duration(cfg().getInt("PE.potion.duration.POISON_1_0-45"),alpha), 0));
			                    }
			                    else if(verl == true && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.POISON);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
			                    			dur+duration(cfg().getInt("PE.potion.duration.POISON_1_1-30"),alpha), 0));
			                    }
			                    else if(verl == false && upg == true)
			                    {
			                    	all.removePotionEffect(PotionEffectType.POISON);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
			                    			duration(cfg().getInt("PE.potion.duration.POISON_2_0-21"),alpha), 1));
			                    }
		                    }
		                    else if(amp == 1)
		                    {
			                    if(verl == false && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.POISON);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
			                    			duration(cfg().getInt("PE.potion.duration.POISON_1_0-45"),alpha), 0));
			                    }
			                    else if(verl == true && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.POISON);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
			                    			duration(cfg().getInt("PE.potion.duration.POISON_1_1-30"),alpha), 0));
			                    }
			                    else if(verl == false && upg == true)
			                    {
			                    	all.removePotionEffect(PotionEffectType.POISON);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
			                    			dur+duration(cfg().getInt("PE.potion.duration.POISON_2_0-21"),alpha), 1));
			                    }
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // The potion type for this effect is REGEN. The rules match poison, using the
                // REGENERATION keys.
                if(effect.getType().toString().equals(PotionEffectType.REGENERATION.toString()))
                {
                	if(data.getType()==PotionType.REGEN)
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
			                    if(verl == false && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.REGENERATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
			                    			dur+duration(cfg().getInt("PE.potion.duration.REGENERATION_1_0-45"),alpha), 0));
			                    }
			                    else if(verl == true && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.REGENERATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
			                    			dur+duration(cfg().getInt("PE.potion.duration.REGENERATION_1_1-30"),alpha), 0));
			                    }
			                    else if(verl == false && upg == true)
			                    {
			                    	all.removePotionEffect(PotionEffectType.REGENERATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
			                    			duration(cfg().getInt("PE.potion.duration.REGENERATION_2_0-21"),alpha), 1));
			                    }
		                    }
		                    else if(amp == 1)
		                    {
			                    if(verl == false && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.REGENERATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
			                    			duration(cfg().getInt("PE.potion.duration.REGENERATION_1_0-45"),alpha), 0));
			                    }
			                    else if(verl == true && upg == false)
			                    {
			                    	all.removePotionEffect(PotionEffectType.REGENERATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
			                    			duration(cfg().getInt("PE.potion.duration.REGENERATION_1_1-30"),alpha), 0));
			                    }
			                    else if(verl == false && upg == true)
			                    {
			                    	all.removePotionEffect(PotionEffectType.REGENERATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
			                    			dur+duration(cfg().getInt("PE.potion.duration.REGENERATION_2_0-21"),alpha), 1));
			                    }
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // From here on the branches handle effects that come only from the potion's custom
                // effect list, so the values come from the Dur_ and Amp_ variables filled earlier
                // rather than from configuration.
                if(effect.getType().toString().equals(PotionEffectType.ABSORPTION.toString()))
                {
                	// Acts only when the thrown potion carries this custom effect, so the Dur_ and
                	// Amp_ values read below are those recorded from it and not the zero defaults.
                	if(meta.hasCustomEffect(PotionEffectType.ABSORPTION))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	// Unlike the base-type branches, the custom duration is added
		                    	// without scaling by intensity. For example, 400 ticks left plus a
		                    	// custom 600 gives 1000 ticks at level 0, however far the entity
		                    	// stood from the impact.
		                    	if(Amp_ABSORPTION == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.ABSORPTION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
			                    			dur+Dur_ABSORPTION, 0));
		                    	}
		                    	else if(Amp_ABSORPTION == 1)
		                    	{
		                    		// An active level 0 meeting a custom level 1 is replaced by
		                    		// level 1 with only the custom duration. A custom amplifier
		                    		// above 1 matches neither branch, so the active effect is left
		                    		// as it is.
		                    		all.removePotionEffect(PotionEffectType.ABSORPTION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
			                    			Dur_ABSORPTION, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	// An active level 1 meeting a custom level 0 is replaced by level
		                    	// 0, and one meeting a custom level 1 stacks the durations at
		                    	// level 1.
		                    	if(Amp_ABSORPTION == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.ABSORPTION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
			                    			Dur_ABSORPTION, 0));
		                    	}
		                    	else if(Amp_ABSORPTION == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.ABSORPTION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
			                    			dur+Dur_ABSORPTION, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		// An active absorption amplifier above 1 cancels the whole event.
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Blindness handles only an active level 0, stacking or raising it from the custom
                // values. Any other active amplifier, including 1, cancels the event.
                if(effect.getType().toString().equals(PotionEffectType.BLINDNESS.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.BLINDNESS))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_BLINDNESS == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.BLINDNESS);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
			                    			dur+Dur_BLINDNESS, 0));
		                    	}
		                    	else if(Amp_BLINDNESS == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.BLINDNESS);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
			                    			Dur_BLINDNESS, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Fast digging uses the full two-level rules shown for absorption: same level
                // stacks, a different level replaces with the custom duration, and an amplifier
                // above 1 cancels.
                if(effect.getType().toString().equals(PotionEffectType.FAST_DIGGING.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.FAST_DIGGING))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_FAST_DIGGING == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.FAST_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,
			                    			dur+Dur_FAST_DIGGING, 0));
		                    	}
		                    	else if(Amp_FAST_DIGGING == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.FAST_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,
			                    			Dur_FAST_DIGGING, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	if(Amp_FAST_DIGGING == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.FAST_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,
			                    			Dur_FAST_DIGGING, 0));
		                    	}
		                    	else if(Amp_FAST_DIGGING == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.FAST_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,
			                    			dur+Dur_FAST_DIGGING, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Health boost follows the same two-level rules as absorption and fast digging,
                // using its own recorded custom values.
                if(effect.getType().toString().equals(PotionEffectType.HEALTH_BOOST.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.HEALTH_BOOST))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_HEALTH_BOOST == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HEALTH_BOOST);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
			                    			dur+Dur_HEALTH_BOOST, 0));
		                    	}
		                    	else if(Amp_HEALTH_BOOST == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HEALTH_BOOST);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
			                    			Dur_HEALTH_BOOST, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	if(Amp_HEALTH_BOOST == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HEALTH_BOOST);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
			                    			Dur_HEALTH_BOOST, 0));
		                    	}
		                    	else if(Amp_HEALTH_BOOST == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HEALTH_BOOST);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
			                    			dur+Dur_HEALTH_BOOST, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Confusion, like blindness, only accepts an active level 0. An active level 1 or
                // higher cancels the event.
                if(effect.getType().toString().equals(PotionEffectType.CONFUSION.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.CONFUSION))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_CONFUSION == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.CONFUSION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
			                    			dur+Dur_CONFUSION, 0));
		                    	}
		                    	else if(Amp_CONFUSION == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.CONFUSION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
			                    			Dur_CONFUSION, 1));
		                    	}
		                    }
		                    else
		                    {
		                    	event.setCancelled(true);
		                    }
                    }
                }
                // Damage resistance uses the full two-level rules, with same-level stacking and
                // replacement when the levels differ.
                if(effect.getType().toString().equals(PotionEffectType.DAMAGE_RESISTANCE.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_DAMAGE_RESISTANCE == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
			                    			dur+Dur_DAMAGE_RESISTANCE, 0));
		                    	}
		                    	else if(Amp_DAMAGE_RESISTANCE == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
			                    			Dur_DAMAGE_RESISTANCE, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	if(Amp_DAMAGE_RESISTANCE == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
			                    			Dur_DAMAGE_RESISTANCE, 0));
		                    	}
		                    	else if(Amp_DAMAGE_RESISTANCE == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
			                    			dur+Dur_DAMAGE_RESISTANCE, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Glowing only handles an active level 0. Any other active amplifier cancels the
                // event.
                if(effect.getType().toString().equals(PotionEffectType.GLOWING.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.GLOWING))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_GLOWING == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.GLOWING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING,
			                    			dur+Dur_GLOWING, 0));
		                    	}
		                    	else if(Amp_GLOWING == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.GLOWING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING,
			                    			Dur_GLOWING, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Hunger uses the full two-level rules and its own recorded custom values.
                if(effect.getType().toString().equals(PotionEffectType.HUNGER.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.HUNGER))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_HUNGER == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HUNGER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,
			                    			dur+Dur_HUNGER, 0));
		                    	}
		                    	else if(Amp_HUNGER == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HUNGER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,
			                    			Dur_HUNGER, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	if(Amp_HUNGER == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HUNGER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,
			                    			Dur_HUNGER, 0));
		                    	}
		                    	else if(Amp_HUNGER == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.HUNGER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,
			                    			dur+Dur_HUNGER, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Levitation only handles an active level 0, like glowing and blindness, and any
                // higher active level cancels.
                if(effect.getType().toString().equals(PotionEffectType.LEVITATION.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.LEVITATION))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_LEVITATION == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.LEVITATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION,
			                    			dur+Dur_LEVITATION, 0));
		                    	}
		                    	else if(Amp_LEVITATION == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.LEVITATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION,
			                    			Dur_LEVITATION, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Saturation uses the full two-level rules, with durations taken unscaled from the
                // custom effect.
                if(effect.getType().toString().equals(PotionEffectType.SATURATION.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.SATURATION))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_SATURATION == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SATURATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,
			                    			dur+Dur_SATURATION, 0));
		                    	}
		                    	else if(Amp_SATURATION == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SATURATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,
			                    			Dur_SATURATION, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	if(Amp_SATURATION == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SATURATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,
			                    			Dur_SATURATION, 0));
		                    	}
		                    	else if(Amp_SATURATION == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SATURATION);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,
			                    			dur+Dur_SATURATION, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Slow digging uses the full two-level rules, the same as fast digging.
                if(effect.getType().toString().equals(PotionEffectType.SLOW_DIGGING.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.SLOW_DIGGING))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_SLOW_DIGGING == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SLOW_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
			                    			dur+Dur_SLOW_DIGGING, 0));
		                    	}
		                    	else if(Amp_SLOW_DIGGING == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SLOW_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
			                    			Dur_SLOW_DIGGING, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	if(Amp_SLOW_DIGGING == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SLOW_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
			                    			Dur_SLOW_DIGGING, 0));
		                    	}
		                    	else if(Amp_SLOW_DIGGING == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.SLOW_DIGGING);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
			                    			dur+Dur_SLOW_DIGGING, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Unluck only handles an active level 0. An active level 1 or more cancels.
                if(effect.getType().toString().equals(PotionEffectType.UNLUCK.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.UNLUCK))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_UNLUCK == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.UNLUCK);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK,
			                    			dur+Dur_UNLUCK, 0));
		                    	}
		                    	else if(Amp_UNLUCK == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.UNLUCK);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK,
			                    			Dur_UNLUCK, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
                // Wither is the last custom type in the first pass and uses the full two-level
                // rules.
                if(effect.getType().toString().equals(PotionEffectType.WITHER.toString()))
                {
                	if(meta.hasCustomEffect(PotionEffectType.WITHER))
                    {
	                    int amp = effect.getAmplifier();
	                    int dur = effect.getDuration();
		                    if(amp == 0)
		                    {
		                    	if(Amp_WITHER == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.WITHER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,
			                    			dur+Dur_WITHER, 0));
		                    	}
		                    	else if(Amp_WITHER == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.WITHER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,
			                    			Dur_WITHER, 1));
		                    	}
		                    }
		                    else if(amp == 1)
		                    {
		                    	if(Amp_WITHER == 0)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.WITHER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,
			                    			Dur_WITHER, 0));
		                    	}
		                    	else if(Amp_WITHER == 1)
		                    	{
		                    		all.removePotionEffect(PotionEffectType.WITHER);
			                    	all.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,
			                    			dur+Dur_WITHER, 1));
		                    	}
		                    }
		                    else
		                    {
	                    		event.setCancelled(true);
		                    }
                    }
                }
            }
			// The second pass adds the fresh effect for the potion's base type, with its duration
			// scaled by intensity. Because this is an else-if chain, a potion whose base type is
			// listed here never reaches the custom-effect handling at the end.
			if(data.getType()==PotionType.JUMP)
			{
				// The plain and extended flags give level 0 and the upgraded flag gives level 1,
				// each with its own configured duration.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 
							duration(cfg().getInt("PE.potion.duration.JUMP_1_3"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 
							duration(cfg().getInt("PE.potion.duration.JUMP_1_8"),alpha), 0));
                }
				else if(verl == false && upg == true)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 
							duration(cfg().getInt("PE.potion.duration.JUMP_2_1-30"),alpha), 1));
                }
			}
			else if(data.getType()==PotionType.FIRE_RESISTANCE)
			{
				// For fire resistance, the normal and extended forms add level 0, while the
				// upgraded form cancels, the same as in the first pass.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 
							duration(cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_3"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 
							duration(cfg().getInt("PE.potion.duration.FIRE_RESISTANCE_1_8"),alpha), 0));
                }
				else if(verl == false && upg == true)
                {
					event.setCancelled(true);
                }
			}
			else if(data.getType()==PotionType.NIGHT_VISION)
			{
				// Night vision has no upgraded form here. The upgraded flag cancels the event.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 
							duration(cfg().getInt("PE.potion.duration.NIGHT_VISION_1_3"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 
							duration(cfg().getInt("PE.potion.duration.NIGHT_VISION_1_8"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					event.setCancelled(true);
				}
			}
			else if(data.getType()==PotionType.INVISIBILITY)
			{
				// Invisibility follows the same rules as night vision, with separate keys for
				// normal and extended.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 
							duration(cfg().getInt("PE.potion.duration.INVISIBILITY_1_3"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 
							duration(cfg().getInt("PE.potion.duration.INVISIBILITY_1_8"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					event.setCancelled(true);
				}
			}
			else if(data.getType()==PotionType.LUCK)
			{
				// Only a plain luck potion adds an effect, and both flags cancel, the same as in
				// the first pass.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 
							duration(cfg().getInt("PE.potion.duration.LUCK_1_5"),alpha), 0));
                }
				else if(verl == true && upg == false)
				{
					event.setCancelled(true);
				}
				else if(verl == false && upg == true)
				{
					event.setCancelled(true);
				}
			}
			else if(data.getType()==PotionType.INSTANT_DAMAGE)
			{
				// Instant effects use a one-tick duration. Here the config value sets the
				// amplifier, and intensity is not applied. The entity's intensity is then set to 0,
				// so the splash does not apply its own instant effect on top of this one.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 
							1, cfg().getInt("PE.potion.duration.INSTANT_DAMAGE_1")));
					event.setIntensity(all, 0);
                }
				else if(verl == true && upg == false)
                {
					// With the extended flag, an instant damage potion cancels the event instead
					// of adding anything.
					event.setCancelled(true);
                }
				else if(verl == false && upg == true)
				{
					all.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 
							1, cfg().getInt("PE.potion.duration.INSTANT_DAMAGE_2")));
					event.setIntensity(all, 0);
				}
			}
			else if(data.getType()==PotionType.INSTANT_HEAL)
			{
				// Heal mirrors instant damage. The configured number is passed as the amplifier of
				// a one-tick effect, and the intensity is cleared afterwards.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 
							1, cfg().getInt("PE.potion.duration.INSTANT_HEAL_1")));
					event.setIntensity(all, 0);
                }
				else if(verl == true && upg == false)
                {
					// An extended heal potion cancels the event.
					event.setCancelled(true);
                }
				else if(verl == false && upg == true)
				{
					all.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 
							1, cfg().getInt("PE.potion.duration.INSTANT_HEAL_2")));
					event.setIntensity(all, 0);
				}
			}
			else if(data.getType()==PotionType.POISON)
			{
				// Poison adds level 0 for the normal and extended forms and level 1 for upgraded,
				// each scaled by intensity.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 
							duration(cfg().getInt("PE.potion.duration.POISON_1_0-45"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
							duration(cfg().getInt("PE.potion.duration.POISON_1_1-30"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					all.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 
							duration(cfg().getInt("PE.potion.duration.POISON_2_0-21"),alpha), 1));
				}
			}
			else if(data.getType()==PotionType.REGEN)
			{
				// Regeneration uses the same three-way split as poison, with the REGENERATION
				// keys.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 
							duration(cfg().getInt("PE.potion.duration.REGENERATION_1_0-45"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
							duration(cfg().getInt("PE.potion.duration.REGENERATION_1_1-30"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					all.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 
							duration(cfg().getInt("PE.potion.duration.REGENERATION_2_0-21"),alpha), 1));
				}
			}
			else if(data.getType()==PotionType.SLOWNESS)
			{
				// Slowness allows normal and extended forms only. The upgraded flag cancels the
				// event.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 
							duration(cfg().getInt("PE.potion.duration.SLOWNESS_1_1-30"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
							duration(cfg().getInt("PE.potion.duration.SLOWNESS_1_4"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					event.setCancelled(true);
				}
			}
			else if(data.getType()==PotionType.SPEED)
			{
				// Speed allows all three forms, with level 1 for upgraded.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
							duration(cfg().getInt("PE.potion.duration.SPEED_1_3"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
							duration(cfg().getInt("PE.potion.duration.SPEED_1_8"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
							duration(cfg().getInt("PE.potion.duration.SPEED_2_1-30"),alpha), 1));
				}
			}
			else if(data.getType()==PotionType.STRENGTH)
			{
				// Strength adds INCREASE_DAMAGE at level 0 or 1 depending on the upgraded flag.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
							duration(cfg().getInt("PE.potion.duration.STRENGTH_1_3"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
							duration(cfg().getInt("PE.potion.duration.STRENGTH_1_8"),alpha), 0));
                }
				else if(verl == false && upg == true)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
							duration(cfg().getInt("PE.potion.duration.STRENGTH_2_1-30"),alpha), 1));
                }
			}
			else if(data.getType()==PotionType.WATER_BREATHING)
			{
				// Water breathing allows normal and extended forms, and the upgraded flag cancels.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,
							duration(cfg().getInt("PE.potion.duration.WATER_BREATHING_1_3"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,
							duration(cfg().getInt("PE.potion.duration.WATER_BREATHING_1_8"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					event.setCancelled(true);
				}
			}
			else if(data.getType()==PotionType.WEAKNESS)
			{
				// Weakness allows normal and extended forms, and the upgraded flag cancels.
				if(verl == false && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,
							duration(cfg().getInt("PE.potion.duration.WEAKNESS_1_1-30"),alpha), 0));
                }
				else if(verl == true && upg == false)
                {
					all.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,
							duration(cfg().getInt("PE.potion.duration.WEAKNESS_1_4"),alpha), 0));
                }
				else if(verl == false && upg == true)
				{
					event.setCancelled(true);
				}
			}
			else
			{
				// Reached only for base types not matched above. Unlike the chain above, each
				// custom type is checked on its own, so a potion with several custom effects adds
				// every one of them. Here the custom durations are scaled by intensity.
				if(meta.hasCustomEffect(PotionEffectType.ABSORPTION))
				{
					// For example, a custom absorption of 600 ticks at amplifier 0 with intensity
					// 0.5 adds duration(600, 0.5) = 300 ticks at level 0.
					if(Amp_ABSORPTION == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
								duration(Dur_ABSORPTION,alpha), 0));
					}
					else if(Amp_ABSORPTION == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
								duration(Dur_ABSORPTION,alpha), 1));
					}
					else
					{
						// A custom absorption amplifier above 1 cancels the whole event, even if
						// other custom effects on the same potion were already added.
						event.setCancelled(true);
					}
				}
				// Blindness accepts custom amplifiers 0 and 1 in this pass, even though the first
				// pass only handles an active level 0 blindness.
				if(meta.hasCustomEffect(PotionEffectType.BLINDNESS))
				{
					if(Amp_BLINDNESS == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
								duration(Dur_BLINDNESS,alpha), 0));
					}
					else if(Amp_BLINDNESS == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,
								duration(Dur_BLINDNESS,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Fast digging accepts custom amplifiers 0 and 1 and cancels on anything higher.
				if(meta.hasCustomEffect(PotionEffectType.FAST_DIGGING))
				{
					if(Amp_FAST_DIGGING == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,
								duration(Dur_FAST_DIGGING,alpha), 0));
					}
					else if(Amp_FAST_DIGGING == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,
								duration(Dur_FAST_DIGGING,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Health boost accepts custom amplifiers 0 and 1, scaled by intensity.
				if(meta.hasCustomEffect(PotionEffectType.HEALTH_BOOST))
				{
					if(Amp_HEALTH_BOOST == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
								duration(Dur_HEALTH_BOOST,alpha), 0));
					}
					else if(Amp_HEALTH_BOOST == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
								duration(Dur_HEALTH_BOOST,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Confusion accepts custom amplifiers 0 and 1 here, while the first pass only
				// handles an active level 0 confusion.
				if(meta.hasCustomEffect(PotionEffectType.CONFUSION))
				{
					if(Amp_CONFUSION == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
								duration(Dur_CONFUSION,alpha), 0));
					}
					else if(Amp_CONFUSION == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,
								duration(Dur_CONFUSION,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Damage resistance accepts custom amplifiers 0 and 1 and cancels on anything
				// higher.
				if(meta.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE))
				{
					if(Amp_DAMAGE_RESISTANCE == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
								duration(Dur_DAMAGE_RESISTANCE,alpha), 0));
					}
					else if(Amp_DAMAGE_RESISTANCE == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
								duration(Dur_DAMAGE_RESISTANCE,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Glowing only accepts custom amplifier 0. A glowing custom effect at level 1 or
				// more cancels the event.
				if(meta.hasCustomEffect(PotionEffectType.GLOWING))
				{
					if(Amp_GLOWING == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING,
								duration(Dur_GLOWING,alpha), 0));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Hunger accepts custom amplifiers 0 and 1.
				if(meta.hasCustomEffect(PotionEffectType.HUNGER))
				{
					if(Amp_HUNGER == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,
								duration(Dur_HUNGER,alpha), 0));
					}
					else if(Amp_HUNGER == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,
								duration(Dur_HUNGER,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Levitation only accepts custom amplifier 0, and anything higher cancels.
				if(meta.hasCustomEffect(PotionEffectType.LEVITATION))
				{
					if(Amp_LEVITATION == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION,
								duration(Dur_LEVITATION,alpha), 0));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Saturation accepts custom amplifiers 0 and 1, scaled by intensity like the
				// others in this branch.
				if(meta.hasCustomEffect(PotionEffectType.SATURATION))
				{
					if(Amp_SATURATION == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,
								duration(Dur_SATURATION,alpha), 0));
					}
					else if(Amp_SATURATION == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,
								duration(Dur_SATURATION,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Slow digging accepts custom amplifiers 0 and 1.
				if(meta.hasCustomEffect(PotionEffectType.SLOW_DIGGING))
				{
					if(Amp_SLOW_DIGGING == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
								duration(Dur_SLOW_DIGGING,alpha), 0));
					}
					else if(Amp_SLOW_DIGGING == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
								duration(Dur_SLOW_DIGGING,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Unluck only accepts custom amplifier 0, and anything higher cancels.
				if(meta.hasCustomEffect(PotionEffectType.UNLUCK))
				{
					if(Amp_UNLUCK == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK,
								duration(Dur_UNLUCK,alpha), 0));
					}
					else
					{
						event.setCancelled(true);
					}
				}
				// Wither is checked last and accepts custom amplifiers 0 and 1. Any effects added
				// by the earlier checks for this entity stay in place whatever wither's outcome
				// is.
				if(meta.hasCustomEffect(PotionEffectType.WITHER))
				{
					if(Amp_WITHER == 0)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,
								duration(Dur_WITHER,alpha), 0));
					}
					else if(Amp_WITHER == 1)
					{
						all.addPotionEffect(new PotionEffect(PotionEffectType.WITHER,
								duration(Dur_WITHER,alpha), 1));
					}
					else
					{
						event.setCancelled(true);
					}
				}
			}
		}//Die geschlossene for Schleife
	}
}
