/*
 * Runs the example programs' main methods in-process with System.out and System.err redirected
 * into byte buffers, then compares what they printed with the expected call sequence. take()
 * clears the stdout buffer after each check, so every assertion sees only the output of the main
 * call just before it. Input files are written into a per-test temporary directory. The reload
 * tests edit a file or open a socket, then poll the buffer until the program has printed the calls
 * again.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.naming.Context;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

/**
 * Runs each program's main and reads what it prints.
 */
public class MainTest {
	/**
	 * Expected output for size 102 and flush 20: both setters, then init().
	 */
	static final String APPLIED = "setSize(102)\nsetFlush(20)\ninit()\n";
	/**
	 * Expected output after a reload with size 200 and flush 50.
	 */
	static final String CHANGED = "setSize(200)\nsetFlush(50)\ninit()\n";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	private PrintStream stdout, stderr;
	@TempDir Path dir;

	@BeforeEach
	void capture() {
		// Keep the real streams so restore() can put them back, or later tests and JUnit's own
		// output would go into these buffers.
		stdout = System.out;
		stderr = System.err;
		// Autoflush makes each println reach the buffer at once, which awaitPrinted relies on when
		// another thread prints.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		System.setErr(new PrintStream(err, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
		System.setErr(stderr);
	}

	String printed() {
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Clears stdout after reading, so the next check starts empty.
	 */
	String take() {
		String printed = printed();
		out.reset();
		return printed;
	}

	/**
	 * Polls every 100 ms, up to seconds*10 times (5 seconds gives 50 polls), then asserts once so
	 * a timeout shows what was printed; the whole buffer must match, so earlier output must
	 * already be taken.
	 */
	void awaitPrinted(String expected, int seconds) throws InterruptedException {
		for (int i = 0; i < seconds * 10 && !printed().equals(expected); i++)
			Thread.sleep(100);
		assertEquals(expected, printed());
	}

	/**
	 * Files.writeString truncates an existing file, so calling it again with the same name
	 * rewrites that file.
	 */
	String file(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text).toString();
	}

	// The JDK and Commons Configuration programs.

	@Test
	void jdkPrograms() throws Exception {
		Main.main(new String[0]);
		assertEquals("init()\n", take());
		MainArgs.main(new String[] {"102", "20"});
		assertEquals(APPLIED, take());
		MainConstants.main(new String[0]);
		assertEquals(APPLIED, take());
		MainPropertiesFile.main(new String[] {"conf/cache.properties"});
		assertEquals(APPLIED, take());
		// The properties are cleared before the assertion so they are gone even when the output
		// differs.
		System.setProperty("CACHE.SIZE", "102");
		System.setProperty("CACHE.FLUSH", "20");
		MainPropertiesJVM.main(new String[0]);
		System.clearProperty("CACHE.SIZE");
		System.clearProperty("CACHE.FLUSH");
		assertEquals(APPLIED, take());
		MainResourceBundleCode.main(new String[0]);
		assertEquals(APPLIED, take());
		MainPreferencesFile.main(new String[] {"conf/cache-prefs.xml"});
		assertEquals(APPLIED, take());
		MainJakartaCommons.main(new String[] {"conf/cache.properties"});
		assertEquals(APPLIED, take());
	}

	@Test
	void argumentsMissingOrInvalid() {
		MainArgs.main(new String[] {"102"});
		assertEquals("Falta o parametro CACHE.FLUSH.\n", take());
		MainArgs.main(new String[] {"x", "20"});
		assertEquals("Parametro CACHE.SIZE inválido.x\n", take());
	}

	@Test
	void flushAboveSizeIsRejected() {
		Exception e = assertThrows(IllegalArgumentException.class, () -> MainArgs.main(new String[] {"10", "20"}));
		assertEquals("flush must be lesser then max.", e.getMessage());
		// The setters ran before the exception, but init() was never printed.
		assertEquals("setSize(10)\nsetFlush(20)\n", printed());
	}

	@Test
	void commonsMissingKeyOrFile() throws Exception {
		MainJakartaCommons.main(new String[] {file("size.properties", "CACHE.SIZE=102\n")});
		assertTrue(take().startsWith("Parametro não encontrado."));
		MainJakartaCommons.main(new String[] {dir.resolve("nada.properties").toString()});
		assertTrue(take().startsWith("Erro lendo a configuração."));
	}

	// jconfig

	@Test
	void jconfigStatic() throws Exception {
		MainJConfigStatic.main(new String[] {"conf/cache.xml"});
		assertEquals(APPLIED, take());
		MainJConfigStatic.main(new String[] {file("size.xml",
				"<properties><category name=\"general\"><property name=\"CACHE.SIZE\" value=\"102\"/></category></properties>")});
		assertEquals("Falta o parametro CACHE.FLUSH\n", take());
	}

	@Test
	void jconfigDynamicReappliesAnEditedFile() throws Exception {
		Path xml = Files.copy(Path.of("conf/cache.xml"), dir.resolve("cache.xml"));
		MainJConfigDynamic.main(new String[] {xml.toString()});
		assertEquals(APPLIED, take());
		// The closing quote in "20\"" keeps the second replace off the "200" written by the first.
		Files.writeString(xml, Files.readString(xml).replace("102", "200").replace("20\"", "50\""));
		// Moving the modification time 5 s ahead makes it differ from the time recorded at load,
		// even when the edit falls within the file system's timestamp resolution.
		xml.toFile().setLastModified(System.currentTimeMillis() + 5000);
		awaitPrinted(CHANGED, 5);
	}

	// JPEL

	@Test
	void jpelStatic() throws Exception {
		// The second file's CACHE.FLUSH=30 overrides the 20 from the first, giving setFlush(30).
		MainJpelStatic.main(new String[] {"conf/cache.properties", file("flush.properties", "CACHE.FLUSH = 30\n")});
		assertEquals("setSize(102)\nsetFlush(30)\ninit()\n", take());
		MainJpelStatic.main(new String[] {file("size.properties", "CACHE.SIZE=102\n")});
		assertEquals("Erro no ajuste da cache. Falta o parametro CACHE.FLUSH\n", take());
	}

	@Test
	void jpelDynamicSimpleReappliesAnEditedFile() throws Exception {
		String properties = file("cache.properties", "CACHE.SIZE=102\nCACHE.FLUSH=20\n");
		MainJpelDynamicSimple.main(new String[] {properties});
		assertEquals(APPLIED, take());
		// Rewrites the same file that the program is watching.
		file("cache.properties", "CACHE.SIZE=200\nCACHE.FLUSH=50\n");
		Path.of(properties).toFile().setLastModified(System.currentTimeMillis() + 5000);
		awaitPrinted(CHANGED, 15);
	}

	@Test
	void jpelDynamicFullReappliesOnNotification() throws Exception {
		MainJpelDynamicFull.main(new String[] {"conf/cache.properties"});
		assertEquals(APPLIED, take());
		// Opening and closing a connection to port 3000 is the notification; the file is
		// unchanged, so the same calls are expected again.
		new Socket("localhost", 3000).close();
		awaitPrinted(APPLIED, 5);
	}

	// JNDI

	@Test
	void jndiLooksUpTheDirectory() throws Exception {
		// Port 0 lets the server take any free port, which is then passed to JNDI through the
		// provider URL system property.
		InMemoryDirectoryServer server = LdapServer.start(0, "dc=example,dc=com", "stubs/directory.ldif");
		System.setProperty(Context.PROVIDER_URL, "ldap://localhost:" + server.getListenPort());
		try {
			MainJNDIFile.main(new String[] {"cn=cache,dc=example,dc=com"});
			assertTrue(printed().startsWith("cn=cache,dc=example,dc=com is bound to: "));
			MainJNDIFile.main(new String[] {"cn=nada,dc=example,dc=com"});
			// A failed lookup is reported on stderr, not stdout.
			assertTrue(err.toString(StandardCharsets.UTF_8).startsWith("Problem looking up cn=nada,dc=example,dc=com"));
		}
		finally {
			// Runs even if an assertion fails, so no later test sees the URL or a running server.
			System.clearProperty(Context.PROVIDER_URL);
			server.shutDown(true);
		}
	}
}
