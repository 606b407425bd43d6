/*
 * Reads CACHE.SIZE and CACHE.FLUSH as integers from a properties file through Commons
 * Configuration and applies them to the cache.
 */
import java.util.NoSuchElementException;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

public class MainJakartaCommons {

	public static void main(String[] args) {
		Cache cache = new CacheImpl();
		try {
			Configuration config = new PropertiesConfiguration(args[0]);
			// Commons Configuration's getInt throws NoSuchElementException for an absent key,
			// which the second catch reports.
			int size = config.getInt("CACHE.SIZE");
			int flush = config.getInt("CACHE.FLUSH");
			cache.setSize(size);
			cache.setFlush(flush);
		}
		catch (ConfigurationException e) {
			System.out.println("Erro lendo a configuração." + e.getMessage());
			return;
		}
		catch (NoSuchElementException e) {
			System.out.println("Parametro não encontrado." + e.getMessage());
			return;
		}
		// Reached only when both values were applied.
		cache.init();
	}
}
