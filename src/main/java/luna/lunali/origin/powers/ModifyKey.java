/*
 * Data-only power registered as "modify_key_press" that describes a change to one key: the key
 * string, a flag to remove it, and an optional replacement string. It acts on nothing itself and
 * exposes these through getters for other code to read.
 */
package luna.lunali.origin.powers;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.Optional;

import luna.lunali.Lunali;

import net.minecraft.class_1309;

public class ModifyKey extends Power {
    private final String key;
    private final boolean remove;
    /**
     * Empty when the data gives no "replace" value, because the factory wraps the null default in
     * Optional.ofNullable.
     */
    private final Optional<String> replace;

    public ModifyKey(PowerType<?> type, class_1309 player, String key, boolean remove, Optional<String> replace) {
        super(type, player);
        this.key = key;
        this.remove = remove;
        this.replace = replace;
    }

    /**
     * The remove flag and a replacement can both be set at once; this class does not choose
     * between them.
     */
    public boolean shouldRemove() {
        return remove;
    }

    public Optional<String> getReplacement() {
        return replace;
    }

    public String getKey() {
        return key;
    }

    public static PowerFactory<?> createPowerFactory() {
        return new PowerFactory<>(
                Lunali.identifier("modify_key_press"),
                new SerializableData()
                        .add("key", SerializableDataTypes.STRING)
                        .add("replace",SerializableDataTypes.STRING,null)
                        .add("remove",SerializableDataTypes.BOOLEAN,false),
                data -> (type, player) ->
                        new ModifyKey(type,player, data.getString("key"),data.getBoolean("remove"),
                                Optional.ofNullable(data.getString("replace")))
        ).allowCondition();
    }
}
