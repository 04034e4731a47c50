package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Alibaba HttpDNS's service. Instead of asking Alibaba's DNS servers it resolves through
 * the system resolver, asynchronously as the real one does: a host's first lookup returns null and
 * starts resolving in the background; later lookups return the address found.
 */
public final class HttpDnsService {
    private final Map<String, String> addresses = new ConcurrentHashMap<>();
    private final Map<String, Boolean> resolving = new ConcurrentHashMap<>();
    private final ExecutorService resolver = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "httpdns");
        thread.setDaemon(true);
        return thread;
    });
    private DegradationFilter degradationFilter;

    HttpDnsService() {
    }

    public void setDegradationFilter(DegradationFilter filter) {
        this.degradationFilter = filter;
    }

    /** The real service re-resolves after a network change; the system resolver does that itself. */
    public void setPreResolveAfterNetworkChanged(boolean enabled) {
    }

    /** The host's address when already resolved, else null (resolving starts). Null too when the filter degrades the host. */
    public String getIpByHostAsync(final String host) {
        if (host == null || (degradationFilter != null && degradationFilter.shouldDegradeHttpDNS(host))) {
            return null;
        }
        String address = addresses.get(host);
        if (address == null && resolving.putIfAbsent(host, Boolean.TRUE) == null) {
            resolver.execute(() -> {
                try {
                    addresses.put(host, InetAddress.getByName(host).getHostAddress());
                } catch (UnknownHostException e) {
                    // left unresolved: the caller keeps the host name
                } finally {
                    resolving.remove(host);
                }
            });
        }
        return address;
    }
}
