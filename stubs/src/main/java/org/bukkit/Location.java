// Stand-in for Bukkit's Location: a point of a world, with the yaw it faces.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    private final World world;
    private double x, y, z;
    /**
     * Keeps yaw but no pitch, unlike Bukkit's Location, which also carries pitch and takes both in
     * its six-argument constructor.
     */
    private float yaw;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location clone() {
        Location copy = new Location(world, x, y, z);
        copy.setYaw(yaw);
        return copy;
    }

    public Location add(Vector vector) {
        return add(vector.getX(), vector.getY(), vector.getZ());
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    public World getWorld() {
        return world;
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

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }
}
