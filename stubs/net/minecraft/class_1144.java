// Stand-in for Minecraft's SoundManager: resolves sounds through sounds.json.
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;

public class class_1144 {
	/**
	 * Sounds play here until stopped; in the game a non-repeating sound also ends by itself.
	 */
	final Set<class_1113> playing = new HashSet<>();

	public boolean method_4877(class_1113 sound) { return playing.contains(sound); }
	public void method_4870(class_1113 sound) { if (playing.remove(sound)) System.out.println("Stopped sound " + sound.method_4775()); }

	public void method_4873(class_1113 sound) {
		class_2960 id = sound.method_4775();
		InputStream json = getClass().getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/sounds.json");
		Map<?, ?> event = json == null ? null : (Map<?, ?>) new Gson().fromJson(new InputStreamReader(json), Map.class).get(id.path());
		class_2960 file = event == null ? null : class_2960.method_60654(((List<?>) event.get("sounds")).get(0).toString());
		if (file == null || getClass().getClassLoader().getResource("assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg") == null) {
			System.out.println("Unable to play unknown soundEvent: " + id);
			return;
		}
		playing.add(sound);
		System.out.println("Playing sound " + id);
	}
}
