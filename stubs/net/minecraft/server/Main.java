// Stand-in for the game's dedicated server start, the host's part of the example and no more: it creates each mod's
// main entrypoint from the fabric.mod.json files on the class path, calls onInitialize, then runs a server with an
// overworld and a nether for the number of ticks given (default 100).
package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public final class Main {

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
        MinecraftServer server = new MinecraftServer(
                new class_3218(class_1937.field_25179, 0L), new class_3218(class_1937.field_25180, 0L));
        for (int i = 0; i < ticks; i++) {
            server.method_3748(() -> true);
        }
        System.out.println("Server stopped after " + ticks + " ticks");
    }
}
