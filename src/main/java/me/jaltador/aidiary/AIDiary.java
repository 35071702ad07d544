/*
 * Mod entry point that, when initialized, logs a greeting through the logger it reuses from
 * ModConstants.
 */
package me.jaltador.aidiary;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;

public class AIDiary implements ModInitializer {

	public static final Logger LOGGER = ModConstants.LOGGER;

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
