// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 {
	public void method_8406(String particle, double x, double y, double z, double dx, double dy, double dz) {
		System.out.println("[world] " + particle + " at " + new class_243(x, y, z));
	}
}
