// Stand-in for Minecraft's EntityAttribute: a key for an attribute instance.
package net.minecraft;

public final class class_1320 {
}
