/*
 * Bukkit plugin entry point that stores its instance in a static field, then registers the event
 * listener and the four command names.
 */
package me.jaldador.spammy23.IceWalker;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin 
{
	public static Main pluginthis;
	
	public void onEnable()
	{
		// Must be assigned before registration, because the listener and command executors read
		// the shared config through this field.
		pluginthis = this;
		getServer().getPluginManager().registerEvents(new listeners(), this);
		
		getCommand("iw").setExecutor(new commands());
		getCommand("icewalk").setExecutor(new commands());
		getCommand("iwset").setExecutor(new commands());
		getCommand("icewalkset").setExecutor(new commands());
	}
}
