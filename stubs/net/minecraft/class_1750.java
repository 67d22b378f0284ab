package net.minecraft;

// Stand-in for Minecraft's BlockPlaceContext.
public record class_1750(class_1937 level, class_2338 pos, class_2350 clickedFace) {
    public class_1937 method_8045() { return level; }

    public class_2338 method_8037() { return pos; }

    public class_2350 method_8038() { return clickedFace; }
}
