/*
 * Enables the plugin by publishing itself, its data folder and its settings in static fields read
 * by the command and listener classes. It registers one listener and an executor for each of six
 * command names, then loads settings.yml, copying the bundled default first when the file is
 * absent.
 */
package me.jaldador.spammy23.IceWalker;

import java.io.File;
import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	//static	
	public static Main pluginthis;
	public static File settingsfile;
	public static File plugdir;	
	
	public static YamlConfiguration settings;

	@Override
	public void onEnable() {

		plugdir = this.getDataFolder();
		Main.pluginthis = this;

		this.getServer().getPluginManager()
				.registerEvents(new listeners(), this);
		this.getCommand("iw").setExecutor(new commands());
		this.getCommand("icewalk").setExecutor(new commands());
		this.getCommand("iwset").setExecutor(new commands());
		this.getCommand("icewalkset").setExecutor(new commands());
		this.getCommand("icewalkreset").setExecutor(new commands());
		this.getCommand("iwreset").setExecutor(new commands());

		settingsfile = new File(this.getDataFolder(), "settings.yml");

		try {
			
			InputStream defaultsettingsfile = this.getResource("settings.yml");			
			
			// Copy the bundled default settings on first run
			if (!settingsfile.exists()) {
				settingsfile.getParentFile().mkdirs();
				Tools.copy(defaultsettingsfile, settingsfile);
			} else {
				// The bundled stream is only needed for the copy, so it is closed here when the
				// file already exists.
				defaultsettingsfile.close();
			}
		} catch (Exception e) {
			System.out.println(e);
		}

		// Runs after the copy so a first start loads the defaults; a failed copy is only printed
		// and loading still goes ahead.
		settings = YamlConfiguration.loadConfiguration(settingsfile);
	
	}	
}
