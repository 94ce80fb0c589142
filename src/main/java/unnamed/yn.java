package unnamed;

import java.io.IOException;

/**
 * A request: b is the method, c the headers, d the body (or null).
 */
public class yn {
    public String b;
    public Headers c;
    public Body d;

    public interface Headers {
        String c(String name);
    }

    public interface Body {
        boolean isDuplex();

        void writeTo(gr sink) throws IOException;
    }
}
