// Stand-in for the Minecraft server API, not the server: only what the plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.bukkit.plugin.Plugin;

/**
 * Runs timer tasks on server ticks and asynchronous tasks, in order, on one thread of their own.
 */
public class BukkitScheduler {

	private final List<Timer> timers = new ArrayList<Timer>();
	private final ExecutorService async = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, "Async task");
			thread.setDaemon(true);
			return thread;
		}
	});
	private long tick;

	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		timers.add(new Timer(task, tick + delay, period));
	}

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		// Tasks run on one thread in submission order, while Bukkit's asynchronous tasks can run
		// at once on several threads.
		async.execute(task);
	}

	public void cancel(Runnable task) {
		for (Timer timer : new ArrayList<Timer>(timers)) {
			if (timer.task == task) {
				timers.remove(timer);
			}
		}
	}

	/**
	 * The timer tasks that are still to run.
	 */
	public List<Runnable> getPendingTasks() {
		List<Runnable> tasks = new ArrayList<Runnable>();
		for (Timer timer : timers) {
			tasks.add(timer.task);
		}
		return tasks;
	}

	/**
	 * Advances one tick and runs the timer tasks that are due.
	 */
	public void tick() {
		tick++;
		for (Timer timer : new ArrayList<Timer>(timers)) {
			if (timer.next <= tick) {
				timer.next += timer.period;
				timer.task.run();
			}
		}
	}

	/**
	 * Waits until every asynchronous task handed over so far has run.
	 */
	public void finishAsync() throws InterruptedException, ExecutionException {
		async.submit(new Runnable() {
			@Override
			public void run() {
			}
		}).get();
	}

	private static class Timer {

		private final Runnable task;
		private final long period;
		private long next;

		Timer(Runnable task, long next, long period) {
			this.task = task;
			this.next = next;
			this.period = period;
		}
	}
}
