package blog;

/**
 * An object whose existence is not guaranteed by the model; it is ordered by its index.
 */
public class NonGuaranteedObject {

	private int index;

	public NonGuaranteedObject(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
