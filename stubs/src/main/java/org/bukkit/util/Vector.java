// Stand-in for Bukkit's Vector: x, y and z.
package org.bukkit.util;

/**
 * Has only subtract, whereas Bukkit's Vector also adds, multiplies and normalizes.
 */
public class Vector {

    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector subtract(Vector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
