// Stand-in for the LDAP directory that MainJNDIFile looks names up in: serves an LDIF file on
// this machine through the UnboundID in-memory directory server, until the process is stopped.
import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

public class LdapServer {

	/** args: port, base DN, LDIF file. */
	public static void main(String[] args) throws Exception {
		InMemoryDirectoryServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Diretório em ldap://localhost:" + server.getListenPort());
	}

	/** Port 0 takes a free one. */
	public static InMemoryDirectoryServer start(int port, String baseDn, String ldif) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(baseDn);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
				InetAddress.getLoopbackAddress(), port, null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, ldif);
		server.startListening();
		return server;
	}
}
