/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.event;

/** An event whose outcome the server drops when a listener cancels it. */
public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
