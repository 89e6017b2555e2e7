/*
 * Lists the kinds of defenders that DefenderFactory spawns and resolves each one's entity type
 * lazily, on first use. BRUTE shares the zombified piglin entity type and differs only by its
 * brute flag, which triggers the brute buffs and tag.
 */
package ic.strandedsoldiers.entity;

import ic.strandedsoldiers.versioned.VersionedDefenderTypes;

import net.minecraft.class_1299;

public enum DefenderType {
    ZOMBIFIED_PIGLIN(false),
    ZOGLIN(false),
    BRUTE(true);

    public final boolean brute;
    private class_1299<?> entityType;

    DefenderType(boolean brute) {
        this.brute = brute;
    }

    public class_1299<?> entityType() {
        if (entityType == null) {
            entityType = switch (this) {
                case ZOMBIFIED_PIGLIN, BRUTE -> VersionedDefenderTypes.zombifiedPiglin();
                case ZOGLIN -> VersionedDefenderTypes.zoglin();
            };
        }
        return entityType;
    }
}
