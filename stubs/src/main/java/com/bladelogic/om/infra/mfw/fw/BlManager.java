/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.mfw.fw;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The stand-in's settings: host.properties on the classpath, each key overridable by a system
 * property of the same name.
 */
public class BlManager {
    private static final BlManager INSTANCE = new BlManager();
    private final Properties settings = new Properties();

    private BlManager() {
        try (InputStream in = BlManager.class.getResourceAsStream("/host.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BlManager getInstance() { return INSTANCE; }

    public String getSetting(String key, String defaultValue) {
        return System.getProperty(key, settings.getProperty(key, defaultValue));
    }

    public String getDeploymentName() { return getSetting("host.deployment.name", ""); }

    /** The folder the host keeps the named component in; only "tomcat" is known. */
    public String getConfigurationFileName(String name) {
        return getSetting("host." + name + ".dir", null);
    }
}
