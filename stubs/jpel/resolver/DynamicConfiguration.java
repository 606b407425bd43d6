// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Records calls on target objects and makes them, in the order bound, with the named values.
 */
public class DynamicConfiguration extends StaticConfiguration {
	private final List<Object[]> bindings = new ArrayList<>();

	DynamicConfiguration(String[] sources) throws ConfigurationException {
		super(sources);
	}

	/** The method takes one parameter of the given type; int is the one converted. */
	public void bind(Object target, String methodName, Class<?> type, String name) throws ConfigurationException {
		bindings.add(new Object[] {target, method(target, methodName, type), name});
	}

	public void bind(Object target, String methodName) throws ConfigurationException {
		bindings.add(new Object[] {target, method(target, methodName), null});
	}

	private static Method method(Object target, String name, Class<?>... types) throws ConfigurationException {
		try {
			return target.getClass().getMethod(name, types);
		}
		catch (NoSuchMethodException e) {
			throw new ConfigurationException("Metodo " + name + " não encontrado em " + target.getClass().getName());
		}
	}

	public synchronized void execute() throws ConfigurationException {
		for (Object[] binding : bindings) {
			Method method = (Method) binding[1];
			try {
				if (binding[2] == null)
					method.invoke(binding[0]);
				else
					method.invoke(binding[0], getInt((String) binding[2]));
			}
			catch (InvocationTargetException e) {
				throw new ConfigurationException(e.getCause().getMessage());
			}
			catch (IllegalAccessException e) {
				throw new ConfigurationException(e.getMessage());
			}
		}
	}
}
