/*
 * Declares a list whose add, remove, filter and set operations each return a PersistentList rather
 * than void, with positional and element-based variants. builder() gives a mutable List, and its
 * build() produces a PersistentList again.
 */
package immutable.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMutableList;

public interface PersistentList<E> extends ImmutableList<E>, ImmutableCollection<E> {
    PersistentList<E> addElementAt(int i, E e);

    PersistentList<E> addElement(E e);

    PersistentList<E> addAllElements(Collection<? extends E> collection);

    PersistentList.Builder<E> builder();

    PersistentList<E> removeAt(int i);

    PersistentList<E> filter(Function1<? super E, Boolean> predicate);

    PersistentList<E> removeElement(E e);

    PersistentList<E> removeAllElements(Collection<? extends E> collection);

    PersistentList<E> setElement(int i, E e);

    public interface Builder<E> extends List<E>, Collection<E>, KMutableList {
        PersistentList<E> build();
    }
}
