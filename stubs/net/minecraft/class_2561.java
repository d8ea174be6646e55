// Stand-in for Minecraft's Text and MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
	final String text;
	final List<class_124> formatting = new ArrayList<>();

	class_2561(String text) { this.text = text; }
	public static class_2561 method_43470(String text) { return new class_2561(text); }
	/**
	 * Formattings only pile up in a list, duplicates too; Minecraft merges them into the text's
	 * style.
	 */
	public class_2561 method_27695(class_124... formatting) { this.formatting.addAll(List.of(formatting)); return this; }
	public String toString() { return formatting.isEmpty() ? text : text + " " + formatting; }
}
