/*
 * AutoConfig data class under the name aidiary, holding one string setting for a Gemini API key.
 */
package me.jaltador.aidiary;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "aidiary")
public class ModConfig implements ConfigData {
    public String GeminiApikey = "";
}
