/*
 * Holds one shared SLF4J logger named aidiary.
 */
package me.jaltador.aidiary;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModConstants {
    public static final Logger LOGGER = LoggerFactory.getLogger("aidiary");
}
