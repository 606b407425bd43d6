import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class MainJNDIFile {

	public static void main(String[] args) {
		String objectName = args[0];
		Hashtable env = new Hashtable();
		
		// The LDAP context factory sends the lookup to an LDAP directory.
		env.put(Context.INITIAL_CONTEXT_FACTORY,
		    "com.sun.jndi.ldap.LdapCtxFactory");

		try {
		    Context ictx = new InitialContext( env );
		    // args[0] is the name looked up; the context is closed whether or not the lookup succeeds.
		    try {
		        Object ob = ictx.lookup(objectName);
		        System.out.println(objectName +" is bound to: "+ ob );
		    }
		    finally {
		        ictx.close();
		    }
		}
		catch (NamingException e) {
		    System.err.println("Problem looking up " + objectName + ": " + e);
		}
	}
}
