// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    private final List<class_742> players = new ArrayList<>();

    public class_638() {
        super(class_1937.field_25179, true);
    }

    @Override public MinecraftServer method_8503() { return null; }

    @Override public boolean method_8649(class_1297 entity) {
        if (entity instanceof class_742 player) players.add(player);
        return true;
    }

    @Override public List<class_742> method_18456() { return players; }
}
