/**
 * Cache that only logs each call to standard output, keeping just the size and flush settings;
 * setFlush compares against the stored size, so setSize must come first.
 */
public class CacheImpl implements Cache {
	private int size;
	private int flush;

	public void setSize(int size) {
		System.out.println("setSize(" + size + ")");
		this.size = size;
	}
	public void setFlush(int flush) {
		System.out.println("setFlush(" + flush + ")");
		// Size starts at 0, so any positive flush set before setSize throws here; flush equal to
		// size is accepted.
		if (flush > size)
			throw new IllegalArgumentException("flush must be lesser then max.");
		this.flush = flush;
	}

	public void init() {
		System.out.println("init()");
	}

	public void put(Object key, Object obj) {
		System.out.println("put(" + key + "," + obj + ")");
	}
	public Object get(Object key) {
		System.out.println("get(" + key + ")");
		return null;
	}
	public Object remove(Object key) {
		System.out.println("remove(" + key + ")");
		return null;
	}
}
