// Stand-in for the plugin runtime's listener interface.
package org.whatx.corex;

import java.io.File;
import java.util.Map;
import org.whatx.corex.ctx.Plugin;

public interface PluginRuntimeListener {
    boolean isDebug();

    boolean verifyPluginFile(File f);

    String getRuntimePkg();

    Class<?> getHostPluginEntry();

    void onPluginsLoadError(Throwable e, boolean pluginUninstalled);

    void onPluginsLoaded(Map<String, Plugin> plugins);

    void onHostInitialised(boolean resInjected);
}
