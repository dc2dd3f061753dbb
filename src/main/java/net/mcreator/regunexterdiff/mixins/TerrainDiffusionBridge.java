/*
 * Swaps certain vanilla-looking biomes returned by the terrain diffusion biome source for Regions
 * Unexplored biomes. It hooks the return of getNoiseBiome, reads the returned holder's key path,
 * and maps five paths to named replacements looked up through the target's own biome lookup.
 */
package net.mcreator.regunexterdiff.mixins;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.github.xandergos.terraindiffusionmc.world.TerrainDiffusionBiomeSource", remap = false)
public class TerrainDiffusionBridge {
	/**
	 * The target class's biome lookup, used only to resolve the replacement keys.
	 */
	@Shadow @Final private HolderGetter<Biome> biomeLookup;

	@Inject(method = "getNoiseBiome(III)Lnet/minecraft/core/Holder;", at = @At("RETURN"), cancellable = true)
	private void onGetNoiseBiome(int x, int y, int z, CallbackInfoReturnable<Holder<Biome>> cir) {
		Holder<Biome> originalBiomeHolder = cir.getReturnValue();
		// Holders without a registry key are passed through unchanged.
		if (originalBiomeHolder == null || originalBiomeHolder.unwrapKey().isEmpty())
			return;
		ResourceKey<Biome> originalKey = originalBiomeHolder.unwrapKey().get();
		// Only the path is compared, not the namespace, so any namespace with path "desert"
		// becomes regions_unexplored:saguaro_desert.
		String path = originalKey.location().getPath();
		switch (path) {
			case "taiga", "old_growth_pine_taiga" -> {
				cir.setReturnValue(getModdedBiome(originalBiomeHolder, "boreal_taiga"));
				return;
			}
			case "desert" -> {
				cir.setReturnValue(getModdedBiome(originalBiomeHolder, "saguaro_desert"));
				return;
			}
			case "dark_forest" -> {
				cir.setReturnValue(getModdedBiome(originalBiomeHolder, "ashen_woodland"));
				return;
			}
			case "forest" -> {
				cir.setReturnValue(getModdedBiome(originalBiomeHolder, "maple_forest"));
				return;
			}
			case "plains" -> {
				cir.setReturnValue(getModdedBiome(originalBiomeHolder, "poppy_fields"));
				return;
			}
		}
	}

	// Hands back the Regions Unexplored biome, or the current holder when it is not registered.
	private Holder<Biome> getModdedBiome(Holder<Biome> currentHolder, String biomeName) {
		try {
			ResourceKey<Biome> targetKey = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("regions_unexplored", biomeName));

			// getOrThrow throws when the key is absent. The catch then keeps the original biome
			// rather than failing generation.
			return biomeLookup.getOrThrow(targetKey);
		} catch (Exception e) {
			return currentHolder;
		}
	}
}
