// Test stand-in for the faction mod's integration hook: it marks each mob it is handed, so a test can see the call.
package ic.civilwar.integration;

import net.minecraft.class_1308;

public final class CivilWarIntegration {
    /** The tag this stand-in puts on each mob it is handed. */
    public static final String FACTION_GOALS_TAG = "civil_war_faction_goals";

    private CivilWarIntegration() {
    }

    public static void applyFactionGoals(class_1308 mob) {
        // The tag is the only trace of the call. CivilWarCompatTest looks for it on a spawned
        // defender.
        mob.method_5780(FACTION_GOALS_TAG);
    }
}
