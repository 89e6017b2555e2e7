// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, named here by their intermediary fields.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14669 = of("field_14669");
    public static final class_3414 field_14792 = of("field_14792");
    public static final class_6880<class_3414> field_17266 = new class_6880<>(of("field_17266"));

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
