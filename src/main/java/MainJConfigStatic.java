/*
 * Loads a jconfig file named by args[0] once and applies CACHE.SIZE and CACHE.FLUSH to the cache.
 * Missing or non-numeric values print a message and return before init. A
 * ConfigurationManagerException does the same.
 */
import java.io.File;

import org.jconfig.ConfigurationManager;
import org.jconfig.ConfigurationManagerException;

public class MainJConfigStatic {

	public static void main(String[] args) {
		Cache cache = new CacheImpl();
		ConfigurationManager cm = ConfigurationManager.getInstance();
		try {
			cm.load(new File(args[0]));
			String value = cm.getProperty("CACHE.SIZE");
			if (value==null) {
				System.out.println("Falta o parametro CACHE.SIZE");
				return;
			}
			int size=0;
			try { size = Integer.parseInt(value); }
			catch (NumberFormatException e) {
				System.out.println("Parametro CACHE.SIZE inválido.");
				return;
			}

			value = cm.getProperty("CACHE.FLUSH");
			if (value==null) {
				System.out.println("Falta o parametro CACHE.FLUSH");
				return;
			}
			int flush=0;
			try {flush = Integer.parseInt(value);}
			catch (NumberFormatException e) {
				System.out.println("Parametro CACHE.FLUSH inválido.");
				return;
			}
			// setSize precedes setFlush because setFlush validates against the stored size.
			cache.setSize(size);
			cache.setFlush(flush);
		}
		catch (ConfigurationManagerException e) {
			System.out.println("Erro no ajuste da cache. " + e.getMessage());
			return;
		}
		cache.init();
	}
}
