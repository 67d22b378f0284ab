package net.minecraft;

// Stand-in for Minecraft's BlockEntity.
public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    protected final class_2680 field_11866;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; field_11867 = pos; field_11866 = state; }

    public class_2591<?> getType() { return type; }

    public void method_5431() {
        if (field_11863 == null) return;
        field_11863.unsaved.add(field_11867);
        // Updates all six neighbours; Minecraft only signals comparators through
        // updateNeighbourForOutputSignal.
        if (field_11866 != null) field_11863.method_8455(field_11867, field_11866.method_26204());
    }

    public void method_11014(class_2487 tag) { } // the base keeps nothing of its own

    protected void method_11007(class_2487 tag) { }

    public class_2487 saveWithoutMetadata() {
        class_2487 tag = new class_2487();
        method_11007(tag);
        return tag;
    }
}
