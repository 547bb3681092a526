// Stand-in for the Bukkit API: a block of the stand-in server's world, AIR where nothing was set.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Material;

public class Block {
	private final Map<String, Material> world;
	private final int x, y, z;

	public Block(Map<String, Material> world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face) {
		return new Block(world, x, y + face.modY, z);
	}

	public Material getType() {
		Material type = world.get(x + " " + y + " " + z);
		return type == null ? Material.AIR : type;
	}

	public void setType(Material type) {
		world.put(x + " " + y + " " + z, type);
	}
}
