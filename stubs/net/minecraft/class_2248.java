// Stand-in for Minecraft's Block: one state, solid or not.
package net.minecraft;

public final class class_2248 {
    private final class_2680 defaultState;

    class_2248(boolean solid) {
        this.defaultState = new class_2680(this, solid);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
