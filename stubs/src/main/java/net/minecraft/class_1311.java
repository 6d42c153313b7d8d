// Stand-in for Minecraft's SpawnGroup: the group that the mod's entity uses.
package net.minecraft;

public enum class_1311 {
    field_17715
}
