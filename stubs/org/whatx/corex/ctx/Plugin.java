// Stand-in for the plugin runtime's Plugin class.
package org.whatx.corex.ctx;

public class Plugin {
}
