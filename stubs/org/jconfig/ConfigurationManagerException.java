// Stand-in for jconfig, which no registry here serves: only what this project calls.
package org.jconfig;

public class ConfigurationManagerException extends Exception {
	public ConfigurationManagerException(String message) {
		super(message);
	}
}
