// Stand-in for the plugin runtime: no plugins are installed here.
package org.whatx.corex;

import android.app.Application;
import java.util.Collections;

public class PluginRuntime {
    public static void init(Application app, PluginRuntimeListener listener) {
        listener.onPluginsLoaded(Collections.emptyMap());
        listener.onHostInitialised(false);
    }
}
