// Stand-in for the web-app framework's plugin manager (Cordova): records the services added to it.
package org.apache.cordova.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginManager {
    public final Map<String, String> services = new LinkedHashMap<String, String>();

    public void addService(String service, String className) {
        services.put(service, className);
    }
}
