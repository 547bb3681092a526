/*
 * Handles the ice-walk commands: a player toggles their own setting, or a permitted sender sets
 * any name's setting. Each setting is a boolean in the plugin config keyed by player name, which
 * the listener reads on every move. Every change is saved to disk right away.
 */
package me.jaldador.spammy23.IceWalker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args)
	{
		boolean returnval = false;
		if (cmd.getName().equalsIgnoreCase("iw") || cmd.getName().equalsIgnoreCase("icewalk"))
		{
			if (sender instanceof Player)
			{	
				if (sender.hasPermission("icewalk.toggle"))
				{
					// A name missing from the config reads as false, so a player's first toggle
					// turns the feature ON.
					boolean value = Main.pluginthis.getConfig().getBoolean(sender.getName());
					Main.pluginthis.getConfig().set(sender.getName(), !value);
					Main.pluginthis.saveConfig();
					// Maps the new boolean to text, for example true becomes "Icewalk: ON".
					sender.sendMessage("Icewalk: " + String.valueOf(!value).replace("true", "ON").replace("false", "OFF"));
					returnval = true;
				} 
				else 
				{
					sender.sendMessage("You don't have permission: " + ChatColor.RED + "icewalk.toggle");
				}
			}
			else
			{
				sender.sendMessage("You MUST be a Player to run this command");
			}
			// The iw branches all return true, so Bukkit never prints the usage text for them,
			// even on a permission or console refusal.
			returnval = true;
		}
		if (cmd.getName().equalsIgnoreCase("iwset") || cmd.getName().equalsIgnoreCase("icewalkset"))
		{
			returnval = true;
			if (sender.hasPermission("icewalk.set"))
			{
				try
				{	
					// With fewer than two arguments, args[1] throws, and the catch below returns
					// false so Bukkit shows the usage.
					if (args[1].toLowerCase().contains("on") || args[1].toLowerCase().contains("off"))
					{
						// Boolean.valueOf is true only for "true", so "ON" becomes "true" and then
						// true, and "off" becomes false. args[0] is stored as given, without
						// checking that such a player exists.
						Main.pluginthis.getConfig().set(args[0], Boolean.valueOf(args[1].toLowerCase().replace("on", "true").replace("off", "false")));
						Main.pluginthis.saveConfig();
						sender.sendMessage("Turned Icewalk " + args[1] + " For player " + args[0]);
							
						returnval = true;
					} 
					else 
					{
						returnval = false;
					}
				} catch (Exception e)
				{
					returnval = false;
				}
			}
			else
			{
				sender.sendMessage("You don't have permission: " + ChatColor.RED + "icewalk.set");
				returnval = true;
			}
			
		}
		// False here makes Bukkit print the command's usage message.
		return returnval;
	}
}
