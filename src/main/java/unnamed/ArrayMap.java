/*
 * Keeps a map from String keys to value runs in one flat array: the first offsets[0] slots hold
 * entries whose values are EntryViews carrying their slot index, and run i follows at elements
 * offsets[i] up to offsets[i+1]. The merge constructor steps through both inputs with entryAt,
 * which returns null past the last entry, so it expects keys in ascending String order and runs
 * ordered by KeyComparators.COMPARATOR. hashCode and toString are cached after first use.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends AbstractMap {
	public static final Comparator2 ORDER;
	public final EntryView entries;
	public Integer cachedHash;
	public String cachedString;
	public final Object[] elements;
	public final int[] offsets;

	static {
		ORDER = new Comparator2(28);
	}

	/**
	 * Distinct keys are copied whole by appendEntry; a key present in both maps gets one entry
	 * with both runs merged. Reserved slots left unused are squeezed out afterwards.
	 */
	public ArrayMap(final ArrayMap a, final ArrayMap b) {
		this.entries = new EntryView(this, -1);
		this.cachedHash = null;
		this.cachedString = null;
		final int n = a.size();
		// entry slots come first, their values are written after them
		int position = b.size() + n;
		// a.offsets[a.size()] is the end of a's last run, i.e. a's full element count, so dataSize
		// fits the case where nothing is shared.
		final int dataSize = a.offsets[a.size()] + b.offsets[b.size()];
		final int offsetsSize = position + 1;
		Object[] elements = new Object[dataSize];
		final int[] offsets = new int[offsetsSize];
		offsets[0] = position;
		Map.Entry entryA = a.entryAt(0);
		Map.Entry entryB = b.entryAt(0);
		int indexB = 0;
		int indexA = 0;
		int index = 0;
	nextEntry:
		while (entryA != null || entryB != null) {
			final int next = index + 1;
			if (entryA != null) {
				if (entryB != null) {
					final int compareTo = ((String) entryA.getKey()).compareTo((String) entryB.getKey());
					// Equal keys advance both cursors and share one entry, leaving one reserved
					// slot unused.
					if (compareTo == 0) {
						++indexB;
						++indexA;
						final String key = (String) entryA.getKey();
						elements[index] = new AbstractMap.SimpleImmutableEntry<>(key, new EntryView(this, index));
						final EntryView value2 = (EntryView) entryA.getValue();
						final EntryView value3 = (EntryView) entryB.getValue();
						int posA = 0;
						int posB = 0;
						// merge both sorted value runs, keeping a single copy of equal values
						while (true) {
							final int endA = value2.end();
							final ArrayMap owner = value2.owner;
							if (posA >= endA - value2.start() && posB >= value3.end() - value3.start()) {
								offsets[next] = position;
								entryA = a.entryAt(indexA);
								entryB = b.entryAt(indexB);
								index = next;
								continue nextEntry;
							}
							int order;
							// Once one run is exhausted, order is forced to draw from the other;
							// the comparator decides only while both remain.
							if (posA == value2.end() - value2.start()) {
								order = 1;
							} else if (posB == value3.end() - value3.start()) {
								order = -1;
							} else {
								order = 0;
							}
							if (order == 0) {
								final Comparator2 comparator = KeyComparators.COMPARATOR;
								order = comparator.compare(owner.elements[value2.start() + posA], value3.owner.elements[value3.start() + posB]);
							}
							Object o;
							if (order < 0) {
								o = owner.elements[value2.start() + posA];
								posA++;
							} else {
								o = value3.owner.elements[value3.start() + posB];
								posB++;
								// Equal values keep b's copy and step past a's, so each appears
								// once.
								if (order == 0) {
									posA++;
								}
							}
							elements[position++] = o;
						}
					}
					// Only differing keys reach here; a positive result means b's key sorts first.
					if (compareTo >= 0) {
						++indexB;
						position = appendEntry(entryB, index, position, elements, offsets);
						entryB = b.entryAt(indexB);
					} else {
						++indexA;
						position = appendEntry(entryA, index, position, elements, offsets);
						entryA = a.entryAt(indexA);
					}
				} else {
					++indexA;
					position = appendEntry(entryA, index, position, elements, offsets);
					entryA = a.entryAt(indexA);
				}
			} else {
				++indexB;
				position = appendEntry(entryB, index, position, elements, offsets);
				entryB = b.entryAt(indexB);
			}
			index = next;
		}
		// Example: a holds x, y and b holds y, z; four slots were reserved and three entries made,
		// so removed is 1, each offset drops by 1 and the values move from slot 4 to slot 3.
		final int initialSize = offsets[0];
		final int removed = initialSize - index;
		if (removed != 0) {
			// merged keys left unused entry slots: shift the values down
			for (int k = 0; k <= index; k++) {
				offsets[k] -= removed;
			}
			final int end = offsets[index];
			final int length = end - index;
			Object[] array;
			// Allocates an exact-size array only when the reserved one is sparse; otherwise
			// System.arraycopy shifts the values left in place, which it permits for overlapping
			// ranges.
			if (isSparse(dataSize, end)) {
				array = new Object[end];
				System.arraycopy(elements, 0, array, 0, index);
			} else {
				array = elements;
			}
			System.arraycopy(elements, initialSize, array, index, length);
			elements = array;
		}
		this.elements = elements;
		final int n19 = offsets[0] + 1;
		int[] offsets4;
		if (isSparse(offsetsSize, n19)) {
			offsets4 = Arrays.copyOf(offsets, n19);
		} else {
			offsets4 = offsets;
		}
		this.offsets = offsets4;
	}

	/**
	 * offsets {0} means zero entries, so entryAt returns null for any non-negative index.
	 */
	public ArrayMap() {
		this.entries = new EntryView(this, -1);
		this.cachedHash = null;
		this.cachedString = null;
		final List list = Collections.EMPTY_LIST;
		final Iterator iterator = list.iterator();
		if (iterator.hasNext()) {
			throw Exceptions.unexpectedElement(iterator);
		}
		final int listSize = list.size();
		final Object[] data = new Object[listSize];
		final Iterator iterator2 = list.iterator();
		if (iterator2.hasNext()) {
			throw Exceptions.unexpectedElement(iterator2);
		}
		final int[] array = {0};
		this.elements = isSparse(listSize, 0) ? Arrays.copyOf(data, 0) : data;
		this.offsets = array;
	}

	/**
	 * Copies entry's run from its owner into array at n2, writes a fresh entry for its key at slot
	 * n bound to this map, stores the run end in array2[n + 1] and returns that end as the next
	 * write position.
	 */
	public final int appendEntry(final Map.Entry entry, final int n, final int n2, final Object[] array, final int[] array2) {
		final EntryView entryView = (EntryView) entry.getValue();
		final int n3 = entryView.end() - entryView.start();
		System.arraycopy(entryView.owner.elements, entryView.start(), array, n2, n3);
		final String key = (String) entry.getKey();
		array[n] = new AbstractMap.SimpleImmutableEntry<>(key, new EntryView(this, n));
		final int end = n2 + n3;
		array2[n + 1] = end;
		return end;
	}

	/**
	 * Sparse when newCapacity exceeds 16 and size is under nine tenths of it: capacity 20 with
	 * size 17 gives 180 > 170, true; with size 18 it gives false.
	 */
	public static boolean isSparse(final int newCapacity, final int size) {
		final int minSize = 16;
		final boolean b = newCapacity > minSize && newCapacity * 9 > (size * 10);
		return b;
	}

	public final Map.Entry entryAt(final int index) {
		final Map.Entry simpleImmutableEntry;
		if (index < this.offsets[0]) {
			simpleImmutableEntry = (Map.Entry) this.elements[index];
		}
		else {
			simpleImmutableEntry = null;
		}
		return simpleImmutableEntry;
	}

	@Override
	public final Set entrySet() {
		return this.entries;
	}

	@Override
	public final int hashCode() {
		if (this.cachedHash == null) {
			this.cachedHash = super.hashCode();
		}
		return this.cachedHash;
	}

	@Override
	public final String toString() {
		if (this.cachedString == null) {
			this.cachedString = super.toString();
		}
		return this.cachedString;
	}
}
