/*
 * Configures the cache from a jconfig file named by args[0] and reapplies the settings whenever
 * that file changes. main loads the file, turns on auto-reload and registers ListenerImpl before
 * reading CACHE.SIZE and CACHE.FLUSH. ListenerImpl repeats the same parse on each change, using
 * the shared ConfigurationManager singleton and the same Cache instance. Both paths call setSize
 * before setFlush, then init.
 */
import java.io.File;

import org.jconfig.ConfigurationManager;
import org.jconfig.ConfigurationManagerException;
import org.jconfig.event.FileListener;
import org.jconfig.event.FileListenerEvent;

public class MainJConfigDynamic {

	public static void main(String[] args) {
		Cache cache = new CacheImpl();
		ConfigurationManager cm = ConfigurationManager.getInstance();
		try {
			cm.load(new File(args[0]));
			// The listener is registered before the values are read, so a later change reaches the
			// cache even if this first parse returns early.
			cm.setAutoReload(true);
			cm.addFileListener(new ListenerImpl(cache));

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
			cache.setSize(size);
			cache.setFlush(flush);
		}
		catch (ConfigurationManagerException e) {
			System.out.println("Erro no ajuste da cache. " + e.getMessage());
			return;
		}
		// Runs only when both values were parsed and applied, since every failure path returns.
		cache.init();
	}

	/**
	 * Holds the cache created in main, so each reload reconfigures that same instance.
	 */
	public static class ListenerImpl implements FileListener {
		private Cache cache;

		public ListenerImpl(Cache cache) {
			this.cache=cache;
		}

		public void fileChanged(FileListenerEvent e) {
			ConfigurationManager cm = ConfigurationManager.getInstance();
			try {
				// Reloads from the file reported by the event, not from args[0].
				cm.load(e.getFile());
				String value = cm.getProperty("CACHE.SIZE");
				// A missing or unparsable value skips this reload entirely; the settings from the
				// last successful load stay in place.
				if (value==null) {
					System.out.println("Falta o parametro CACHE.SIZE");
					return;
				}
				int size=0;
				try { size = Integer.parseInt(value); }
				catch (NumberFormatException numbere) {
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
				catch (NumberFormatException numbere) {
					System.out.println("Parametro CACHE.FLUSH inválido.");
					return;
				}
				cache.setSize(size);
				cache.setFlush(flush);
			}
			catch (ConfigurationManagerException cmE) {
				System.out.println("Erro no ajuste da cache. " + cmE.getMessage());
				return;
		   	}
			// init runs again after every successful reload.
			cache.init();
		}
	}
}
