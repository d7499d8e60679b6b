package kd.bos.instance;

/** Stand-in for the platform's Instance: the app name is the system property appName. */
public class Instance {

    public static String getAppName() {
        return System.getProperty("appName");
    }
}
