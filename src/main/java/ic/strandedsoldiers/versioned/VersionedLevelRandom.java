package ic.strandedsoldiers.versioned;

import net.minecraft.class_1937;
import net.minecraft.class_5819;

/**
 * Access to the per-level random source the game uses for gameplay
 * randomness, kept in one place for callers.
 */
public final class VersionedLevelRandom {

    private VersionedLevelRandom() {}

    /**
     * Returns the level's random source. Use this for any
     * non-cryptographic gameplay randomness.
     */
    public static class_5819 random(class_1937 level) {
        // This is the level's shared gameplay random source, so every draw moves the same sequence
        // the rest of the level uses.
        return level.field_9229;
    }
}
