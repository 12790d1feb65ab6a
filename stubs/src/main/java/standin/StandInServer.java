/* Stand-in host: the part of a Minecraft server that runs this plugin, not a real server. */
package standin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads and enables plugins from a plugins folder, and hands events to their listeners. */
public class StandInServer implements Server, PluginManager {

	private final File pluginsFolder;
	/** Each registered listener with its @EventHandler methods, found when it is registered. */
	private final Map<Listener, List<Method>> handlers = new LinkedHashMap<>();

	public StandInServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	/** Loads the plugin from its jar or classes folder by its plugin.yml, then enables it. */
	public Plugin enablePlugin(File jar) throws Exception {
		Plugin plugin = JavaPlugin.load(jar, this, pluginsFolder);
		plugin.onEnable();
		return plugin;
	}

	public List<Listener> getListeners() {
		return new ArrayList<>(handlers.keySet());
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		List<Method> methods = new ArrayList<>();
		// Only public methods are found, and priority and ignoreCancelled are ignored; Bukkit
		// honors both.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				methods.add(method);
			}
		}
		handlers.put(listener, methods);
	}

	@Override
	public void callEvent(Event event) {
		for (Map.Entry<Listener, List<Method>> entry : handlers.entrySet()) {
			Listener listener = entry.getKey();
			for (Method method : entry.getValue()) {
				if (method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						// Bukkit logs a failing handler and carries on instead.
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener, e);
					}
				}
			}
		}
	}
}
