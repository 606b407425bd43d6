// Stand-in for JPEL, which no registry here serves: only what this project calls.
package jpel.resolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks every period, from a non-daemon thread, whether a source file has a new modification
 * time.
 */
public class PolicyActivateOnChange extends Policy {
	private long period;

	public void setPeriod(long period) {
		this.period = period;
	}

	public void start() {
		List<Long> modified = modified();
		new Thread(() -> {
			List<Long> seen = modified;
			while (true) {
				try {
					Thread.sleep(period);
				}
				catch (InterruptedException e) {
					return;
				}
				List<Long> now = modified();
				if (!now.equals(seen))
					activate();
				seen = now;
			}
		}, "jpel-change").start();
	}

	private List<Long> modified() {
		List<Long> modified = new ArrayList<>();
		for (DynamicConfiguration configuration : configurations)
			for (String source : configuration.sources)
				modified.add(new File(source).lastModified());
		return modified;
	}
}
