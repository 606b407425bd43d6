/**
 * Fixed size and flush values; FLUSH 20 stays below SIZE 102, passing setFlush's check.
 */
public interface CacheConstants {
	public final static int SIZE=102;
	public final static int FLUSH=20;
}
