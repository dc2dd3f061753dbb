/*
 * Tests the bridge's private getNoiseBiome return handler through reflection: biomeAt plants a
 * fake biome lookup in the private biomeLookup field, wraps the vanilla result in a cancellable
 * callback, invokes the handler at position 0,0,0 and reports which key the callback ends up
 * holding.
 */
package net.mcreator.regunexterdiff.mixins;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class TerrainDiffusionBridgeTest {
	// Plays the game and Mixin: hands in the lookup, then calls the handler at getNoiseBiome's return.
	static String biomeAt(String returned, String... registered) throws Exception {
		TerrainDiffusionBridge bridge = new TerrainDiffusionBridge();
		// Resolves only the given registered names and throws for any other key, as getOrThrow
		// would.
		HolderGetter<Biome> lookup = key -> {
			if (!List.of(registered).contains(key.location().toString()))
				throw new IllegalStateException();
			return () -> Optional.of(key);
		};
		var field = TerrainDiffusionBridge.class.getDeclaredField("biomeLookup");
		field.setAccessible(true);
		field.set(bridge, lookup);
		// Input must be namespace:path; a name without a colon fails on name[1].
		String[] name = returned.split(":");
		ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath(name[0], name[1]));
		var cir = new CallbackInfoReturnable<Holder<Biome>>("getNoiseBiome", true, () -> Optional.of(key));
		var handler = TerrainDiffusionBridge.class.getDeclaredMethod("onGetNoiseBiome", int.class, int.class, int.class, CallbackInfoReturnable.class);
		handler.setAccessible(true);
		handler.invoke(bridge, 0, 0, 0, cir);
		return cir.getReturnValue().unwrapKey().get().location().toString();
	}

	@Test
	public void swapsListedBiomesRegionsUnexploredHas() throws Exception {
		assertEquals("regions_unexplored:boreal_taiga", biomeAt("minecraft:taiga", "regions_unexplored:boreal_taiga"));
		assertEquals("minecraft:desert", biomeAt("minecraft:desert"));
		// poppy_fields is registered yet river comes back unchanged, so an unrelated registered
		// entry must not cause a swap.
		assertEquals("minecraft:river", biomeAt("minecraft:river", "regions_unexplored:poppy_fields"));
	}
}
