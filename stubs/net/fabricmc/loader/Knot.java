// Stand-in for Fabric Loader: applies the mixins with the real Mixin library and runs the entrypoints.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	static ClassLoader loader;

	public static void main(String[] args) throws Exception {
		if (loader == null) boot();
		Object client = loader.loadClass("net.minecraft.class_310").getConstructor().newInstance();
		client.getClass().getMethod("method_1514").invoke(client);
	}

	@SuppressWarnings("unchecked")
	static void boot() throws Exception {
		System.setProperty("mixin.service", Knot.class.getName());
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		MixinBootstrap.init();
		Map<String, Object> mod = new Gson().fromJson(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json")), Map.class);
		// An object entry's environment is ignored, so every config is added, whereas Fabric
		// Loader skips configs meant for the other side.
		for (Object config : (List<Object>) mod.get("mixins")) Mixins.addConfiguration(config instanceof Map ? (String) ((Map<?, ?>) config).get("config") : (String) config);
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		IMixinTransformer transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		loader = new ClassLoader(Knot.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				Class<?> loaded = findLoadedClass(name);
				URL url = getResource(name.replace('.', '/') + ".class");
				if (loaded != null) return loaded;
				if (name.startsWith("net.fabricmc.loader.") || url != null && !url.getProtocol().equals("file")) return super.loadClass(name, resolve);
				try {
					byte[] bytes = transformer.transformClassBytes(name, name, url == null ? null : url.openStream().readAllBytes());
					if (bytes != null) return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				throw new ClassNotFoundException(name);
			}
		};
		Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.get("entrypoints");
		// Only plain class names under main and client run here, and a missing key throws; Fabric
		// Loader also takes adapter objects and treats a missing key as none.
		for (String[] kind : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) for (String name : entrypoints.get(kind[0])) {
			Object entrypoint = loader.loadClass(name).getConstructor().newInstance();
			entrypoint.getClass().getMethod(kind[1]).invoke(entrypoint);
		}
	}

	public String getName() { return "Knot"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }
	protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { super.wire(phase, phaseConsumer); phaseConsumer.accept(Phase.DEFAULT); }

	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
	@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
