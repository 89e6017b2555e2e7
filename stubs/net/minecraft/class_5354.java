// Stand-in for Minecraft's Angerable, with the members the mod calls.
package net.minecraft;

import java.util.UUID;

public interface class_5354 {
    void method_29513(UUID angryAt);

    UUID method_29508();

    void method_29509();
}
