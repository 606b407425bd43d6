/*
 * Reads both settings once from a jpel static configuration built from the arguments, then applies
 * them.
 */
import jpel.resolver.ConfigurationBuilder;
import jpel.resolver.ConfigurationException;
import jpel.resolver.StaticConfiguration;

public class MainJpelStatic {

	public static void main(String[] args) {
		Cache cache = new CacheImpl();
		try {
			StaticConfiguration config = ConfigurationBuilder.staticConfiguration(args);
			int size = config.getInt("CACHE.SIZE");
			int flush = config.getInt("CACHE.FLUSH");
			cache.setSize(size);
			cache.setFlush(flush);
		}
		catch (ConfigurationException e) {
			System.out.println("Erro no ajuste da cache. " + e.getMessage());
			return;
		}
		// Skipped when reading either value fails.
		cache.init();
	}
}
