package net.minecraft;

// Stand-in for Minecraft's BaseEntityBlock (with EntityBlock).
public abstract class class_2237 extends class_2248 {
    protected class_2237(class_4970.class_2251 properties) { super(properties); }

    public abstract class_2586 method_10123(class_2338 pos, class_2680 state);

    public abstract <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type);

    @Override
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }

    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(
            class_2591<A> type, class_2591<E> expected, class_5558<? super E> ticker) {
        return expected == type ? (class_5558<A>) ticker : null;
    }
}
