// Stand-in for Minecraft's StatusEffect: an effect type.
package net.minecraft;

public class class_1291 {
}
