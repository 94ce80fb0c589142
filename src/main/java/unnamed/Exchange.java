/*
 * Pairs one request with its response; the constructor keeps none of its arguments.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * One request and response pair, sent through codec.
 */
public class Exchange {
    public Exchange(Allocation allocation, Call call, EventListener eventListener, ExchangeFinder finder, ExchangeCodec codec) {
    }
}
