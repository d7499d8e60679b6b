/*
 * Looks up a service by name in a fixed map of implementation class names, then gets a singleton
 * of that class from TypesContainer. Both registered names map to the same class name. Unknown
 * names raise a localized KDBizException that includes the current app name.
 */
package kd.imsc.imic.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.instance.Instance;

public class ServiceFactory {

    private ServiceFactory() {
        throw new IllegalStateException("Utility class");
    }

    private static Map<String, String> serviceMap;
    static {
    	serviceMap = new HashMap<>();
    	// Keys must equal an interface's simple name, because getService(Class) looks them up that
    	// way.
    	serviceMap.put("InitMarkService", "kd.imsc.imic.business.deliveryinitial.InitMarkServiceImpl");
    	serviceMap.put("InitProgressQueryService", "kd.imsc.imic.business.deliveryinitial.InitMarkServiceImpl");
    }

    /**
     * 传入接口类时用，按类的简单名称查找服务
     *
     * @param clazz 类型
     * @param <T>   泛型
     * @return 服务对象
     */
    public static <T> T getService(Class<T> clazz) {
        // The package is ignored and the cast is unchecked.
        return (T) getService(clazz.getSimpleName());
    }

    public static Object getService(String serviceName) {
        String className = serviceMap.get(serviceName);
        // A null value means the name is not registered.
        if (className == null) {
            String appName = Instance.getAppName();
            throw new KDBizException(String.format(ResManager.loadKDString("%1$s对应的服务实现在%2$s未找到", "ServiceFactory_0", "imsc-imic-servicehelper"), serviceName, appName));
        }
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }

}
