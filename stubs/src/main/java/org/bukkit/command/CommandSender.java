// Stand-in for the Bukkit API: the console, or a player; a message sent to it prints as "[NAME] text".
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Collection;

public class CommandSender {
	private final String name;
	private final Collection<String> permissions;
	private final PrintStream out;

	/** permissions: null when the sender holds every permission. */
	public CommandSender(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	/** Colour codes are left out of what is printed. */
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
	}
}
