// Stand-in for Minecraft's GameMode: survival, creative and spectator.
package net.minecraft;

public enum class_1934 {
    field_9215,
    field_9220,
    field_9219
}
