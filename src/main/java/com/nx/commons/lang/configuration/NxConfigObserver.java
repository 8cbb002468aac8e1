package com.nx.commons.lang.configuration;

import java.io.File;

/**
 * Told when a local config file is first read and each time it changes.
 */
public interface NxConfigObserver{
	default void initialize(File localConfigFile){
		reload(localConfigFile);
	}

	void reload(File localConfigFile);
}
