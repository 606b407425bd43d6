// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

/**
 * Each source names a file of NAME = value lines, read in order; a later file's value wins.
 */
public class ConfigurationBuilder {
	public static StaticConfiguration staticConfiguration(String[] sources) throws ConfigurationException {
		return new StaticConfiguration(sources);
	}

	public static DynamicConfiguration dynamicConfiguration(String[] sources) throws ConfigurationException {
		return new DynamicConfiguration(sources);
	}
}
