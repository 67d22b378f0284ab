package net.minecraft;

import java.util.ArrayList;

// Stand-in for Minecraft's ListTag.
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public byte getId() { return 9; }

    public class_2487 method_10602(int index) { return get(index) instanceof class_2487 tag ? tag : new class_2487(); }
}
