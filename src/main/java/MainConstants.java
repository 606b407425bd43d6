/**
 * Configures the cache from the compile-time constants, then initialises it.
 */
public class MainConstants {

	public static void main(String[] args) {
		Cache cache =  new CacheImpl();
		
		cache.setSize(CacheConstants.SIZE);
		cache.setFlush(CacheConstants.FLUSH);
		cache.init();
	}
}
