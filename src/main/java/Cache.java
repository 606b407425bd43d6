/**
 * Keyed object store whose capacity and flush threshold are set before init.
 */
public interface Cache {
	public void setSize(int size);
	public void setFlush(int size);
	public void init();
	public void put(Object key, Object obj);
	public Object get(Object key);
	public Object remove(Object key);
}
