/*
 * Loads a properties file named by args[0], parses CACHE.SIZE and CACHE.FLUSH as integers, and
 * configures the cache. Any read failure, missing key or bad number prints a message and returns
 * before the cache is touched.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class MainPropertiesFile {


	public static void main(String[] args) {
		Cache cache = new CacheImpl();
		Properties prop = new Properties();
		// The stream is closed as soon as loading finishes; the Properties object keeps the
		// values.
		try (FileInputStream in = new FileInputStream(args[0])) {prop.load(in);}
		catch (IOException e) {
			System.out.println("Problemas lendo os parâmetros." + e.getMessage());
			return;
		}

		String param = prop.getProperty("CACHE.SIZE");
		if (param==null) {
			System.out.println("Falta o parametro CACHE.SIZE");
			return;
		}
		int size=0;
		try {size = Integer.parseInt(param);}
		catch (NumberFormatException e) {
			System.out.println("Parametro CACHE.SIZE inválido.");
			return;
		}
		param = prop.getProperty("CACHE.FLUSH");
		if (param==null) {
			System.out.println("Falta o parametro CACHE.FLUSH");
			return;
		}
		int flush=0;
		try {flush = Integer.parseInt(param);}
		catch (NumberFormatException e) {
			System.out.println("Parametro CACHE.FLUSH inválido.");
			return;
		}
		// setSize runs first because setFlush checks against it.
		cache.setSize(size);
		cache.setFlush(flush);
		cache.init();
	}
}
