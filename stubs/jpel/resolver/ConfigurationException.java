// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

public class ConfigurationException extends Exception {
	public ConfigurationException(String message) {
		super(message);
	}
}
