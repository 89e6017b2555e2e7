package ic.strandedsoldiers.integration;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import ic.strandedsoldiers.TestWorlds;
import ic.strandedsoldiers.entity.DefenderFactory;
import ic.strandedsoldiers.entity.DefenderType;

import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

/** Runs with a mod of id {@code civil-war} on the class path but without its integration hook (see pom.xml). */
class CivilWarHookAbsentTest {

    @Test
    void spawnGoesOnWithoutTheHook() {
        // With the mod present but its hook class missing from the class path, the spawn must
        // still return a defender rather than fail.
        assertNotNull(DefenderFactory.spawn(TestWorlds.withFloor(class_1937.field_25179), TestWorlds.PORTAL,
                DefenderType.ZOMBIFIED_PIGLIN));
    }
}
