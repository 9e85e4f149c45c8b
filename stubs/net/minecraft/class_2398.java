// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public interface class_2398 {
	String field_11214 = "particle field_11214";
}
