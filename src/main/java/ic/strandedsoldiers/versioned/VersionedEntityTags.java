package ic.strandedsoldiers.versioned;

import net.minecraft.class_1297;

/**
 * Reads and adds named tags on entities (e.g. portal garrison defenders).
 */
public final class VersionedEntityTags {

    private VersionedEntityTags() {}

    /**
     * Test whether the entity carries the named tag.
     *
     * <p>Reads the entity's tag set via {@code Entity.method_5752()} and
     * checks whether {@code tag} is present. Distinct from
     * {@code EntityType#method_20210} (that's an entity-type tag check).
     */
    public static boolean hasTag(class_1297 entity, String tag) {
        // This is the per-entity string tag set, not a registry tag, so the check is an exact,
        // case-sensitive string match.
        return entity.method_5752().contains(tag);
    }

    /**
     * Add the named tag via {@code Entity.method_5780}.
     */
    public static void addTag(class_1297 entity, String tag) {
        // The entity keeps the tag on itself; adding a tag it already has leaves the set
        // unchanged.
        entity.method_5780(tag);
    }

}
