/*
 * Turns water into ice under players whose flag in the plugin config is true. On each move the
 * block below the destination is checked; water of either kind becomes ice and, when resetBlocks
 * is set in settings.yml, a main-thread task puts the old type back after resetTime seconds.
 * Joining players without an entry get one set to false and saved.
 */
package me.jaldador.spammy23.IceWalker;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class listeners implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {

		Player player = event.getPlayer();
		if (Main.pluginthis.getConfig().getBoolean(player.getName())) {

			Block block = event.getTo().getBlock()
					.getRelative(BlockFace.DOWN);							
			
			if (block.getType().equals(Material.WATER)
					|| block.getType().equals(Material.STATIONARY_WATER)) {

				// Kept before the change so the restore task puts back the same kind of water.
				final Material oldtype = block.getType();
				
				block.setType(Material.ICE);
				
				if (Main.settings.getBoolean("resetBlocks")) {
					Main.pluginthis
							.getServer()
							.getScheduler()
							.scheduleSyncDelayedTask(Main.pluginthis,
									new Runnable() {
										@Override
										public void run() {
											block.setType(oldtype);
										}
									}, Main.settings.getInt("resetTime") * 20);
				}
			}
		}
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {

		Player player = event.getPlayer();
		if (!Main.pluginthis.getConfig().contains(player.getName())) {
			Main.pluginthis.getConfig().set(player.getName(), false);
			try {
				Main.pluginthis.saveConfig();
			} catch (Exception e) {
				System.out.println(e);
			}
		}

	}
}
