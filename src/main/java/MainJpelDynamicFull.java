/*
 * Binds the cache's setters and init to configuration keys through jpel, applies them once, and
 * then starts two reload policies. One policy reacts to changes and the other listens for
 * notifications. Both share one PolicyListenerReload and the same configuration.
 */
import jpel.resolver.ConfigurationBuilder;
import jpel.resolver.ConfigurationException;
import jpel.resolver.DynamicConfiguration;
import jpel.resolver.Policy;
import jpel.resolver.PolicyActivateOnChange;
import jpel.resolver.PolicyActivateOnNotify;
import jpel.resolver.PolicyException;
import jpel.resolver.PolicyListenerReload;

public class MainJpelDynamicFull {

	public static void main(String[] args) {
		CacheImpl cache = new CacheImpl();
		try {
			DynamicConfiguration config=ConfigurationBuilder.dynamicConfiguration(args);
			// setSize is bound ahead of setFlush; CacheImpl.setFlush checks against the size
			// already stored.
			config.bind(cache, "setSize", int.class, "CACHE.SIZE");
			config.bind(cache, "setFlush", int.class, "CACHE.FLUSH");
			// init is bound with no key, so it takes no configuration value.
			config.bind(cache, "init");
			config.execute();

			PolicyListenerReload listener = new PolicyListenerReload();
			Policy policy = new PolicyActivateOnChange();
			((PolicyActivateOnChange)policy).setPeriod(10000);
			policy.addPolicyListener(listener);
			policy.addConfiguration(config);
			policy.start();
			// The policy variable is reused; the first policy has already been started and keeps
			// the listener and configuration it was given.
			policy = new PolicyActivateOnNotify();
			((PolicyActivateOnNotify)policy).setPort(3000);
			policy.addPolicyListener(listener);
			policy.addConfiguration(config);
			policy.start();
		}
		catch (ConfigurationException e) {
			System.out.println("Erro no ajuste da cache. " + e.getMessage());
		}
		catch (PolicyException e) {
			System.out.println("Erro no ajuste da cache. " + e.getMessage());
		}
	}
}
