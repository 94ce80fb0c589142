package unnamed;

public class TextUtil {

    public static StringBuilder newBuilder(String start) {
        return StringBuilders.of(start);
    }
}
