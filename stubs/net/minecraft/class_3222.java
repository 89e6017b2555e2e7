// Stand-in for Minecraft's ServerPlayerEntity: keeps the messages and sounds it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    private final List<class_2561> messages = new ArrayList<>();
    private final List<class_3414> sounds = new ArrayList<>();

    public class_3222(class_3218 world) {
        super(class_1299.field_6097, world);
    }

    public class_1937 method_51469() {
        return world;
    }

    /**
     * Always true; the game gives false for an unchanged mode.
     */
    public boolean method_7336(class_1934 gameMode) {
        this.gameMode = gameMode;
        return true;
    }

    public void method_64398(class_2561 message) {
        messages.add(message);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound);
    }

    /** The messages sent to this player, oldest first (stand-in only). */
    public List<class_2561> receivedMessages() {
        return messages;
    }

    /** The sounds played to this player, oldest first (stand-in only). */
    public List<class_3414> receivedSounds() {
        return sounds;
    }
}
