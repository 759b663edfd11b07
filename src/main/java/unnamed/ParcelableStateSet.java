/*
 * A mutable set whose contents live in a chain of p55 records, each holding an immutable jy3 set
 * in field c and a counter in field d. Reads go through fq2.m(this) and use the set of the record
 * it returns. Most writes build a new jy3 from the current one, then take the p25.c lock, get a
 * writable record from p25.w and store the new set with fq2.g, repeating while fq2.g returns
 * false. After each attempt p25.n is called with the snapshot taken under that lock. Parceling
 * writes the size followed by each element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.RandomAccess;
import java.util.Set;

public final class ParcelableStateSet implements Parcelable, l55, Set, RandomAccess, ao2 {
    public static final Parcelable.Creator<ParcelableStateSet> CREATOR = new z25(4);
    public p55 state;

    /**
     * The first record takes its id from p25.j().g(). When p25.b.k() is non-null, a second record
     * with id 1 and the same empty set is linked behind it through field b.
     */
    public ParcelableStateSet() {
        jy3 empty = jy3.d;
        p55 record = new p55(p25.j().g(), empty);
        if (p25.b.k() != null) {
            record.b = new p55(1L, empty);
        }
        this.state = record;
    }

    // Each mutation retries until the new set is stored against an unchanged record version.
    @Override
    public final boolean add(Object obj) {
        boolean trySet;
        do {
            int version;
            jy3 persistentSet;
            // Version and set are read together under fq2.j, so the pair later handed to fq2.g
            // comes from one consistent record state.
            synchronized (fq2.j) {
                p55 current = (p55) p25.h(this.state);
                version = current.d;
                persistentSet = current.c;
            }
            jy3 add = persistentSet.c(obj);
            // Adding an element that is already present gives an equal set, so the method returns
            // false without taking a snapshot or writing.
            if (add.equals(persistentSet)) {
                return false;
            }
            p55 stateRecord = this.state;
            j25 snapshot;
            synchronized (p25.c) {
                snapshot = p25.j();
                p55 writableRecord = (p55) p25.w(stateRecord, this, snapshot);
                trySet = fq2.g(writableRecord, version, add);
            }
            // p25.n runs after the p25.c lock is released, and it runs once per attempt, including
            // attempts where fq2.g failed.
            p25.n(snapshot, this);
        } while (!trySet);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean trySet;
        do {
            int version;
            jy3 persistentSet;
            synchronized (fq2.j) {
                p55 current = (p55) p25.h(this.state);
                version = current.d;
                persistentSet = current.c;
            }
            // The builder applies the whole collection at once, so a single write covers every
            // element. An empty collection yields an equal set and returns false.
            ly3 builder = new ly3(persistentSet);
            builder.addAll(collection);
            jy3 build = builder.c();
            if (build.equals(persistentSet)) {
                return false;
            }
            p55 stateRecord = this.state;
            j25 snapshot;
            synchronized (p25.c) {
                snapshot = p25.j();
                p55 writableRecord = (p55) p25.w(stateRecord, this, snapshot);
                trySet = fq2.g(writableRecord, version, build);
            }
            p25.n(snapshot, this);
        } while (!trySet);
        return true;
    }

    @Override
    public final n55 b() {
        return this.state;
    }

    @Override
    public final void clear() {
        // Unlike the other writes, clear neither compares versions nor retries. It replaces the
        // set with jy3.d and bumps d even when the set is already empty.
        p55 stateRecord = this.state;
        j25 snapshot;
        synchronized (p25.c) {
            snapshot = p25.j();
            p55 writableRecord = (p55) p25.w(stateRecord, this, snapshot);
            synchronized (fq2.j) {
                writableRecord.c = jy3.d;
                writableRecord.d++;
            }
        }
        p25.n(snapshot, this);
    }

    @Override
    public final boolean contains(Object obj) {
        return fq2.m(this).c.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return fq2.m(this).c.containsAll(collection);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Pushes the given record onto the front of the chain, linking the previous head behind it
     * through b.
     */
    @Override
    public final void e(n55 record) {
        record.b = this.state;
        this.state = (p55) record;
    }

    @Override
    public final boolean isEmpty() {
        return fq2.m(this).c.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // The o55 wrapper receives this set together with an iterator over the set as read at this
        // moment.
        return new o55(this, fq2.m(this).c.iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        boolean trySet;
        do {
            int version;
            jy3 persistentSet;
            synchronized (fq2.j) {
                p55 current = (p55) p25.h(this.state);
                version = current.d;
                persistentSet = current.c;
            }
            jy3 remove = persistentSet.e(obj);
            if (remove.equals(persistentSet)) {
                return false;
            }
            p55 stateRecord = this.state;
            j25 snapshot;
            synchronized (p25.c) {
                snapshot = p25.j();
                p55 writableRecord = (p55) p25.w(stateRecord, this, snapshot);
                trySet = fq2.g(writableRecord, version, remove);
            }
            p25.n(snapshot, this);
        } while (!trySet);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean trySet;
        do {
            int version;
            jy3 persistentSet;
            synchronized (fq2.j) {
                p55 current = (p55) p25.h(this.state);
                version = current.d;
                persistentSet = current.c;
            }
            ly3 builder = new ly3(persistentSet);
            builder.removeAll(collection);
            jy3 build = builder.c();
            if (build.equals(persistentSet)) {
                return false;
            }
            p55 stateRecord = this.state;
            j25 snapshot;
            synchronized (p25.c) {
                snapshot = p25.j();
                p55 writableRecord = (p55) p25.w(stateRecord, this, snapshot);
                trySet = fq2.g(writableRecord, version, build);
            }
            p25.n(snapshot, this);
        } while (!trySet);
        return true;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        while (true) {
            int version;
            jy3 persistentSet;
            synchronized (fq2.j) {
                p55 current = (p55) p25.h(this.state);
                version = current.d;
                persistentSet = current.c;
            }
            // Only retainAll checks for a missing set; when there is none it reports through gq1.m
            // and returns false.
            if (persistentSet == null) {
                gq1.m("No set to mutate");
                return false;
            }
            ly3 builder = new ly3(persistentSet);
            // The result is the builder's own retainAll answer; for example, retaining {1} from
            // {1,2} gives true. If the built set equals the current one, that answer is returned
            // with no write.
            boolean retainAll = builder.retainAll((Collection) ci0.j0((Iterable) collection));
            jy3 build = builder.c();
            if (build.equals(persistentSet)) {
                return retainAll;
            }
            p55 stateRecord = this.state;
            j25 snapshot;
            boolean trySet;
            synchronized (p25.c) {
                snapshot = p25.j();
                p55 writableRecord = (p55) p25.w(stateRecord, this, snapshot);
                trySet = fq2.g(writableRecord, version, build);
            }
            p25.n(snapshot, this);
            // A failed fq2.g loops back and recomputes from a freshly read record, so the returned
            // boolean comes from the attempt that was stored.
            if (trySet) {
                return retainAll;
            }
        }
    }

    @Override
    public final int size() {
        return fq2.m(this).c.size();
    }

    @Override
    public final Object[] toArray() {
        return zp2.v(this);
    }

    @Override
    public final String toString() {
        return "SnapshotStateSet(value=" + ((p55) p25.h(this.state)).c + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Set set = fq2.m(this).c;
        // size() reads the state on its own, separately from the set iterated below. The count is
        // written first, then each element with writeValue.
        parcel.writeInt(size());
        Iterator it = set.iterator();
        while (it.hasNext()) {
            parcel.writeValue(it.next());
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return zp2.w(this, objArr);
    }
}
