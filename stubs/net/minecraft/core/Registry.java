// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<Holder.Reference<T>> byIndex = new ArrayList<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	/**
	 * Registering a key or value twice adds a second index entry here instead of throwing as
	 * Minecraft does for a duplicate key, and nothing here refuses registration after startup,
	 * where Minecraft's frozen registries throw.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		Holder.Reference<V> holder = new Holder.Reference<>(key, value);
		registry.byId.put(key.identifier(), holder);
		registry.byValue.put(value, holder);
		registry.byIndex.add(holder);
		return value;
	}
	public static <V, T extends V> T register(Registry<V> registry, String path, T value) {
		return register(registry, ResourceKey.create(registry.key, Identifier.withDefaultNamespace(path)), value);
	}
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public Identifier getKey(T value) { Holder.Reference<T> holder = byValue.get(value); return holder == null ? null : holder.key().identifier(); }
	public int getId(T value) { return byIndex.indexOf(byValue.get(value)); }
	public Optional<Holder.Reference<T>> get(int id) { return id >= 0 && id < byIndex.size() ? Optional.of(byIndex.get(id)) : Optional.empty(); }
	public T getValue(Identifier id) { Holder.Reference<T> holder = byId.get(id); return holder == null ? null : holder.value(); }
	public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> holder = byValue.get(value); return holder == null ? Holder.direct(value) : holder; }
	public Stream<Holder.Reference<T>> listElements() { return byIndex.stream(); }
	public Stream<T> stream() { return byIndex.stream().map(Holder.Reference::value); }
	public Iterator<T> iterator() { return stream().iterator(); }
}
