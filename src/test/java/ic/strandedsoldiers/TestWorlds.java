/*
 * Builds the tests' worlds. Each gets a 25 by 25 stone floor at height 64 around the portal
 * centre, one block above it. There are also helpers to place players on that floor and to set
 * every tagged defender's health to zero.
 */
package ic.strandedsoldiers;

import ic.strandedsoldiers.entity.DefenderCombatRules;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

/** Stand-in worlds for the tests: a stone floor 12 blocks each way around a portal centre. */
public final class TestWorlds {
    /**
     * The centre sits directly on the floor, so mobs and players stand level with it.
     */
    public static final class_2338 PORTAL = new class_2338(0, 65, 0);

    private TestWorlds() {}

    public static class_3218 withFloor(class_5321<class_1937> dimension) {
        class_3218 world = new class_3218(dimension, 42L);
        addFloor(world);
        return world;
    }

    public static void addFloor(class_3218 world) {
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                // The floor spans -12 to 12 on both axes, so spots beyond twelve blocks have no
                // ground.
                world.method_8501(new class_2338(x, 64, z), class_2246.field_10340.method_9564());
            }
        }
    }

    public static class_3222 player(class_3218 world, double x, double z, class_1934 mode) {
        class_3222 player = new class_3222(world);
        player.method_7336(mode);
        // Height 65 sets the player's feet right on top of the floor.
        player.method_5814(x, 65, z);
        world.method_8649(player);
        return player;
    }

    public static void killDefenders(class_3218 world) {
        for (class_1297 entity : world.method_27909()) {
            // Only mobs that carry the defender tag are hit, so other mobs in the world survive.
            if (entity instanceof class_1308 mob && DefenderCombatRules.isDefender(mob)) {
                // Health is set to zero rather than the mob being removed.
                mob.method_6033(0.0F);
            }
        }
    }
}
