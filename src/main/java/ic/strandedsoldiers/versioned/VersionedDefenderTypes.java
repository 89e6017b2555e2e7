package ic.strandedsoldiers.versioned;

import net.minecraft.class_1299;

/**
 * Defender-pool entity-type lookups, isolated so the spawn pool in
 * {@link ic.strandedsoldiers.entity.DefenderType} does not reference the
 * entity-type constants directly.
 */
public final class VersionedDefenderTypes {

    private VersionedDefenderTypes() {}

    /** Resolve the entity type for the Zombified Piglin defender. */
    public static class_1299<?> zombifiedPiglin() {
        return class_1299.field_6050;
    }

    /** Resolve the entity type for the Zoglin defender. */
    public static class_1299<?> zoglin() {
        return class_1299.field_23696;
    }

    /** Resolve the entity type for the Silverfish arthropod (faction-rule exclusion). */
    public static class_1299<?> silverfish() {
        return class_1299.field_6125;
    }

    /** Resolve the entity type for the Bee arthropod (faction-rule exclusion). */
    public static class_1299<?> bee() {
        return class_1299.field_20346;
    }

    /** Resolve the entity type for the Endermite arthropod (faction-rule exclusion). */
    public static class_1299<?> endermite() {
        return class_1299.field_6128;
    }

    /**
     * Reference check for the small set of arthropod entity types
     * excluded from the Civil War arthropod faction rules.
     */
    public static boolean isExcludedArthropod(class_1299<?> type) {
        // Identity comparison is enough because each entity type constant is a single shared
        // instance.
        return type == silverfish() || type == bee() || type == endermite();
    }
}
