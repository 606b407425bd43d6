// Stand-in for jconfig, which no registry here serves: only what this project calls.
// Reads <property name="..." value="..."/> elements of a jconfig XML file, in any category.
package org.jconfig;

import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jconfig.event.FileListener;
import org.jconfig.event.FileListenerEvent;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ConfigurationManager {
	private static final ConfigurationManager instance = new ConfigurationManager();

	private final List<FileListener> listeners = new CopyOnWriteArrayList<>();
	private Properties properties = new Properties();
	private volatile File file;
	private Thread watcher;

	public static ConfigurationManager getInstance() {
		return instance;
	}

	public synchronized void load(File file) throws ConfigurationManagerException {
		Properties read = new Properties();
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getElementsByTagName("property");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element property = (Element) nodes.item(i);
				read.setProperty(property.getAttribute("name"), property.getAttribute("value"));
			}
		}
		catch (Exception e) {
			throw new ConfigurationManagerException("Erro lendo " + file + ": " + e.getMessage());
		}
		properties = read;
		this.file = file;
	}

	public synchronized String getProperty(String name) {
		return properties.getProperty(name);
	}

	public void addFileListener(FileListener listener) {
		listeners.add(listener);
	}

	/**
	 * Watches the last loaded file about once a second from a non-daemon thread; when its
	 * modification time changes, reloads it and tells every listener.
	 */
	public synchronized void setAutoReload(boolean autoReload) {
		if (!autoReload || watcher != null)
			return;
		File watched = file;
		long modified = watched.lastModified();
		watcher = new Thread(() -> watch(watched, modified), "jconfig-autoreload");
		watcher.start();
	}

	private void watch(File watched, long modified) {
		while (true) {
			try {
				Thread.sleep(1000);
			}
			catch (InterruptedException e) {
				return;
			}
			File current = file;
			long now = current.lastModified();
			if (current.equals(watched) && now != modified) {
				try {
					load(current);
				}
				catch (ConfigurationManagerException e) {
					System.err.println(e.getMessage());
				}
				for (FileListener listener : listeners) {
					try {
						listener.fileChanged(new FileListenerEvent(current));
					}
					catch (RuntimeException e) {
						// A listener's failure does not stop the watching.
						e.printStackTrace();
					}
				}
			}
			watched = current;
			modified = now;
		}
	}
}
