package ic.strandedsoldiers.sound;

import ic.strandedsoldiers.StrandedSoldiersMod;

import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** The mod's sound events: the cues for a wave's arrival. */
public final class ModSounds {
    /**
     * Ids live in the mod's namespace, for example stranded_soldiers:wave_start. The start test
     * looks up wave_continue by this id.
     */
    private static final class_2960 WAVE_START_ID = class_2960.method_60655(StrandedSoldiersMod.MOD_ID, "wave_start");
    private static final class_2960 WAVE_CONTINUE_ID =
            class_2960.method_60655(StrandedSoldiersMod.MOD_ID, "wave_continue");

    /** Played when an encounter's opening wave arrives. */
    public static final class_3414 WAVE_START = class_3414.method_47908(WAVE_START_ID);
    /** Played when a later wave is on its way. */
    public static final class_3414 WAVE_CONTINUE = class_3414.method_47908(WAVE_CONTINUE_ID);

    private ModSounds() {}

    /** Registers both sound events; called once by the start. */
    public static void register() {
        class_2378.method_10230(class_7923.field_41172, WAVE_START_ID, WAVE_START);
        class_2378.method_10230(class_7923.field_41172, WAVE_CONTINUE_ID, WAVE_CONTINUE);
    }

    /** Plays {@code sound} to each player within {@code radius} of {@code center}. */
    public static void playToNearbyPlayers(class_3218 level, class_243 center, double radius, class_3414 sound,
                                           float volume, float pitch) {
        // Squared distances avoid a root per player. A radius of 32 compares against 1024, and a
        // player exactly at the edge still hears it.
        double r2 = radius * radius;
        for (class_3222 p : level.method_18456()) {
            if (p.method_19538().method_1025(center) <= r2) {
                // Each player in range hears the sound once. Players outside the range hear
                // nothing.
                p.method_5783(sound, volume, pitch);
            }
        }
    }
}
