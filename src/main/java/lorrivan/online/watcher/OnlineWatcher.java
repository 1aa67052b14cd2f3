/*
 * Common entry point that only writes one startup line to a logger named after MOD_ID.
 */
package lorrivan.online.watcher;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common (server + client) entry point for Online Watcher.
 */
public class OnlineWatcher implements ModInitializer {
	public static final String MOD_ID = "online-watcher";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Online Watcher loaded!");
	}
}
