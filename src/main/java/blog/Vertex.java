package blog;

/**
 * A vertex of a ListGraph, identified by its index.
 */
public class Vertex {

	private int index;

	Vertex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
