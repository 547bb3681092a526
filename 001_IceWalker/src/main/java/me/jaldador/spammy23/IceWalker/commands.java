/*
 * Handles all six commands in one executor, branching on the registered command name rather than
 * the alias typed. The toggle pair flips the sender's own flag in the plugin config, the set pair
 * writes a flag for any named player, and the reset pair reloads both the plugin config and
 * settings.yml. Each flag change is saved to disk at once. The returned boolean follows Bukkit's
 * rule that false makes the server print the command's usage.
 */
package me.jaldador.spammy23.IceWalker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alias,
			String[] args) {

		boolean returnval = false;
		if (cmd.getName().equalsIgnoreCase("iw")
				|| cmd.getName().equalsIgnoreCase("icewalk")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("icewalk.toggle")) {
					// The player name is the config key, the same key the move listener reads to
					// decide whether to freeze water.
					boolean value = Main.pluginthis.getConfig().getBoolean(
							sender.getName());
					Main.pluginthis.getConfig().set(sender.getName(), !value);
					Main.pluginthis.saveConfig();
					sender.sendMessage("Icewalk: "
							+ String.valueOf(!value).replace("true", "ON")
									.replace("false", "OFF"));
					returnval = true;
				} else {
					sender.sendMessage("You don't have permission: "
							+ ChatColor.RED + "icewalk.toggle");
				}
			} else {
				sender.sendMessage("You MUST be a Player to run this command");
			}
			// Reached on every path through this branch, so this pair never returns false and
			// never shows usage.
			returnval = true;
		}

		if (cmd.getName().equalsIgnoreCase("iwset")
				^ cmd.getName().equalsIgnoreCase("icewalkset")) {
			returnval = true;
			if (sender.hasPermission("icewalk.set")) {
				try {

					// args[0] is the target player name and args[1] the state; a missing argument
					// throws, is caught below and returns false so usage is shown. Example: "OFF"
					// lowercases to "off", becomes "false", and false is stored.
					if (args[1].toLowerCase().contains("on")
							|| args[1].toLowerCase().contains("off")) {

						Main.pluginthis
								.getConfig()
								.set(args[0],
										Boolean.valueOf(args[1].toLowerCase()
												.replace("on", "true")
												.replace("off", "false")));
						Main.pluginthis.saveConfig();
						sender.sendMessage("Turned Icewalk " + args[1]
								+ " For player " + args[0]);
						returnval = true;

					} else {
						returnval = false;
					}

				} catch (Exception e) {
					returnval = false;
				}
			} else {
				sender.sendMessage("You don't have permission: "
						+ ChatColor.RED + "icewalk.set");
				returnval = true;
			}
		}

		if (cmd.getName().equalsIgnoreCase("iwreset")
				|| cmd.getName().equalsIgnoreCase("icewalkreset")) {
			returnval = true;
			if (sender.hasPermission("icewalk.reset")) {
				try {
					Main.pluginthis.reloadConfig();
					// Rereads settings.yml into the shared object, so the listener sees new
					// resetBlocks and resetTime values without a restart.
					Main.settings.load(Main.settingsfile);
					sender.sendMessage(ChatColor.GREEN + "Successfully"
							+ ChatColor.WHITE + " Reloaded configuration files");
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					sender.sendMessage(ChatColor.RED + "Failed"
							+ ChatColor.WHITE + " to reload configuration files");
					return true;

				}
			} else {
				sender.sendMessage("You don't have permission: "
						+ ChatColor.RED + "icewalk.reset");
				return true;
			}
		}
		return returnval;

	}
}
