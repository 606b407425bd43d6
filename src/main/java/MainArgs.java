/**
 * Reads size and flush from the first two command-line arguments and configures the cache with
 * them. For example, "100 20" succeeds, while "20 100" makes setFlush throw.
 */
public class MainArgs {

	public static void main(String[] args) {
		Cache cache =  new CacheImpl();

		// Each missing or unparsable argument prints a message and returns before the cache is
		// touched.
		if (args.length<1) {
			System.out.println("Falta o parametro CACHE.SIZE.");
			return;
		}
		String param = args[0];
		int size = 0;
		try {size = Integer.parseInt(param);}
		catch (NumberFormatException e) {
			System.out.println("Parametro CACHE.SIZE inválido." + param);
			return;
		}
		if (args.length<2) {
			System.out.println("Falta o parametro CACHE.FLUSH.");
			return;
		}
		param = args[1];
		int flush = 0;
		try {flush = Integer.parseInt(param);}
		catch (NumberFormatException e) {
			System.out.println("Parametro CACHE.FLUSH inválido." + param);
			return;
		}
		cache.setSize(size);
		cache.setFlush(flush);
		cache.init();
	}
}
