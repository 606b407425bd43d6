/*
 * Imports preferences from the file named by args[0] and reads the two settings from the user root
 * node. Absent keys fall back to defaults.
 */
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

public class MainPreferencesFile {

	public static void main(String[] args) {
		Cache cache = new CacheImpl();
		// try-with-resources closes the stream on every exit path, including the early returns in
		// the catches.
		try (BufferedInputStream in = new BufferedInputStream(new
					FileInputStream(args[0]))) {
			Preferences.importPreferences(in);
			Preferences preferences = Preferences.userRoot();
			// If either key is absent, the defaults are 1024 and 102; 102 does not exceed 1024, so
			// setFlush accepts them.
			int size = preferences.getInt("CACHE.SIZE", 1024);
			int flush = preferences.getInt("CACHE.FLUSH", 102);
			cache.setSize(size);
			cache.setFlush(flush);
		}
		catch (FileNotFoundException e) {
			System.out.println("Arquivo não encontrado." + e.getMessage());
			return;
		}
		catch (InvalidPreferencesFormatException e) {
			System.out.println("Arquivo com formato errado." + e.getMessage());
			return;
		}
		catch (IOException e) {
			System.out.println("Erro de leitura." + e.getMessage());
			return;
		}
		cache.init();
	}
}
