/*
 * Lists every combination of values from the ranges of the given types, like an odometer: each
 * iterator keeps one index per position, builds the current tuple from those indices, then
 * advances the last index and carries into earlier ones. A single empty range makes the product
 * empty, and no types at all yields one empty tuple.
 */
package blog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates over all tuples of objects of a list of types, the last position changing fastest.
 */
public class CartesianProduct implements Iterable<List<Object>> {

	private List<List<Object>> domains = new ArrayList<List<Object>>();

	public CartesianProduct(List<? extends Type> types) {
		for (Type t : types)
			domains.add(t.range());
	}

	@Override
	public Iterator<List<Object>> iterator() {
		return new Iterator<List<Object>>() {
			private int[] pos = new int[domains.size()];
			private boolean more = allNonEmpty();

			private boolean allNonEmpty() {
				for (List<Object> d : domains)
					if (d.isEmpty())
						return false;
				return true;
			}

			@Override
			public boolean hasNext() {
				return more;
			}

			@Override
			public List<Object> next() {
				if (!more)
					throw new NoSuchElementException();
				List<Object> tuple = new ArrayList<Object>(pos.length);
				for (int i = 0; i < pos.length; i++)
					tuple.add(domains.get(i).get(pos[i]));
				int i = pos.length - 1;
				// With ranges of sizes 2 and 3, after (0,2) the last index wraps to 0 and the
				// first becomes 1; after (1,2) i drops to -1 and iteration ends.
				while (i >= 0 && ++pos[i] == domains.get(i).size()) {
					pos[i] = 0;
					i--;
				}
				more = (i >= 0);
				return tuple;
			}
		};
	}
}
