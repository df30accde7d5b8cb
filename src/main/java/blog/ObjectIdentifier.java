package blog;

/**
 * An identifier standing for an object; it is ordered by its index.
 */
public class ObjectIdentifier {

	private int index;

	public ObjectIdentifier(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
