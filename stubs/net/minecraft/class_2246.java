// Stand-in for Minecraft's Blocks: air, stone and the nether portal.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false);
    public static final class_2248 field_10340 = new class_2248(true);
    public static final class_2248 field_10316 = new class_2248(false);
}
