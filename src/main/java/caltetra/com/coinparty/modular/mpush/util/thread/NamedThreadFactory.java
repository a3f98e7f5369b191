/*
 * Creates non-daemon threads named from a fixed prefix plus a counter that starts at 1, so the
 * prefix "push-" yields "push-1", then "push-2".
 */
package caltetra.com.coinparty.modular.mpush.util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

	protected final AtomicInteger threadNumber = new AtomicInteger(1);

	protected final String namePrefix;

	protected final ThreadGroup group;

	public NamedThreadFactory(String prefix) {
		namePrefix = prefix;
		group = Thread.currentThread().getThreadGroup();
	}

	public Thread newThread(String name, Runnable r) {
		return new Thread(r, name);
	}

	@Override
	public Thread newThread(Runnable r) {
		// getAndIncrement keeps the numbers unique when several threads ask for new threads at
		// once.
		Thread t = newThread(namePrefix + threadNumber.getAndIncrement(), r);
		if (t.isDaemon()) {
			t.setDaemon(false);
		}
		return t;
	}
}
