package com.nx.commons.lang.configuration;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hands local config files, <code>.xml in the folder of the nx.config.dir property, to their observers.
 */
public class NxConfigProvider{
	private static final long CHECK_PERIOD = 2000L;
	private static final Timer timer = new Timer("nx-config", true);

	/**
	 * Calls initialize at once, then reload whenever the file's lastModified changes.
	 */
	public static void initializeCommonConfig(String code, final NxConfigObserver observer){
		final File file = new File(System.getProperty("nx.config.dir", "config"), code + ".xml");
		observer.initialize(file);
		timer.schedule(new TimerTask(){
			private long lastModified = file.lastModified();

			@Override
			public void run() {
				long modified = file.lastModified();
				if (modified == lastModified) return;
				try{
					observer.reload(file);
					lastModified = modified;
				}catch (RuntimeException e){
					// A file caught half written is read again at the next check.
					e.printStackTrace();
				}
			}}, CHECK_PERIOD, CHECK_PERIOD);
	}
}
