/* Stand-in for the Bukkit API: only the members this plugin and the stand-in host use. A real server supplies the real API. */
package org.bukkit.event;

/** Something that happens on the server and is handed to every listener method that takes it. */
public abstract class Event {
}
