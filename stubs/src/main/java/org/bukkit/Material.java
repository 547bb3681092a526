// Stand-in for the Bukkit API: only the block types that the plug-ins use.
package org.bukkit;

public enum Material {
	AIR, WATER, STATIONARY_WATER, ICE
}
