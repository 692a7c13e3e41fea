/*
 * Holds static, process-wide maps and a list for route groups, routes, providers, provider routes
 * and interceptors. All of them are created once in the static initializer and shared by every
 * reader and writer of the public fields. The HashMap and ArrayList instances do no locking of
 * their own.
 */
package com.baidu;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由注册表
 */
public class RouterRegistry {
    /**
     * root 表,保存分组信息
     **/
    public static Map<String, Class<? extends IRouteGroup>> routeGroups;
    /**
     * group 表,保存path和跳转信息
     **/
    public static Map<String, RouteMeta> routes;
    /**
     * Provider
     **/
    public static Map<Class, IProvider> providers;
    public static Map<String, RouteMeta> providerRoutes;

    /**
     * 拦截器 表
     **/
    public static Map<Integer, Class<? extends IInterceptor>> interceptorRoutes;

    /**
     * List of interceptor
     */
    public static List<IInterceptor> interceptors;

    static {
        AppMethodBeat.i(51211);
        routeGroups = new HashMap<>();
        routes = new HashMap<>();
        providers = new HashMap<>();
        providerRoutes = new HashMap<>();
        // Interceptor classes keyed by Integer priority. In the message given to UniqueKeyTreeMap,
        // %s stands for a priority that more than one interceptor uses.
        interceptorRoutes = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");
        interceptors = new ArrayList<>();
        AppMethodBeat.o(51211);
    }
}
