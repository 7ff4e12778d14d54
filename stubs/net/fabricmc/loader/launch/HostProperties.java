// Stand-in for Fabric Loader's Mixin global property store.
package net.fabricmc.loader.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.service.*;

public class HostProperties implements IGlobalPropertyService {
	private final Map<IPropertyKey, Object> values = new ConcurrentHashMap<>();
	private record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }
	public void setProperty(IPropertyKey key, Object value) {
		if (value == null) {
			values.remove(key);
		} else { values.put(key, value); }
	}
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = values.get(key);
		return value == null ? defaultValue : value.toString();
	}
}
