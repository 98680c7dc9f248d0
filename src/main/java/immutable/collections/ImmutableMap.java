/*
 * Declares a read-only Map type whose builder() returns a mutable Map that build() turns back into
 * an ImmutableMap.
 */
package immutable.collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public interface ImmutableMap<K, V> extends Map, KMappedMarker {
    Builder<K, V> builder();

    public interface Builder<K, V> extends Map<K, V>, KMutableMap {
        ImmutableMap<K, V> build();
    }
}
