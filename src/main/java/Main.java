/**
 * Creates a cache and calls init without setting size or flush.
 */
public class Main {

	public static void main(String[] args) {
		new CacheImpl().init();
	}
}
