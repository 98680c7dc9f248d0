/*
 * Read-only collection marker: a Collection tagged with Kotlin's KMappedMarker that adds no
 * members.
 */
package immutable.collections;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableCollection<E> extends Collection<E>, KMappedMarker {
}
