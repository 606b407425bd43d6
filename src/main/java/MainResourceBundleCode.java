/*
 * Reads the settings as Integer objects from the ResCode bundle, which is loaded once when the
 * class initialises.
 */
import java.util.ResourceBundle;

public class MainResourceBundleCode {

	static ResourceBundle res = ResourceBundle.getBundle("ResCode");

	public static void main(String[] args) {
		Cache cache = new CacheImpl();

		Object param = res.getObject("CACHE.SIZE");
		// The instanceof test guards the cast below; a null value also fails it.
		if (param==null || !(param instanceof Integer)) {
			System.out.println("CACHE.SIZE deve ser do tipo Integer");
			return;
		}
		int size = ((Integer)param).intValue();
		param = res.getObject("CACHE.FLUSH");
		if (param==null || !(param instanceof Integer)) {
			System.out.println("CACHE.FLUSH deve ser do tipo Integer");
			return;
		}
		int flush = ((Integer)param).intValue();
		cache.setSize(size);
		cache.setFlush(flush);
		cache.init();
	}
}
