// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners, for each of its configurations, when the policy is activated.
 */
public abstract class Policy {
	private final List<PolicyListenerReload> listeners = new CopyOnWriteArrayList<>();
	final List<DynamicConfiguration> configurations = new CopyOnWriteArrayList<>();

	public void addPolicyListener(PolicyListenerReload listener) {
		listeners.add(listener);
	}

	public void addConfiguration(DynamicConfiguration configuration) {
		configurations.add(configuration);
	}

	public abstract void start() throws PolicyException;

	void activate() {
		for (PolicyListenerReload listener : listeners)
			for (DynamicConfiguration configuration : configurations)
				listener.activated(configuration);
	}
}
