// Stand-in for Minecraft's TextRenderer: the draw context records texts in its place.
package net.minecraft;

public class class_327 {
}
