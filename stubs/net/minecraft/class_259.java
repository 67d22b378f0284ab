package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's Shapes.
public final class class_259 {
    public static class_265 method_17786(class_265 first, class_265... others) {
        List<class_238> boxes = new ArrayList<>(first.boxes());
        for (class_265 shape : others) boxes.addAll(shape.boxes());
        return new class_265(boxes);
    }
}
