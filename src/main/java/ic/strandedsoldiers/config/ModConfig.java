package ic.strandedsoldiers.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** The mod's settings, read from a JSON file; a field the file leaves out keeps its default. */
public class ModConfig {
    /**
     * Pretty printing keeps the written defaults readable for editing by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Blocks around the portal in which players are engaged, warned and counted as present. */
    public int encounterRadius = 32;
    /** Clears the defenders' own target goals, so they fight no one but their foes. */
    public boolean preventInfighting = true;
    /** Past this distance from the portal an idle defender walks back. */
    public double tetherRadius = 16.0;
    /** Past this distance from the portal a defender drops its target and walks back. */
    public double hardLeashRadius = 32.0;
    /** Defenders walk back until they are this close, and wander this close to the portal. */
    public double guardRadius = 8.0;
    /** Added to a brute's base max health. */
    public double bruteHealthBonus = 20.0;
    /** Added to a brute's base attack damage. */
    public double bruteAttackBonus = 4.0;
    /** Lets an encounter open as a portal surge. */
    public boolean enablePortalSurges = true;
    /** One encounter in this many opens as a surge. */
    public int surgeChance = 10;
    /** Seconds between a cleared wave and the next. */
    public int waveCooldownSeconds = 30;
    /** Zombified piglins in the opening wave. */
    public int initialZombifiedPiglins = 3;
    /** Zoglins in the opening wave. */
    public int initialZoglins = 1;
    /** Brutes in the opening wave. */
    public int initialBrutes = 0;
    /** Zombified piglins added with each later wave. */
    public int zombifiedPiglinsPerWave = 2;
    /** Zoglins added with each later wave. */
    public int zoglinsPerWave = 1;
    /** Brutes added with each later wave. */
    public int brutesPerWave = 1;
    /** Every count of a surge wave is multiplied by this. */
    public int surgeMultiplier = 2;
    /** One of these is sent when an encounter opens. */
    public List<String> forebodingMessages = List.of(
            "The air around the portal grows heavy.",
            "Something stirs on the far side of the portal.");
    /** One of these is sent when the next wave is on its way. */
    public List<String> waveIncomingMessages = List.of(
            "More soldiers are coming through.",
            "The portal hums again.");
    /** Sent when an encounter opens as a surge. */
    public String surgeActivationMessage = "The portal surges!";
    /** One of these follows the surge line. */
    public List<String> surgeSecondaryMessages = List.of("The stranded soldiers pour out in force.");

    /** Reads the settings at {@code path}; when the file is absent, writes the defaults there and returns them. */
    public static ModConfig load(Path path) {
        try {
            if (Files.exists(path)) {
                // Keys missing from the file keep their field defaults. Values are taken as
                // written, and none is range-checked. An empty file gives null rather than the
                // defaults.
                return GSON.fromJson(Files.readString(path), ModConfig.class);
            }
            ModConfig defaults = new ModConfig();
            // Creates the config folder when it is missing. A folder that already exists is no
            // error.
            Files.createDirectories(path.getParent());
            // Every field is written, so the file lists each setting a user can change. The start
            // test checks this for every public field.
            Files.writeString(path, GSON.toJson(defaults));
            return defaults;
        } catch (IOException e) {
            // Wrapped because the start cannot throw a checked exception, so any read or write
            // failure ends the start.
            throw new UncheckedIOException("Cannot load " + path, e);
        }
    }
}
