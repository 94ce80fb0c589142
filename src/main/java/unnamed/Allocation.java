/*
 * A plain holder of one call's connection state. No code here reads or takes lock, so callers must
 * hold it themselves while they change the other fields.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * A call's hold on connections: its finder, client and current exchange, guarded by lock.
 */
public class Allocation {
    public final Object lock = new Object();
    public boolean released;
    public Exchange exchange;
    public boolean exchangeRequestDone;
    public boolean exchangeResponseDone;
    public ExchangeFinder finder;
    public HttpClient client;
    public Call call;
    public EventListener eventListener;
}
