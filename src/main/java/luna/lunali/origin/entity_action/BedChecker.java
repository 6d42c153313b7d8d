/*
 * Tests whether the block at exactly the given position is a class_2244 block; no neighbouring
 * positions are examined.
 */
package luna.lunali.origin.entity_action;

import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class BedChecker {
    public static boolean isBedNearby(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);

        return state.method_26204() instanceof class_2244;
    }

}
