// Stand-in for Minecraft's BlockState.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    private final boolean solid;

    class_2680(class_2248 block, boolean solid) {
        this.block = block;
        this.solid = solid;
    }

    public boolean method_51366() {
        return solid;
    }

    /**
     * Only this one block counts as air, whereas the game also counts cave and void air.
     */
    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }
}
