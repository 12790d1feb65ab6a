/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** Registers each of the listener's @EventHandler methods. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Calls every registered @EventHandler method whose parameter takes the event. */
	void callEvent(Event event);
}
