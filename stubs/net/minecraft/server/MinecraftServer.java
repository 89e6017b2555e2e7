// Stand-in for Minecraft's MinecraftServer: its worlds and a tick that ticks them and then fires END_SERVER_TICK.
package net.minecraft.server;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final List<class_3218> worlds;
    private int ticks;

    public MinecraftServer(class_3218... worlds) {
        this.worlds = List.of(worlds);
    }

    public int method_3780() {
        return ticks;
    }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        for (class_3218 world : worlds) {
            world.method_18765(shouldKeepTicking);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
