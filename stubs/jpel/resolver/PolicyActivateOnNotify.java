// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Listens on a port of this machine; each connection that arrives activates the policy.
 */
public class PolicyActivateOnNotify extends Policy {
	private int port;

	public void setPort(int port) {
		this.port = port;
	}

	public void start() throws PolicyException {
		ServerSocket server;
		try {
			server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		}
		catch (IOException e) {
			throw new PolicyException("Porta " + port + ": " + e.getMessage());
		}
		new Thread(() -> {
			while (true) {
				try (Socket connection = server.accept()) {
				}
				catch (IOException e) {
					return;
				}
				activate();
			}
		}, "jpel-notify").start();
	}
}
