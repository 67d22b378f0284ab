package net.minecraft;

import java.util.function.Predicate;

// Stand-in for Minecraft's EntitySelector.
public final class class_1301 {
    public static final Predicate<class_1297> field_6154 = class_1297::isAlive;
}
