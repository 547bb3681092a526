// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

import org.bukkit.command.CommandSender;

/**
 * A class here, though Bukkit's Player is an interface.
 */
public class Player extends CommandSender {
	public Player(String name, Collection<String> permissions, PrintStream out) {
		super(name, permissions, out);
	}
}
