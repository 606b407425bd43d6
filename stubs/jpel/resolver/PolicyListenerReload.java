// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

/**
 * Re-reads a configuration's sources and makes its bound calls again; an error is printed.
 */
public class PolicyListenerReload {
	void activated(DynamicConfiguration configuration) {
		synchronized (configuration) {
			try {
				configuration.read();
				configuration.execute();
			}
			catch (ConfigurationException e) {
				System.err.println(e.getMessage());
			}
		}
	}
}
