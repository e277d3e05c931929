// Stand-in for Minecraft's RecipeMatcher (class_1662).
package net.minecraft;

public class class_1662 {
}
