package ic.strandedsoldiers.versioned;

import net.minecraft.class_1299;
import net.minecraft.class_6862;

/**
 * Reads entity type tag membership from {@link net.minecraft.class_6862} tags.
 */
public final class VersionedEntityTypeTags {

    private VersionedEntityTypeTags() {}

    /** Returns true if {@code type} is in the given entity type tag. */
    public static boolean is(class_1299<?> type, class_6862<class_1299<?>> tag) {
        // Membership depends on the tag data loaded at the time, so the result can differ between
        // data packs.
        return type.method_20210(tag);
    }
}
