// Stands in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
	/**
	 * This stub's ResourceKey.create ignores this key, unlike Minecraft, where the registry key
	 * forms part of each key.
	 */
	public static final ResourceKey<?> BIOME = new ResourceKey<>(new ResourceLocation("minecraft", "worldgen/biome"));
}
