// Stand-in for Minecraft's EntityTypeTags: the tags the mod reads.
package net.minecraft;

public final class class_3483 {
    public static final class_6862<class_1299<?>> field_49931 = of("undead");
    public static final class_6862<class_1299<?>> field_19168 = of("raiders");
    public static final class_6862<class_1299<?>> field_48287 = of("illager");
    public static final class_6862<class_1299<?>> field_48289 = of("arthropod");

    private static class_6862<class_1299<?>> of(String path) {
        return new class_6862<>(class_2960.method_60655("minecraft", path));
    }
}
