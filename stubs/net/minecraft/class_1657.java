// Stand-in for Minecraft's PlayerEntity: a game mode that answers creative and spectator.
package net.minecraft;

public class class_1657 extends class_1309 {
    protected class_1934 gameMode = class_1934.field_9215;

    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_68878() {
        return gameMode == class_1934.field_9220;
    }

    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }
}
