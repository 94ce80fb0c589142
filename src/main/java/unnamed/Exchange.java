package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * One request and response pair, sent through codec.
 */
public class Exchange {
    public final Allocation allocation;
    public final Call call;
    public final EventListener eventListener;
    public final ExchangeFinder finder;
    public final ExchangeCodec codec;

    public Exchange(Allocation allocation, Call call, EventListener eventListener, ExchangeFinder finder, ExchangeCodec codec) {
        this.allocation = allocation;
        this.call = call;
        this.eventListener = eventListener;
        this.finder = finder;
        this.codec = codec;
    }
}
