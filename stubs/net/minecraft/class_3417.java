// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public interface class_3417 {
	String field_14879 = "sound field_14879";
}
