/**
 * Takes both settings from JVM system properties, such as -DCACHE.SIZE=100 -DCACHE.FLUSH=20. Each
 * value is parsed as an int and the pair is applied in size-then-flush order.
 */
public class MainPropertiesJVM {

	public static void main(String[] args) {
		Cache cache = new CacheImpl();
		// null means the property was not defined on the command line.
		String param = System.getProperty("CACHE.SIZE");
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

		param = System.getProperty("CACHE.FLUSH");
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
		cache.setSize(size);
		cache.setFlush(flush);
		cache.init();
	}
}
