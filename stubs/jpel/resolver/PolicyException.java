// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

public class PolicyException extends Exception {
	public PolicyException(String message) {
		super(message);
	}
}
