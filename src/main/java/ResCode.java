/*
 * Supplies the two cache settings as Integer objects for ResourceBundle lookups.
 */
import java.util.ListResourceBundle;

public class ResCode extends ListResourceBundle {
	static final Object[][] contents = {
		{"CACHE.SIZE", new Integer(102)},
		{"CACHE.FLUSH", new Integer(20)}
	};
	public Object[][] getContents() {
		return contents;
	}
}
