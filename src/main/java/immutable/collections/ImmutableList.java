/*
 * Declares a read-only List type and a SubList view that exposes a window of another such list,
 * translating each index by adding the window's start.
 */
package immutable.collections;

import java.util.List;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableList<E> extends List<E>, ImmutableCollection<E>, KMappedMarker {
    /**
     * Holds a reference to the source list rather than a copy, so reads go straight to the source.
     */
    final class SubList<E> extends AbstractList<E> implements ImmutableList<E> {

        private final ImmutableList<E> source;

        private int length;

        private final int fromIndex;

        private final int toIndex;

        public SubList(ImmutableList<? extends E> immutableList, int index, int toIndex) {
            this.source = (ImmutableList<E>) immutableList;
            this.fromIndex = index;
            this.toIndex = toIndex;
            // The range and the source size are handed to m0.d_2.c before the length is fixed.
            m0.d_2.c(index, toIndex, immutableList.size());
            // For a window from 2 to 5, length is 5 - 2 = 3.
            this.length = this.toIndex - this.fromIndex;
        }

        @Override // kotlin.collections.AbstractList
        public int getSize() {
            return this.length;
        }

        @Override // java.util.List
        public ImmutableList<E> subList(int fromIndex, int toIndex) {
            m0.d_2.c(fromIndex, toIndex, this.length);
            // Offsets are relative to this view and are shifted to source positions, so views
            // never nest. For a view at 2..8, subList(1, 3) becomes window 3..5 of the source.
            return new SubList<>(this.source, fromIndex + this.fromIndex, this.fromIndex + toIndex);
        }

        @Override // kotlin.collections.AbstractList, java.util.List
        public E get(int i) {
            m0.d_2.a(i, this.length);
            // View index i reads source index i + fromIndex, so for a view starting at 2, get(0)
            // reads source index 2.
            return this.source.get(i + this.fromIndex);
        }
    }
}
