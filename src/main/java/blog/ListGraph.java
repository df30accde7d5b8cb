package blog;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph on the vertices 0 ... n-1, kept as adjacency lists.
 */
public class ListGraph {

	private List<List<Integer>> successors;

	public ListGraph(int numVertices) {
		successors = new ArrayList<List<Integer>>(numVertices);
		for (int i = 0; i < numVertices; i++)
			successors.add(new ArrayList<Integer>());
	}

	/**
	 * Adds an edge from vertex from to vertex to; an edge to a number that is not a vertex of this
	 * graph links nothing.
	 */
	public void linkVertices(int from, int to) {
		if (to < successors.size())
			successors.get(from).add(to);
	}

	/**
	 * Returns the vertices in topological order: every vertex comes after the vertices it links
	 * to. Vertices on a cycle are ordered by a depth-first walk.
	 */
	public Vertex[] tsort() {
		int n = successors.size();
		boolean[] done = new boolean[n];
		List<Vertex> order = new ArrayList<Vertex>(n);
		for (int i = 0; i < n; i++)
			visit(i, done, order);
		return order.toArray(new Vertex[n]);
	}

	private void visit(int v, boolean[] done, List<Vertex> order) {
		if (done[v])
			return;
		done[v] = true;
		for (int w : successors.get(v))
			visit(w, done, order);
		order.add(new Vertex(v));
	}
}
