// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class StaticConfiguration {
	final String[] sources;
	private Properties values;

	StaticConfiguration(String[] sources) throws ConfigurationException {
		this.sources = sources;
		read();
	}

	/** Reads every source again, in order. */
	void read() throws ConfigurationException {
		Properties read = new Properties();
		for (String source : sources) {
			try (InputStream in = new FileInputStream(source)) {
				read.load(in);
			}
			catch (IOException e) {
				throw new ConfigurationException("Erro lendo " + source + ": " + e.getMessage());
			}
		}
		values = read;
	}

	public int getInt(String name) throws ConfigurationException {
		String value = values.getProperty(name);
		if (value == null)
			throw new ConfigurationException("Falta o parametro " + name);
		try {
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e) {
			throw new ConfigurationException("Parametro " + name + " inválido: " + value);
		}
	}
}
