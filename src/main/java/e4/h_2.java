/*
 * Presents a d_2 as a set. Size, membership via containsKey, clearing, emptiness and iteration go
 * straight to the backing object. add and remove report success when backing.h or backing.K
 * returns a non-negative int. addAll, removeAll and retainAll call backing.k() first and then
 * defer to the d4.g_2 superclass.
 */
package e4;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import o4.n_2;

public final class h_2<E> extends d4.g_2<E> implements Serializable {

    private final d_2<E, ?> backing;

    public h_2() {
        this(new d_2<E, Object>());
    }

    /**
     * The given d_2 is kept by reference, not copied, so changes made through it show in this set,
     * and changes made through this set reach it.
     */
    public h_2(d_2<E, ?> backing) {
        n_2.g(backing, "backing");
        this.backing = backing;
    }

    @Override
    public int a() { return backing.size(); }

    @Override
    public boolean add(E element) {
        return backing.h(element) >= 0;
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        n_2.g(elements, "elements");
        backing.k();
        return super.addAll(elements);
    }

    // Finishes the backing map and returns this set.
    public final Set<E> b() {
        backing.j();
        return this;
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return backing.D();
    }

    @Override
    public boolean remove(Object element) {
        return backing.K((E) element) >= 0;
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        n_2.g(elements, "elements");
        backing.k();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        n_2.g(elements, "elements");
        backing.k();
        return super.retainAll(elements);
    }
}
