// Stand-in for jconfig, which no registry here serves: only what this project calls.
package org.jconfig.event;

public interface FileListener {
	public void fileChanged(FileListenerEvent e);
}
