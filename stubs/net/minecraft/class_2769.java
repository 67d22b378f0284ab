package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's Property.
public class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) { this.name = name; this.values = values; }

    public List<T> getPossibleValues() { return values; }

    /**
     * Gives only the name; Minecraft's also lists the class and the values.
     */
    @Override
    public String toString() { return name; }
}
