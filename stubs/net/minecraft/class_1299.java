// Stand-in for Minecraft's EntityType: the types the mod and its tests name, with vanilla's base health and attack
// damage and vanilla's membership of the entity type tags the mod reads.
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1590> field_6050 =
            new class_1299<>(class_1590::new, 20, 5, class_3483.field_49931);
    public static final class_1299<class_5136> field_23696 =
            new class_1299<>(class_5136::new, 40, 6, class_3483.field_49931);
    public static final class_1299<class_1308> field_6125 = new class_1299<>(class_1308::new, 8, 1, class_3483.field_48289);
    public static final class_1299<class_1308> field_20346 = new class_1299<>(class_1308::new, 10, 2, class_3483.field_48289);
    public static final class_1299<class_1308> field_6128 = new class_1299<>(class_1308::new, 8, 2, class_3483.field_48289);
    public static final class_1299<class_1308> field_6079 = new class_1299<>(class_1308::new, 16, 2, class_3483.field_48289);
    public static final class_1299<class_1308> field_6105 =
            new class_1299<>(class_1308::new, 24, 5, class_3483.field_19168, class_3483.field_48287);
    /** Players are made by the server, not by their type. */
    public static final class_1299<class_3222> field_6097 = new class_1299<>(null, 20, 1);

    private final BiFunction<class_1299<T>, class_1937, T> factory;
    final double maxHealth;
    final double attackDamage;
    private final Set<class_6862<class_1299<?>>> tags;

    @SafeVarargs
    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, double maxHealth, double attackDamage,
                       class_6862<class_1299<?>>... tags) {
        this.factory = factory;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.tags = Set.of(tags);
    }

    /**
     * The spawn reason is ignored; Minecraft also checks the world's enabled features and may
     * return null.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.apply(this, world);
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tags.contains(tag);
    }
}
