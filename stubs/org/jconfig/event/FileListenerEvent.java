// Stand-in for jconfig, which no registry here serves: only what this project calls.
package org.jconfig.event;

import java.io.File;

public class FileListenerEvent {
	private File file;

	public FileListenerEvent(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
