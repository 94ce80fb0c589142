package unnamed;

import okhttp3.Handshake;

/**
 * A response: b its request, d the code, g the headers, h the body; a builds one.
 */
public class ao {
    public yn b;
    public int d;
    public Handshake e;
    public yn.Headers g;
    public ho h;
    public long k;
    public long l;

    public static class a {
        public yn a;
        public int d;
        public Handshake e;
        public yn.Headers f;
        public ho g;
        public long k;
        public long l;

        public a(ao response) {
            a = response.b;
            d = response.d;
            e = response.e;
            f = response.g;
            g = response.h;
            k = response.k;
            l = response.l;
        }

        public ao a() {
            ao response = new ao();
            response.b = a;
            response.d = d;
            response.e = e;
            response.g = f;
            response.h = g;
            response.k = k;
            response.l = l;
            return response;
        }
    }
}
