package ic.strandedsoldiers.versioned;

import net.minecraft.class_3218;

/**
 * Triggers server-side thunder via {@link class_3218#method_27910}.
 *
 * <p>Keeps this single weather hook out of
 * {@link ic.strandedsoldiers.wave.EncounterManager}.
 */
public final class VersionedWeather {

    private VersionedWeather() {}

    /**
     * Enable storm weather for {@code durationTicks} (no clear-weather time, rain and thunder on).
     */
    public static void setThunderStorm(class_3218 level, int durationTicks) {
        // A clear-weather time of 0 plus a duration for rain and thunder means the storm starts at
        // once and lasts durationTicks.
        level.method_27910(0, durationTicks, true, true);
    }
}
