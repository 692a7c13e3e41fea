/*
 * Routes HTTP requests from a process-wide singleton to one of two lazily created handlers. get
 * and post stamp the method on the request and then call selectHandler. selectHandler picks the
 * pooled DTLS handler when isFastRequest holds and the default handler otherwise, and that handler
 * receives the request and context.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RequestRouter {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built router.
     */
    public static volatile RequestRouter instance = null;
    public DefaultRequestHandler defaultHandler;
    public EventHandler pooledHandler;

    public static RequestRouter getInstance(){
        AppMethodBeat.i(2419);
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads from both creating one.
        if(instance == null){
            synchronized (RequestRouter.class){
                if(instance == null){
                    instance = new RequestRouter();
                }
            }
        }
        RequestRouter requestRouter = instance;
        AppMethodBeat.o(2419);
        return requestRouter;
    }

    public void get(HttpRequest request, ActionContext context){
        AppMethodBeat.i(2423);
        request.setMethod("GET");
        selectHandler(request).handle(request, context);
        AppMethodBeat.o(2423);
    }

    public void post(HttpRequest request, ActionContext context){
        AppMethodBeat.i(2427);
        request.setMethod("POST");
        selectHandler(request).handle(request, context);
        AppMethodBeat.o(2427);
    }

    public final EventHandler selectHandler(HttpRequest request) {
        AppMethodBeat.i(2430);
        if(isFastRequest(request)){
            EventHandler pooledHandler = getPooledHandler();
            AppMethodBeat.o(2430);
            return pooledHandler;
        }
        EventHandler defaultHandler = getDefaultHandler();
        AppMethodBeat.o(2430);
        return defaultHandler;
    }

    public final EventHandler getDefaultHandler() {
        AppMethodBeat.i(2435);
        // Handlers are created on first use and reused afterwards; the pooled handler below works
        // the same way.
        if(defaultHandler == null){
            defaultHandler = new DefaultRequestHandler();
        }
        DefaultRequestHandler defaultRequestHandler = defaultHandler;
        AppMethodBeat.o(2435);
        return defaultRequestHandler;
    }

    /**
     * True only when a DTLS config exists, the request allows retries and the config is active.
     * With no config, every request goes to the default handler.
     */
    public static boolean isFastRequest(HttpRequest request){
        AppMethodBeat.i(2444);
        ActionHandler4 config = AppContext.getConfig().getDtlsConfig();
        if (config == null) {
            AppMethodBeat.o(2444);
            return false;
        }
        boolean dtlsEnabled = request.isRetryEnabled() && config.isActive();
        AppMethodBeat.o(2444);
        return dtlsEnabled;
    }

    public final EventHandler getPooledHandler() {
        AppMethodBeat.i(2439);
        if(pooledHandler == null){
            pooledHandler = new DtlsRequestImpl();
        }
        EventHandler eventHandler = pooledHandler;
        AppMethodBeat.o(2439);
        return eventHandler;
    }
}
