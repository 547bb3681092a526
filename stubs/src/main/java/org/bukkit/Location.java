// Stand-in for the Bukkit API: a point in the stand-in server's one world.
package org.bukkit;

import java.util.Map;

import org.bukkit.block.Block;

public class Location {
	private final Map<String, Material> world;
	private final double x, y, z;

	public Location(Map<String, Material> world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
