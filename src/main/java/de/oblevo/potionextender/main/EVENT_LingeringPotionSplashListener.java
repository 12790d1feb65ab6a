package de.oblevo.potionextender.main;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.AreaEffectCloudApplyEvent;
import org.bukkit.event.entity.LingeringPotionSplashEvent;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * Listener that rescales lingering potion clouds from config and, when a cloud touches entities,
 * stacks or replaces their effects using configured durations in ticks.
 */
public class EVENT_LingeringPotionSplashListener implements Listener
{
	/**
	 * Goes through Main.getPlugin().cfg() on every call, so this class keeps no copy of the
	 * configuration.
	 */
	public YamlConfiguration cfg()
	{
		return Main.getPlugin().cfg();
	}

	@EventHandler
    public void onLingeringPotionSplash(LingeringPotionSplashEvent event)
    {
		// The cloud radius is 0.6 times the configured integer radius. For example, radius 5 gives
		// 3.0 and radius 0 gives a zero-size cloud.
		event.getAreaEffectCloud().setRadius(0.6F*cfg().getInt("PE.lingering-potion.radius"));
		// The config value is negated, so a positive setting makes the cloud shrink each time it
		// applies. For example, 0.5 becomes -0.5 per use.
		event.getAreaEffectCloud().setRadiusOnUse((float) -cfg().getDouble("PE.lingering-potion.radius_on_use"));
		// Negated for the same reason as radius_on_use. A setting of 0.005 shrinks the cloud by
		// 0.005 every tick.
		event.getAreaEffectCloud().setRadiusPerTick((float) -cfg().getDouble("PE.lingering-potion.radius_per_tick"));
		// Ticks an entity must wait before this cloud can apply to it again.
		event.getAreaEffectCloud().setReapplicationDelay(cfg().getInt("PE.lingering-potion.reapplication_delay"));
    }
    
    /**
     * Runs each time the cloud pulses. Every affected entity is handled in turn, first against the
     * effects it already has and then with a fresh base effect.
     */
    @EventHandler
    public void onAreaEffectCloudApply(AreaEffectCloudApplyEvent event)
    {
    	// A return anywhere in this loop ends handling for this entity and for every entity after
    	// it in the list, not just the current one.
    	for(LivingEntity le : event.getAffectedEntities())
		{
    		// The cloud and its base potion data are the same for every entity. They are read here
    		// only for convenience.
    		AreaEffectCloud cloud = event.getEntity();
    		PotionData base = event.getEntity().getBasePotionData();
    		/*
    		 * Duration and amplifier of the cloud's custom effects.
    		 * A duration of 0 means the effect is not in use.
    		 */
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
    		for(PotionEffect pef : cloud.getCustomEffects())
    		{
    			if(pef.getType().equals(PotionEffectType.ABSORPTION))
    			{
    				Dur_ABSORPTION = pef.getDuration();
    				Amp_ABSORPTION = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.BLINDNESS))
    			{
    				Dur_BLINDNESS = pef.getDuration();
    				Amp_BLINDNESS = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.CONFUSION))
    			{
    				Dur_CONFUSION = pef.getDuration();
    				Amp_CONFUSION = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.DAMAGE_RESISTANCE))
    			{
    				Dur_DAMAGE_RESISTANCE = pef.getDuration();
    				Amp_DAMAGE_RESISTANCE = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.FAST_DIGGING))
    			{
    				Dur_FAST_DIGGING = pef.getDuration();
    				Amp_FAST_DIGGING = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.GLOWING))
    			{
    				Dur_GLOWING = pef.getDuration();
    				Amp_GLOWING = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.HEALTH_BOOST))
    			{
    				Dur_HEALTH_BOOST = pef.getDuration();
    				Amp_HEALTH_BOOST = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.HUNGER))
    			{
    				Dur_HUNGER = pef.getDuration();
    				Amp_HUNGER = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.LEVITATION))
    			{
    				Dur_LEVITATION = pef.getDuration();
    				Amp_LEVITATION = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.SATURATION))
    			{
    				Dur_SATURATION = pef.getDuration();
    				Amp_SATURATION = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.SLOW_DIGGING))
    			{
    				Dur_SLOW_DIGGING = pef.getDuration();
    				Amp_SLOW_DIGGING = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.UNLUCK))
    			{
    				Dur_UNLUCK = pef.getDuration();
    				Amp_UNLUCK = pef.getAmplifier();
    			} else
    			if(pef.getType().equals(PotionEffectType.WITHER))
    			{
    				Dur_WITHER = pef.getDuration();
    				Amp_WITHER = pef.getAmplifier();
    			}
    		}
    		// Unboxed in every condition below. When a potion is both extended and upgraded, no
    		// branch matches and that entity gets no change from the base-type sections.
    		Boolean ext = base.isExtended();
    		Boolean upg = base.isUpgraded();
	    	//Begin bukkit-simple potion effects such water breathing.
    		for(PotionEffect ef : le.getActivePotionEffects())
			{
    			if(le.getActivePotionEffects() == null)
    			{
    				break;
    			} else
    			if(ef.getType().toString().equals(PotionEffectType.FIRE_RESISTANCE.toString())
    					&& base.getType() == PotionType.FIRE_RESISTANCE)
    			{
    				// The existing remaining duration plus the configured extra. For example, 600
    				// ticks left plus 900 gives 1500 ticks at level I.
    				int dur = ef.getDuration(); 
    				if(!ext && !upg)
    				{
    					// The old effect is removed first so the combined duration takes its place
    					// instead of being weighed against it by addPotionEffect.
    					le.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
    					le.addPotionEffect
        				(new PotionEffect(PotionEffectType.FIRE_RESISTANCE
        						,dur+cfg().getInt("PE.lingering-potion.duration.FIRE_RESISTANCE_1_0-45"),0));
    				} else
					if(ext && !upg)
					{
						le.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
						le.addPotionEffect
	    				(new PotionEffect(PotionEffectType.FIRE_RESISTANCE
	    						,dur+cfg().getInt("PE.lingering-potion.duration.FIRE_RESISTANCE_1_2"),0));
					} else
					if(!ext && upg)
					{
						// An upgraded fire resistance potion is not handled, and the return stops
						// processing of all remaining entities.
						return;
					}
    			}
    			// Unlike the fire resistance check, the base-type test sits inside this block.
    			// Both forms require the entity's effect and the cloud's base potion to match.
    			if(ef.getType().toString().equals(PotionEffectType.NIGHT_VISION.toString()))
    			{
    				int dur = ef.getDuration();
    				if(base.getType() == PotionType.NIGHT_VISION)
					{
    					if(!ext && !upg)
        				{
        					le.removePotionEffect(PotionEffectType.NIGHT_VISION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.NIGHT_VISION
            						,dur+cfg().getInt("PE.lingering-potion.duration.NIGHT_VISION_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.NIGHT_VISION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.NIGHT_VISION
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.NIGHT_VISION_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						return;
    					}
					}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.INVISIBILITY.toString()))
    			{
    				int dur = ef.getDuration();
    				if(base.getType() == PotionType.INVISIBILITY)
					{
    					if(!ext && !upg)
        				{
        					le.removePotionEffect(PotionEffectType.INVISIBILITY);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.INVISIBILITY
            						,dur+cfg().getInt("PE.lingering-potion.duration.INVISIBILITY_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.INVISIBILITY);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.INVISIBILITY
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.INVISIBILITY_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						return;
    					}
					}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.WATER_BREATHING.toString()))
    			{
    				int dur = ef.getDuration();
    				if(base.getType() == PotionType.WATER_BREATHING)
					{
    					if(!ext && !upg)
        				{
        					le.removePotionEffect(PotionEffectType.WATER_BREATHING);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.WATER_BREATHING
            						,dur+cfg().getInt("PE.lingering-potion.duration.WATER_BREATHING_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.WATER_BREATHING);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.WATER_BREATHING
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.WATER_BREATHING_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						return;
    					}
					}
    			}
    			// Weakness and slowness read their own "_0-22" and "_1" keys rather than the
    			// "_0-45" and "_2" pair used for the longer effects.
    			if(ef.getType().toString().equals(PotionEffectType.WEAKNESS.toString()))
    			{
    				int dur = ef.getDuration();
    				if(base.getType() == PotionType.WEAKNESS)
					{
    					if(!ext && !upg)
        				{
        					le.removePotionEffect(PotionEffectType.WEAKNESS);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.WEAKNESS
            						,dur+cfg().getInt("PE.lingering-potion.duration.WEAKNESS_1_0-22"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.WEAKNESS);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.WEAKNESS
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.WEAKNESS_1_1"),0));
    					} else
    					if(!ext && upg)
    					{
    						return;
    					}
					}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.SLOW.toString()))
    			{
    				int dur = ef.getDuration();
    				if(base.getType() == PotionType.SLOWNESS)
					{
    					if(!ext && !upg)
        				{
        					le.removePotionEffect(PotionEffectType.SLOW);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.SLOW
            						,dur+cfg().getInt("PE.lingering-potion.duration.SLOWNESS_1_0-22"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.SLOW);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SLOW
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.SLOWNESS_1_1"),0));
    					} else
    					if(!ext && upg)
    					{
    						return;
    					}
					}
    			}
    			// Luck has a single level-I duration key. Extended or upgraded luck returns
    			// without touching the entity.
    			if(ef.getType().toString().equals(PotionEffectType.LUCK.toString()))
    			{
    				int dur = ef.getDuration();
    				if(base.getType() == PotionType.LUCK)
					{
    					if(!ext && !upg)
        				{
        					le.removePotionEffect(PotionEffectType.LUCK);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.LUCK
            						,dur+cfg().getInt("PE.lingering-potion.duration.LUCK_1_1-20"),0));
        				} else
    					if(ext && !upg)
    					{
    						return;
    					} else
    					if(!ext && upg)
    					{
    						return;
    					}
					}
    			}
    			// Effects with two levels switch on the amplifier the entity already has.
    			// Amplifier 0 is level I, amplifier 1 is level II, and anything higher returns.
    			if(ef.getType().toString().equals(PotionEffectType.JUMP.toString())
    					&& base.getType() == PotionType.JUMP)
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				// The entity has level I. A level-I cloud adds time to it. An upgraded cloud
    				// replaces it with level II for only the configured duration, because the
    				// remaining level-I time is not carried over to a different level.
    				case 0:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.JUMP);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.JUMP
            						,dur+cfg().getInt("PE.lingering-potion.duration.JUMP_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.JUMP);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.JUMP
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.JUMP_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.JUMP);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.JUMP
    	    						,cfg().getInt("PE.lingering-potion.duration.JUMP_2_0-22"),1));
    					}
    					break;
    				case 1:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.JUMP);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.JUMP
            						,cfg().getInt("PE.lingering-potion.duration.JUMP_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.JUMP);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.JUMP
    	    						,cfg().getInt("PE.lingering-potion.duration.JUMP_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.JUMP);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.JUMP
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.JUMP_2_0-22"),1));
    					}
    					break;
    				// Amplifiers above 1 fall here and end processing of all remaining entities.
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.SPEED.toString())
    					&& base.getType() == PotionType.SPEED)
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.SPEED);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.SPEED
            						,dur+cfg().getInt("PE.lingering-potion.duration.SPEED_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.SPEED);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SPEED
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.SPEED_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.SPEED);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SPEED
    	    						,cfg().getInt("PE.lingering-potion.duration.SPEED_2_0-22"),1));
    					}
    					break;
    				case 1:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.SPEED);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.SPEED
            						,cfg().getInt("PE.lingering-potion.duration.SPEED_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.SPEED);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SPEED
    	    						,cfg().getInt("PE.lingering-potion.duration.SPEED_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.SPEED);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SPEED
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.SPEED_2_0-22"),1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.INCREASE_DAMAGE.toString())
    					&& base.getType() == PotionType.STRENGTH)
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
            						,dur+cfg().getInt("PE.lingering-potion.duration.STRENGTH_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.STRENGTH_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
    	    						,cfg().getInt("PE.lingering-potion.duration.STRENGTH_2_0-22"),1));
    					}
    					break;
    				case 1:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
            						,cfg().getInt("PE.lingering-potion.duration.STRENGTH_1_0-45"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
    	    						,cfg().getInt("PE.lingering-potion.duration.STRENGTH_1_2"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.STRENGTH_2_0-22"),1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			//sublethal damage / damage over time
    			if(ef.getType().toString().equals(PotionEffectType.POISON.toString())
    					&& base.getType() == PotionType.POISON)
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.POISON);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.POISON
            						,dur+cfg().getInt("PE.lingering-potion.duration.POISON_1_0-11"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.POISON);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.POISON
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.POISON_1_0-22"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.POISON);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.POISON
    	    						,cfg().getInt("PE.lingering-potion.duration.POISON_2_0-05"),1));
    					}
    					break;
    				case 1:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.POISON);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.POISON
            						,cfg().getInt("PE.lingering-potion.duration.POISON_1_0-11"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.POISON);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.POISON
    	    						,cfg().getInt("PE.lingering-potion.duration.POISON_1_0-22"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.POISON);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.POISON
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.POISON_2_0-05"),1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.REGENERATION.toString())
    					&& base.getType() == PotionType.REGEN)
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.REGENERATION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.REGENERATION
            						,dur+cfg().getInt("PE.lingering-potion.duration.REGENERATION_1_0-11"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.REGENERATION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.REGENERATION
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.REGENERATION_1_0-22"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.REGENERATION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.REGENERATION
    	    						,cfg().getInt("PE.lingering-potion.duration.REGENERATION_2_0-05"),1));
    					}
    					break;
    				case 1:
    					if(!ext && !upg)
        				{
    						le.removePotionEffect(PotionEffectType.REGENERATION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.REGENERATION
            						,cfg().getInt("PE.lingering-potion.duration.REGENERATION_1_0-11"),0));
        				} else
    					if(ext && !upg)
    					{
    						le.removePotionEffect(PotionEffectType.REGENERATION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.REGENERATION
    	    						,cfg().getInt("PE.lingering-potion.duration.REGENERATION_1_0-22"),0));
    					} else
    					if(!ext && upg)
    					{
    						le.removePotionEffect(PotionEffectType.REGENERATION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.REGENERATION
    	    						,dur+cfg().getInt("PE.lingering-potion.duration.REGENERATION_2_0-05"),1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			//BEGIN lingering potion effects
    			if(ef.getType().toString().equals(PotionEffectType.ABSORPTION.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.ABSORPTION) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				// The durations stack only when the entity's level equals the cloud's level.
    				// For example, 200 ticks left plus a cloud duration of 300 gives 500. When the
    				// levels differ, the effect is replaced by the cloud's duration at the cloud's
    				// level.
    				case 0:
    					// If Amp_ABSORPTION is above 1, neither branch runs and the entity's
    					// effect stays as it is.
    					if(Amp_ABSORPTION == 0)
    					{
    						le.removePotionEffect(PotionEffectType.ABSORPTION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.ABSORPTION
            						,dur+Dur_ABSORPTION,0));
        				} else
    					if(Amp_ABSORPTION == 1)
    					{
    						le.removePotionEffect(PotionEffectType.ABSORPTION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.ABSORPTION
    	    						,Dur_ABSORPTION,1));
    					} 
    					break;
    				case 1:
    					if(Amp_ABSORPTION == 0)
    					{
    						le.removePotionEffect(PotionEffectType.ABSORPTION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.ABSORPTION
            						,Dur_ABSORPTION,0));
        				} else
    					if(Amp_ABSORPTION == 1)
    					{
    						le.removePotionEffect(PotionEffectType.ABSORPTION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.ABSORPTION
    	    						,dur+Dur_ABSORPTION,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			// Blindness only has a case for an existing level-I effect. An entity already at
    			// level II falls to default and the return ends processing for the remaining
    			// entities.
    			if(ef.getType().toString().equals(PotionEffectType.BLINDNESS.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.BLINDNESS) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_BLINDNESS == 0)
    					{
    						le.removePotionEffect(PotionEffectType.BLINDNESS);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.BLINDNESS
            						,dur+Dur_BLINDNESS,0));
        				} else
    					if(Amp_BLINDNESS == 1)
    					{
    						le.removePotionEffect(PotionEffectType.BLINDNESS);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.BLINDNESS
    	    						,Dur_BLINDNESS,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.FAST_DIGGING.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.FAST_DIGGING) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_FAST_DIGGING == 0)
    					{
    						le.removePotionEffect(PotionEffectType.FAST_DIGGING);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.FAST_DIGGING
            						,dur+Dur_FAST_DIGGING,0));
        				} else
    					if(Amp_FAST_DIGGING == 1)
    					{
    						le.removePotionEffect(PotionEffectType.FAST_DIGGING);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.FAST_DIGGING
    	    						,Dur_FAST_DIGGING,1));
    					}
    					break;
    				case 1:
    					if(Amp_FAST_DIGGING == 0)
    					{
    						le.removePotionEffect(PotionEffectType.FAST_DIGGING);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.FAST_DIGGING
            						,Dur_FAST_DIGGING,0));
        				} else
    					if(Amp_FAST_DIGGING == 1)
    					{
    						le.removePotionEffect(PotionEffectType.FAST_DIGGING);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.FAST_DIGGING
    	    						,dur+Dur_FAST_DIGGING,1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.HEALTH_BOOST.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.HEALTH_BOOST) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_HEALTH_BOOST == 0)
    					{
    						le.removePotionEffect(PotionEffectType.HEALTH_BOOST);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.HEALTH_BOOST
            						,dur+Dur_HEALTH_BOOST,0));
        				} else
    					if(Amp_HEALTH_BOOST == 1)
    					{
    						le.removePotionEffect(PotionEffectType.HEALTH_BOOST);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.HEALTH_BOOST
    	    						,Dur_HEALTH_BOOST,1));
    					}
    					break;
    				case 1:
    					if(Amp_HEALTH_BOOST == 0)
    					{
    						le.removePotionEffect(PotionEffectType.HEALTH_BOOST);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.HEALTH_BOOST
            						,Dur_HEALTH_BOOST,0));
        				} else
    					if(Amp_HEALTH_BOOST == 1)
    					{
    						le.removePotionEffect(PotionEffectType.HEALTH_BOOST);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.HEALTH_BOOST
    	    						,dur+Dur_HEALTH_BOOST,1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			// Like blindness, confusion, glowing, levitation and unluck only handle an
    			// existing amplifier 0.
    			if(ef.getType().toString().equals(PotionEffectType.CONFUSION.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.CONFUSION) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_CONFUSION == 0)
    					{
    						le.removePotionEffect(PotionEffectType.CONFUSION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.CONFUSION
            						,dur+Dur_CONFUSION,0));
        				} else
    					if(Amp_CONFUSION == 1)
    					{
    						le.removePotionEffect(PotionEffectType.CONFUSION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.CONFUSION
    	    						,Dur_CONFUSION,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.DAMAGE_RESISTANCE.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_DAMAGE_RESISTANCE == 0)
    					{
    						le.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE
            						,dur+Dur_DAMAGE_RESISTANCE,0));
        				} else
    					if(Amp_DAMAGE_RESISTANCE == 1)
    					{
    						le.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE
    	    						,Dur_DAMAGE_RESISTANCE,1));
    					}
    					break;
    				case 1:
    					if(Amp_DAMAGE_RESISTANCE == 0)
    					{
    						le.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE
            						,Dur_DAMAGE_RESISTANCE,0));
        				} else
    					if(Amp_DAMAGE_RESISTANCE == 1)
    					{
    						le.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE
    	    						,dur+Dur_DAMAGE_RESISTANCE,1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.GLOWING.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.GLOWING) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_GLOWING == 0)
    					{
    						le.removePotionEffect(PotionEffectType.GLOWING);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.GLOWING
            						,dur+Dur_GLOWING,0));
        				} else
    					if(Amp_GLOWING == 1)
    					{
    						le.removePotionEffect(PotionEffectType.GLOWING);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.GLOWING
    	    						,Dur_GLOWING,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.HUNGER.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.HUNGER) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_HUNGER == 0)
    					{
    						le.removePotionEffect(PotionEffectType.HUNGER);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.HUNGER
            						,dur+Dur_HUNGER,0));
        				} else
    					if(Amp_HUNGER == 1)
    					{
    						le.removePotionEffect(PotionEffectType.HUNGER);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.HUNGER
    	    						,Dur_HUNGER,1));
    					} 
    					break;
    				case 1:
    					if(Amp_HUNGER == 0)
    					{
    						le.removePotionEffect(PotionEffectType.HUNGER);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.HUNGER
            						,Dur_HUNGER,0));
        				} else
    					if(Amp_HUNGER == 1)
    					{
    						le.removePotionEffect(PotionEffectType.HUNGER);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.HUNGER
    	    						,dur+Dur_HUNGER,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.LEVITATION.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.LEVITATION) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_LEVITATION == 0)
    					{
    						le.removePotionEffect(PotionEffectType.LEVITATION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.LEVITATION
            						,dur+Dur_LEVITATION,0));
        				} else
    					if(Amp_LEVITATION == 1)
    					{
    						le.removePotionEffect(PotionEffectType.LEVITATION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.LEVITATION
    	    						,Dur_LEVITATION,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.SATURATION.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.SATURATION) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_SATURATION == 0)
    					{
    						le.removePotionEffect(PotionEffectType.SATURATION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.SATURATION
            						,dur+Dur_SATURATION,0));
        				} else
    					if(Amp_SATURATION == 1)
    					{
    						le.removePotionEffect(PotionEffectType.SATURATION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SATURATION
    	    						,Dur_SATURATION,1));
    					} 
    					break;
    				case 1:
    					if(Amp_SATURATION == 0)
    					{
    						le.removePotionEffect(PotionEffectType.SATURATION);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.SATURATION
            						,Dur_SATURATION,0));
        				} else
    					if(Amp_SATURATION == 1)
    					{
    						le.removePotionEffect(PotionEffectType.SATURATION);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SATURATION
    	    						,dur+Dur_SATURATION,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.SLOW_DIGGING.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.SLOW_DIGGING) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_SLOW_DIGGING == 0)
    					{
    						le.removePotionEffect(PotionEffectType.SLOW_DIGGING);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.SLOW_DIGGING
            						,dur+Dur_SLOW_DIGGING,0));
        				} else
    					if(Amp_SLOW_DIGGING == 1)
    					{
    						le.removePotionEffect(PotionEffectType.SLOW_DIGGING);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SLOW_DIGGING
    	    						,Dur_SLOW_DIGGING,1));
    					}
    					break;
    				case 1:
    					if(Amp_SLOW_DIGGING == 0)
    					{
    						le.removePotionEffect(PotionEffectType.SLOW_DIGGING);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.SLOW_DIGGING
            						,Dur_SLOW_DIGGING,0));
        				} else
    					if(Amp_SLOW_DIGGING == 1)
    					{
    						le.removePotionEffect(PotionEffectType.SLOW_DIGGING);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.SLOW_DIGGING
    	    						,dur+Dur_SLOW_DIGGING,1));
    					}
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.UNLUCK.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.UNLUCK) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_UNLUCK == 0)
    					{
    						le.removePotionEffect(PotionEffectType.UNLUCK);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.UNLUCK
            						,dur+Dur_UNLUCK,0));
        				} else
    					if(Amp_UNLUCK == 1)
    					{
    						le.removePotionEffect(PotionEffectType.UNLUCK);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.UNLUCK
    	    						,Dur_UNLUCK,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
    			if(ef.getType().toString().equals(PotionEffectType.WITHER.toString())
    					&& cloud.hasCustomEffect(PotionEffectType.WITHER) )
    			{
    				int amp = ef.getAmplifier();
    				int dur = ef.getDuration();
    				switch(amp)
    				{
    				case 0:
    					if(Amp_WITHER == 0)
    					{
    						le.removePotionEffect(PotionEffectType.WITHER);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.WITHER
            						,dur+Dur_WITHER,0));
        				} else
    					if(Amp_WITHER == 1)
    					{
    						le.removePotionEffect(PotionEffectType.WITHER);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.WITHER
    	    						,Dur_WITHER,1));
    					} 
    					break;
    				case 1:
    					if(Amp_WITHER == 0)
    					{
    						le.removePotionEffect(PotionEffectType.WITHER);
        					le.addPotionEffect
            				(new PotionEffect(PotionEffectType.WITHER
            						,Dur_WITHER,0));
        				} else
    					if(Amp_WITHER == 1)
    					{
    						le.removePotionEffect(PotionEffectType.WITHER);
    						le.addPotionEffect
    	    				(new PotionEffect(PotionEffectType.WITHER
    	    						,dur+Dur_WITHER,1));
    					} 
    					break;
    				default:
    					return;
    				}
    			}
			}
    		//begin non exists potion effects
			if(base.getType() == PotionType.JUMP)
			{
				// These are the same config keys as in the stacking section, so a fresh effect
				// gets exactly the duration that would otherwise be added.
				if(!ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.JUMP
							,cfg().getInt("PE.lingering-potion.duration.JUMP_1_0-45")
							,0));
				} else
				if(ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.JUMP
							,cfg().getInt("PE.lingering-potion.duration.JUMP_1_2")
							,0));
				} else
				if(!ext && upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.JUMP
							,cfg().getInt("PE.lingering-potion.duration.JUMP_2_0-22")
							,1));
				}
			} else
			if(base.getType() == PotionType.FIRE_RESISTANCE)
			{
				if(!ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.FIRE_RESISTANCE
							,cfg().getInt("PE.lingering-potion.duration.FIRE_RESISTANCE_1_0-45")
							,0));
				} else
				if(ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.FIRE_RESISTANCE
							,cfg().getInt("PE.lingering-potion.duration.FIRE_RESISTANCE_1_2")
							,0));
				} else
				if(!ext && upg)
				{
					// An upgraded fire resistance potion adds nothing and ends processing for the
					// remaining entities.
					return;
				}
			} else 
			if(base.getType() == PotionType.NIGHT_VISION)
			{
				if(!ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.NIGHT_VISION
							,cfg().getInt("PE.lingering-potion.duration.NIGHT_VISION_1_0-45")
							,0));
				} else
				if(ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.NIGHT_VISION
							,cfg().getInt("PE.lingering-potion.duration.NIGHT_VISION_1_2")
							,0));
				} else
				if(!ext && upg)
				{
					return;
				}
			} else 
			if(base.getType() == PotionType.INVISIBILITY)
			{
				if(!ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.INVISIBILITY
							,cfg().getInt("PE.lingering-potion.duration.INVISIBILITY_1_0-45")
							,0));
				} else
				if(ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.INVISIBILITY
							,cfg().getInt("PE.lingering-potion.duration.INVISIBILITY_1_2")
							,0));
				} else
				if(!ext && upg)
				{
					return;
				}
			} else 
			if(base.getType() == PotionType.LUCK)
			{
				if(!ext && !upg)
				{
					le.addPotionEffect
					(new PotionEffect(PotionEffectType.LUCK
							,cfg().getInt("PE.lingering-potion.duration.LUCK_1_1-20")
							,0));
				} else
				if(ext && !upg)
				{
					// Luck is only applied as the plain variant. Extended or upgraded luck returns
					// here.
					return;
				} else
				if(!ext && upg)
				{
					return;
				}
			} else
				if(base.getType() == PotionType.INSTANT_DAMAGE)
				{
					// Instant damage has no extended form, so the extended branch returns.
					if(!ext && !upg)
					{
						// The duration is fixed at 1 tick, and the configured value is passed as
						// the amplifier, so the "INSTANT_DAMAGE_1" key sets the strength of the
						// hit.
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HARM
								,1
								,cfg().getInt("PE.lingering-potion.duration.INSTANT_DAMAGE_1")
								));
					} else
					if(ext && !upg)
					{
						return;
					} else
					if(!ext && upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HARM
								,1
								,cfg().getInt("PE.lingering-potion.duration.INSTANT_DAMAGE_2")
								));
					}
				} else
				if(base.getType() == PotionType.INSTANT_HEAL)
				{
					// Same layout as instant damage. The configured value becomes the amplifier
					// and the duration stays at 1 tick.
					if(!ext && !upg)
					{
						// For example, a configured value of 2 gives HEAL at amplifier 2, which is
						// level III.
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HEAL
							,1
							,cfg().getInt("PE.lingering-potion.duration.INSTANT_HEAL_1")
							));
					} else
					if(ext && !upg)
					{
						return;
					} else
					if(!ext && upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HEAL
							,1
							,cfg().getInt("PE.lingering-potion.duration.INSTANT_HEAL_2")
							));
					}
				} else
				if(base.getType() == PotionType.POISON)
				{
					// Poison and regeneration here give the same three durations as in the
					// stacking section, but without any existing time added.
					if(!ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.POISON
								,cfg().getInt("PE.lingering-potion.duration.POISON_1_0-11")
								,0));
					} else
					if(ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.POISON
								,cfg().getInt("PE.lingering-potion.duration.POISON_1_0-22")
								,0));
					} else
					if(!ext && upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.POISON
								,cfg().getInt("PE.lingering-potion.duration.POISON_2_0-05")
								,1));
					}
				} else
				if(base.getType() == PotionType.REGEN)
				{
					if(!ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.REGENERATION
								,cfg().getInt("PE.lingering-potion.duration.REGENERATION_1_0-11")
								,0));
					} else
					if(ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.REGENERATION
								,cfg().getInt("PE.lingering-potion.duration.REGENERATION_1_0-22")
								,0));
					} else
					if(!ext && upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.REGENERATION
							,cfg().getInt("PE.lingering-potion.duration.REGENERATION_2_0-05")
							,1));
					}
				} else 
				if(base.getType() == PotionType.SLOWNESS)
				{
					if(!ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SLOW
								,cfg().getInt("PE.lingering-potion.duration.SLOWNESS_1_0-22")
								,0));
					} else
					if(ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SLOW
								,cfg().getInt("PE.lingering-potion.duration.SLOWNESS_1_1")
								,0));
					} else
					if(!ext && upg)
					{
						// Upgraded slowness is not handled and returns, as do upgraded water
						// breathing and upgraded weakness.
						return;
					}
				} else 
				if(base.getType() == PotionType.SPEED)
				{
					if(!ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SPEED
								,cfg().getInt("PE.lingering-potion.duration.SPEED_1_0-45")
								,0));
					} else
					if(ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SPEED
								,cfg().getInt("PE.lingering-potion.duration.SPEED_1_2")
								,0));
					} else
					if(!ext && upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SPEED
								,cfg().getInt("PE.lingering-potion.duration.SPEED_2_0-22")
								,1));
					}
				} else
				if(base.getType() == PotionType.STRENGTH)
				{
					if(!ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
								,cfg().getInt("PE.lingering-potion.duration.STRENGTH_1_0-45")
								,0));
					} else
					if(ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
								,cfg().getInt("PE.lingering-potion.duration.STRENGTH_1_2")
								,0));
					} else
					if(!ext && upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.INCREASE_DAMAGE
								,cfg().getInt("PE.lingering-potion.duration.STRENGTH_2_0-22")
								,1));
					}
				} else
				if(base.getType() == PotionType.WATER_BREATHING)
				{
					if(!ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.WATER_BREATHING
								,cfg().getInt("PE.lingering-potion.duration.WATER_BREATHING_1_0-45")
								,0));
					} else
					if(ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.WATER_BREATHING
								,cfg().getInt("PE.lingering-potion.duration.WATER_BREATHING_1_2")
								,0));
					} else
					if(!ext && upg)
					{
						return;
					}
				} else
				if(base.getType() == PotionType.WEAKNESS)
				{
					if(!ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.WEAKNESS
								,cfg().getInt("PE.lingering-potion.duration.WEAKNESS_1_0-22")
								,0));
					} else
					if(ext && !upg)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.WEAKNESS
								,cfg().getInt("PE.lingering-potion.duration.WEAKNESS_1_1")
								,0));
					} else
					if(!ext && upg)
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.ABSORPTION))
				{
					// Uses the duration and amplifier collected from the cloud's custom effects. A
					// duration of 0 leaves the entity with an effect that expires at once.
					if(Amp_ABSORPTION == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.ABSORPTION
								,Dur_ABSORPTION
								,0));
					} else
					if(Amp_ABSORPTION == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.ABSORPTION
								,Dur_ABSORPTION
								,1));
					} else
					{
						// A custom amplifier above 1 is not applied, and the return stops
						// processing of the remaining entities.
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.BLINDNESS))
				{
					if(Amp_BLINDNESS == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.BLINDNESS
								,Dur_BLINDNESS
								,0));
					} else
					if(Amp_BLINDNESS == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.BLINDNESS
								,Dur_BLINDNESS
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.FAST_DIGGING))
				{
					if(Amp_FAST_DIGGING == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.FAST_DIGGING
								,Dur_FAST_DIGGING
								,0));
					} else
					if(Amp_FAST_DIGGING == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.FAST_DIGGING
								,Dur_FAST_DIGGING
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.HEALTH_BOOST))
				{
					if(Amp_HEALTH_BOOST == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HEALTH_BOOST
								,Dur_HEALTH_BOOST
								,0));
					} else
					if(Amp_HEALTH_BOOST == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HEALTH_BOOST
								,Dur_HEALTH_BOOST
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.CONFUSION))
				{
					if(Amp_CONFUSION == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.CONFUSION
								,Dur_CONFUSION
								,0));
					} else
					if(Amp_CONFUSION == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.CONFUSION
								,Dur_CONFUSION
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.DAMAGE_RESISTANCE))
				{
					if(Amp_DAMAGE_RESISTANCE == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE
								,Dur_DAMAGE_RESISTANCE
								,0));
					} else
					if(Amp_DAMAGE_RESISTANCE == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE
								,Dur_DAMAGE_RESISTANCE
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.GLOWING))
				{
					// Glowing is only applied at amplifier 0. Any other amplifier returns.
					if(Amp_GLOWING == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.GLOWING
								,Dur_GLOWING
								,0));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.HUNGER))
				{
					if(Amp_HUNGER == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HUNGER
								,Dur_HUNGER
								,0));
					} else
					if(Amp_HUNGER == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.HUNGER
								,Dur_HUNGER
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.LEVITATION))
				{
					// Levitation, like glowing and unluck, only accepts amplifier 0 from the
					// cloud.
					if(Amp_LEVITATION == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.LEVITATION
								,Dur_LEVITATION
								,0));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.SATURATION))
				{
					// Saturation accepts amplifier 0 or 1. For example, a cloud saturation of
					// duration 100 at amplifier 1 gives the entity 100 ticks of level II.
					if(Amp_SATURATION == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SATURATION
								,Dur_SATURATION
								,0));
					} else
					if(Amp_SATURATION == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SATURATION
								,Dur_SATURATION
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.SLOW_DIGGING))
				{
					if(Amp_SLOW_DIGGING == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SLOW_DIGGING
								,Dur_SLOW_DIGGING
								,0));
					} else
					if(Amp_SLOW_DIGGING == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.SLOW_DIGGING
								,Dur_SLOW_DIGGING
								,1));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.UNLUCK))
				{
					if(Amp_UNLUCK == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.UNLUCK
								,Dur_UNLUCK
								,0));
					} else
					{
						return;
					}
				}
				if(cloud.hasCustomEffect(PotionEffectType.WITHER))
				{
					// Wither accepts amplifier 0 or 1. Higher values return without adding
					// anything.
					if(Amp_WITHER == 0)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.WITHER
								,Dur_WITHER
								,0));
					} else
					if(Amp_WITHER == 1)
					{
						le.addPotionEffect
						(new PotionEffect(PotionEffectType.WITHER
								,Dur_WITHER
								,1));
					} else
					{
						return;
					}
				}
		}
    }
}
