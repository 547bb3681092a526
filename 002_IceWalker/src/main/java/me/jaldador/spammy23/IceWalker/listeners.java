/*
 * While a player's config flag is true, each move turns the water block under their destination
 * into ice and reverts it 60 ticks later. On join, a player with no entry gets false stored, so
 * the feature starts off.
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

public class listeners implements Listener
{
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
			
		if (Main.pluginthis.getConfig().getBoolean(player.getName()))
		{
			// Uses the destination rather than the origin, so ice forms just ahead of the player's
			// step.
			final Block block = event.getTo().getBlock().getRelative(BlockFace.DOWN);
			if (block.getType().equals(Material.WATER) || block.getType().equals(Material.STATIONARY_WATER))
			{
				// Keeps the exact water type, flowing or stationary, so the delayed task restores
				// the same block.
				final Material oldtype = block.getType();
				block.setType(Material.ICE);
				// Restore the original water block after 60 ticks
				Main.pluginthis.getServer().getScheduler().scheduleSyncDelayedTask(Main.pluginthis, new Runnable() 
				{
					@Override
					public void run() 
					{
						block.setType(oldtype);
					}
				}, 60L);
			}
		}
	}
	
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		// Only seeds names with no entry, so a saved ON setting survives rejoining.
		if (!(Main.pluginthis.getConfig().contains(player.getName())))
		{
			Main.pluginthis.getConfig().set(player.getName(), false);
			try 
			{
				Main.pluginthis.saveConfig();
			}
			catch (Exception e)
			{
				// A save failure is printed to the console and the join goes on, with the default
				// still held in memory.
				System.out.println(e);
			}
		}	
	}
		
}
