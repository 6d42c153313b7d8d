// Stand-in for Origins' OriginComponent.
package io.github.apace100.origins.component;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.origins.origin.*;
import io.github.apace100.origins.registry.ModComponents;

import java.util.*;

import net.minecraft.*;

public class OriginComponent {
    private final class_1657 player;
    private Map<OriginLayer, Origin> origins = new LinkedHashMap<>();

    public OriginComponent(class_1657 player) {
        this.player = player;
    }

    public Origin getOrigin(OriginLayer layer) { return origins.get(layer); }

    public void setOrigin(OriginLayer layer, Origin origin) {
        Origin old = origins.put(layer, origin);
        PowerHolderComponent powers = PowerHolderComponent.KEY.get(player);
        if (old != null) old.getPowerTypes().forEach(type -> powers.removePower(type, old.getIdentifier()));
        origin.getPowerTypes().forEach(type -> powers.addPower(type, origin.getIdentifier()));
    }

    public void sync() {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            // Copies the origins straight into the local client player's component, where Origins
            // syncs them through Cardinal Components.
            ModComponents.ORIGIN.get(client.field_1724).origins = new LinkedHashMap<>(origins);
        }
    }
}
