/*
 * Binds the cache's setters and init to jpel configuration keys and executes them once. It then
 * starts a single change-driven policy that reloads through PolicyListenerReload.
 */
import jpel.resolver.ConfigurationBuilder;
import jpel.resolver.ConfigurationException;
import jpel.resolver.DynamicConfiguration;
import jpel.resolver.Policy;
import jpel.resolver.PolicyActivateOnChange;
import jpel.resolver.PolicyException;
import jpel.resolver.PolicyListenerReload;

public class MainJpelDynamicSimple {

	public static void main(String[] args) {
		CacheImpl cache = new CacheImpl();
		try {
			DynamicConfiguration config=ConfigurationBuilder.dynamicConfiguration(args);
			config.bind(cache, "setSize", int.class, "CACHE.SIZE");
			config.bind(cache, "setFlush", int.class, "CACHE.FLUSH");
			config.bind(cache, "init");
			// execute applies the bindings, configuring the cache before any policy is started.
			config.execute();

			PolicyListenerReload listener = new PolicyListenerReload();
			Policy policy = new PolicyActivateOnChange();
			((PolicyActivateOnChange)policy).setPeriod(10000);
			policy.addPolicyListener(listener);
			policy.addConfiguration(config);
			// Configuration or policy failures are only printed; main then ends normally.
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
