package fojt;

import blog.FuncAppTerm;
import blog.LogicalVar;
import blog.Substitution;
import blog.Term;

import common.Util;

import fove.Constraint;
import fove.GroundQuery;
import fove.LiftedVarElim;
import fove.Parfactor;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import test.Statistics;

/**
 * Parcluster is a cluster of parfactors.
 *
 */
public class Parcluster {
	
	/**
	 * Java sets this to false until it is assigned.
	 */
	private boolean visited;
	
	/**
	 * set of neighbours, and dimensions shared with them.
	 */
	private Map<Parcluster, Set<Term>> neighbours;
	
	private Set<LogicalVar> logvars;
	
	private Set<Parfactor> model;
	private Set<Term> randvars;
	private Constraint constr;
	
	private Set<Parfactor> evidence;
	
	private Propagation arch;

	// messages (alpha and beta) added to the local model from outside the tree
	private List<Message> localMessages = new ArrayList<Message>();


	protected Parcluster(Node leaf) {
		this(new LinkedHashSet<Parfactor>());
		randvars.addAll(leaf.cluster);
		if (leaf.parfactor() != null)
			model.add(leaf.parfactor());
		logvars.addAll(leaf.clusterLogicalVars());
		constr = leaf.constraint();
	}
	
	
	protected Parcluster(Set<Parfactor>pset) {
		neighbours = new LinkedHashMap<Parcluster, Set<Term>>();
		model = new LinkedHashSet<Parfactor>(pset);
		randvars = new LinkedHashSet<Term>();
		logvars = new LinkedHashSet<LogicalVar>();
		for (Parfactor p : pset) {
			randvars.addAll(p.dimTerms());
			logvars.addAll(p.logicalVars());
		}
		evidence = new LinkedHashSet<Parfactor>();
	}
	



	/**
	 * Connects this cluster with pc; their separator is the terms they share. Terms that now
	 * occur on both sides of a path are added to the clusters on it.
	 */
	protected void addNeighbour(Parcluster pc) {
		link(pc);
		restoreRunningIntersection();
	}


	protected void mergeWith(Node child) {
		randvars.addAll(child.cluster);
		if (child.parfactor() != null)
			model.add(child.parfactor());
		logvars.addAll(child.clusterLogicalVars());
	}
	
	protected void add(Parfactor pf) {
		model.add(pf);
		randvars.addAll(pf.dimTerms());
		logvars.addAll(pf.logicalVars());
		restoreRunningIntersection();
	}
	
	/**
	 * Removes the parfactor if this cluster holds it; then the walk stops (null). Otherwise
	 * returns the neighbours still to visit.
	 */
	protected Set<Parcluster> delete(FOJT jt, Parfactor pf) {
		boolean found = false;
		Iterator<Parfactor> it = model.iterator();
		while (it.hasNext()) {
			Parfactor p = it.next();
			if (p == pf || p.syntaxEquals(pf)) {
				it.remove();
				found = true;
			}
		}
		if (found) {
			// an empty leaf cluster leaves the tree; an inner one still connects its neighbours
			if (model.isEmpty() && neighbours.size() == 1) {
				Parcluster n = neighbours.keySet().iterator().next();
				n.neighbours.remove(this);
				neighbours.clear();
				jt.updateLeaves(this, (n.neighbours.size() == 1) ? n : null);
			}
			return null;
		}
		return unvisitedNeighbours();
	}
	/**
	 * Merges the neighbour other into this cluster; other's neighbours become this cluster's.
	 */
	protected void mergeWithNeighbour(FOJT jt, Parcluster other) {
		merge(other);
		for (Parcluster n : new ArrayList<Parcluster>(other.neighbours.keySet())) {
			n.neighbours.remove(other);
			if (n != this)
				link(n);
		}
		neighbours.remove(other);
		for (Parcluster n : new ArrayList<Parcluster>(neighbours.keySet()))
			link(n);
		jt.updateLeaves(other, null);
		jt.updateLeaves(this, (neighbours.size() <= 1) ? this : null);
	}



	/**
	 * Fuses into this cluster each unvisited neighbour whose message from this cluster is not
	 * ok, then returns the neighbours still to visit.
	 */
	public Set<Parcluster> isMsgOk(FOJT fojt, int depth){
		// a neighbour whose message would need groundings is fused into this cluster
		boolean merged = true;
		while (merged) {
			merged = false;
			for (Parcluster n : new ArrayList<Parcluster>(neighbours.keySet()))
				if (!n.visited && !isOk(n, depth)) {
					if (Util.verbose())
						System.out.println("Fusing " + this + " with " + n);
					mergeWithNeighbour(fojt, n);
					merged = true;
					break;
				}
		}
		return unvisitedNeighbours();
	}
	
	
	
	
	/**
	 * Returns true if the message to node can be computed without groundings: every term that
	 * is eliminated either has all logical variables of its parfactor, or the logical variables
	 * it lacks can be counted in the separator terms beside it.
	 */
	private boolean isOk(Parcluster node, int depth){
		Set<Term> sep = neighbours.get(node);
		for (Parfactor p : model)
			for (Term t : p.dimTerms()) {
				// a term with all logical variables of its parfactor is summed out as it is
				if (sep.contains(t) || t.getFreeVars().containsAll(p.logicalVars()))
					continue;
				for (Term next : p.dimTerms())
					if (next != t && sep.contains(next) && !isCCok(t, next, sep, node, depth))
						return false;
			}
		return true;
	}



	/**
	 * Package-private, so classes in fojt can call it but subclasses in other packages cannot.
	 */
	boolean isCCok(Term t, Term next, Set<Term> node1sep, Parcluster node2, int depth){
		for (LogicalVar lv : next.getFreeVars()) {
			if (t.getFreeVars().contains(lv))
				continue;
			int occurrences = 0;
			for (Term r : randvars)
				if (r.getFreeVars().contains(lv))
					occurrences++;
			// counting conversion needs lv in one term only; otherwise the neighbours must not
			// need it
			if (occurrences > 1 && !areNBSok(node2, next, lv, depth))
				return false;
		}
		return true;
	}
	
	
	
	
	/**
	 * Returns true if, up to depth clusters away, no separator beyond node2 carries the
	 * logical variable lv of term t further.
	 */
	private boolean areNBSok(Parcluster node2, Term t, LogicalVar lv, int depth){
		// with depth 1 only the message itself is looked at
		if (depth <= 1)
			return false;
		for (Map.Entry<Parcluster, Set<Term>> e : node2.neighbours.entrySet()) {
			if (e.getKey() == this)
				continue;
			for (Term s : e.getValue())
				if (s.getFreeVars().contains(lv) && !node2.areNBSok(e.getKey(), s, lv, depth - 1))
					return false;
		}
		return true;
	}
	

	private void merge(Parcluster other){
		model.addAll(other.model);
		randvars.addAll(other.randvars);
		logvars.addAll(other.logvars);
		evidence.addAll(other.evidence);
		localMessages.addAll(other.localMessages);
		if (constr == null || !constr.equals(other.constr))
			constr = null;
	}
	
	
	

	protected Set<Parcluster> prepareProp() {
		arch = new ShaferShenoyProp();
		arch.setModel(model, evidence);
		for (Message m : localMessages)
			arch.addMessageToLocalModel(m);
		return unvisitedNeighbours();
	}
	
	
	/**
	 * Sends messages: to the one neighbour that has not sent one yet, or, once all have, to all
	 * neighbours but the up link.
	 * @return the clusters that may send next
	 */
	protected Set<Parcluster> pass() {
		Statistics stat = Statistics.getInstance();
		long start = 0L;
		// with messages from all neighbours but one, send to that one, the up link
		if (arch.msgCount() == (neighbours.size() - 1)) {
			Set<Parcluster> senders = new LinkedHashSet<Parcluster>(neighbours.keySet());
			senders.removeAll(arch.senders());
			upLink = senders.iterator().next();
			if (Util.verbose())
				System.out.println(this.toString() + " sending to " + upLink.toString());
			start = System.nanoTime();
			Message msg = arch.calculate(upLink, neighbours.get(upLink));
			stat.addMsgTime(System.nanoTime() - start);
			upLink.arch.receive(this, msg);
			return getReadyNeighbours();
		}
		// with messages from all neighbours, send to all but the up link
		Set<Parcluster> rcvrs = new LinkedHashSet<Parcluster>(neighbours.keySet());
		if (upLink != null)
			rcvrs.remove(upLink);
		for (Parcluster c : rcvrs) {
			if (Util.verbose())
				System.out.println(this.toString() + " sending to " + c.toString());
			start = System.nanoTime();
			Message msg = arch.calculate(c, neighbours.get(c));
			stat.addMsgTime(System.nanoTime() - start);
			c.arch.receive(this, msg);
		}
		mark = true;
		return rcvrs;
	}
	
		
	private Set<Parcluster> getReadyNeighbours() {
		Set<Parcluster> cs = new LinkedHashSet<Parcluster>();
		for (Parcluster c : neighbours.keySet())
			if (c.arch.msgCount() == (c.neighbours.size() - 1) && !c.visited) {
				c.visited = true;
				cs.add(c);
			}
		return cs;
	}
	
	
	protected Set<Parcluster> demark() {
		arch.demarkMsgs();
		mark = false;
		upLink = null;
		return unvisitedNeighbours();
	}
	
	
	
	/**
	 * Takes the evidence if a parfactor of this cluster covers its term under the parfactor's
	 * constraint; it then goes to every neighbour whose separator covers it too, so that all
	 * parfactors with the term see it.
	 */
	protected boolean addEvidence(Parfactor evidence) {
		for (Parfactor p : model)
			if (containsEvidence(evidence.dimTerms().get(0), evidence.constraint(),
					new LinkedHashSet<Term>(p.dimTerms()), p.constraint())) {
				addEvidenceInSeparator(evidence);
				return true;
			}
		return false;
	}
	
	private void addEvidenceInSeparator(Parfactor evidence){
		// the evidence set marks where it went: the search that found this cluster may have
		// marked neighbours that need the evidence too
		if (!this.evidence.add(evidence))
			return;
		for (Map.Entry<Parcluster, Set<Term>> n : neighbours.entrySet())
			if (containsEvidence(evidence.dimTerms().get(0), evidence.constraint(), n.getValue(),
					new Constraint()))
				n.getKey().addEvidenceInSeparator(evidence);
	}
	


	/**
	 * Package-private, so classes in fojt can call it but subclasses in other packages cannot.
	 * Returns true if some term of dim, under ecstr, shares a grounding with t under cstr.
	 */
	boolean containsEvidence(Term t, Constraint cstr, Set<Term> dim, Constraint ecstr){
		for (Term d : dim)
			if (Constraint.getOverlap(t, cstr, d, ecstr) != null)
				return true;
		return false;
	}
	
	
	public Set<Parfactor> getMessages(Set<Parcluster> parclusters) {
		return arch.getMessages(parclusters);
	}
	
	protected boolean containsQueryTerm(Term term) {
		for (Parfactor p : getLocalModel())
			if (containsEvidence(term, new Constraint(), new LinkedHashSet<Term>(p.dimTerms()),
					p.constraint()))
				return true;
		return false;
	}
	
	/**
	 * Returns the product over the query terms of this cluster's model and received messages,
	 * every other term eliminated; null if nothing is left.
	 */
	protected Parfactor solve(Set<FuncAppTerm> queryTerms) {
		Set<Parfactor> set = getModel();
		LiftedVarElim.liftedElim(set, new GroundQuery(queryTerms), queryTerms, true, Util.verbose());
		List<Parfactor> rest = new ArrayList<Parfactor>();
		for (Parfactor p : set)
			rest.add(p.simplify());
		return Parfactor.multiply(rest);
	}
	
	protected int width() {
		return randvars.size();
	}
	
	protected Set<Parfactor> getModel() {
		if (arch != null)
			return arch.getModel();
		return copies(model);
	}
	
	protected Set<Parfactor> getLocalModel() {
		if (arch != null)
			return arch.getLocalModel();
		return copies(model);
	}



	protected Set<Parcluster> neighbours() {
		return Collections.unmodifiableSet(neighbours.keySet());
	}
	

	protected void setVisited(boolean visited) {
		this.visited = visited;
	}


	protected boolean visited() {
		return visited;
	}
	
	public Set<LogicalVar> logicalVars(){
		return Collections.unmodifiableSet(logvars);
	}




	protected Set<Term> dimTerms(){
		return Collections.unmodifiableSet(randvars);
	}
	
	
	/**
	 * Clears the evidence, the added messages and the propagation state of every cluster
	 * reachable from this one.
	 */
	protected void resetClusterSet() {
		// marks as it goes, so that every cluster is reached once; the caller unmarks
		visited = true;
		evidence.clear();
		localMessages.clear();
		arch = null;
		upLink = null;
		for (Parcluster c : neighbours.keySet())
			if (!c.visited)
				c.resetClusterSet();
	}

	protected void resetVisited() {
		visited = false;
		for (Parcluster c : neighbours.keySet())
			if (c.visited)
				c.resetVisited();
	}
	
	protected void print(PrintStream out, String indent){
		visited = true;
		out.println(indent + toString());
		for (Parcluster c : neighbours.keySet())
			if (!c.visited)
				c.print(out, indent + "\t");
	}
	
	protected void printPotential(PrintStream out){
		visited = true;
		out.println(this.toString());
		if (arch == null) {
			for (Parfactor p : model)
				p.print(out);
			for (Parfactor e : evidence) {
				out.println("*");
				e.print(out);
			}
		}
		else {
			out.println("Propagation model");
			arch.printModel(out);
		}
		out.println("----------------------");
		for (Parcluster c : neighbours.keySet())
			if (!c.visited)
				c.printPotential(out);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(randvars.toString());
		if (!logvars.isEmpty()) {
			sb.append(" ");
			sb.append(logvars.toString());
		}
		return sb.toString();
	}
	
	

	
	/* ***************************** Approximate ***************************** */
	
	
	

	/**
	 * Returns the message over the terms of the given interface parfactor: everything else in
	 * this cluster's model and received messages is eliminated.
	 */
	public Message calculateAlphaT(Parfactor interfacePf){
		return arch.calculateInterfaceMessage(interfaceTerms(interfacePf));
	}
	
	/**
	 * Adds a message from outside the tree to the local model; it stays there until the cluster
	 * set is reset.
	 */
	public void addMessageToLocalModel(Message message){
		localMessages.add(message);
		if (arch != null)
			arch.addMessageToLocalModel(message);
	}

	public boolean containsAllQueryTerms(Collection<Term> terms) {
		for (Term t : terms)
			if (!containsEvidence(t, new Constraint(), randvars, new Constraint()))
				return false;
		return true;
	}


	public boolean containsParfactor(Parfactor parfactor) {
		for (Parfactor p : model)
			if (p == parfactor || p.syntaxEquals(parfactor))
				return true;
		// the parfactor may have been split into parts with the same terms
		return randvars.containsAll(parfactor.dimTerms());
	}


	public Message calculateBetaT(Parfactor interfacePf,
			Message alphaT) {
		// the backward message must not carry back what the forward message brought in
		if (Util.verbose())
			System.out.println("Backward message over " + interfacePf);
		arch.removeMessageFromLocalModel(alphaT);
		Message beta = arch.calculateInterfaceMessage(interfaceTerms(interfacePf));
		arch.addMessageToLocalModel(alphaT);
		return beta;
	}

	
	/**
	 * Connects this cluster and n with the terms they share as separator, on both sides.
	 */
	private void link(Parcluster n) {
		Set<Term> separator = new LinkedHashSet<Term>(randvars);
		separator.retainAll(n.randvars);
		neighbours.put(n, separator);
		n.neighbours.put(this, separator);
	}

	/**
	 * Marks and returns the neighbours not visited yet.
	 */
	private Set<Parcluster> unvisitedNeighbours() {
		Set<Parcluster> next = new LinkedHashSet<Parcluster>();
		for (Parcluster c : neighbours.keySet())
			if (!c.visited) {
				c.visited = true;
				next.add(c);
			}
		return next;
	}

	/**
	 * Adds each term to every cluster on the path between two clusters that have it, so that
	 * the clusters holding a term stay connected through separators holding it.
	 */
	private void restoreRunningIntersection() {
		List<Parcluster> all = new ArrayList<Parcluster>();
		Map<Parcluster, Parcluster> previous = new HashMap<Parcluster, Parcluster>();
		all.add(this);
		previous.put(this, null);
		for (int i = 0; i < all.size(); i++)
			for (Parcluster n : all.get(i).neighbours.keySet())
				if (!previous.containsKey(n)) {
					previous.put(n, all.get(i));
					all.add(n);
				}
		boolean changed = false;
		for (Parcluster a : all)
			for (Parcluster b : all)
				for (Term t : a.randvars)
					if (a != b && b.randvars.contains(t))
						changed |= a.addOnPath(b, t);
		if (changed)
			for (Parcluster a : all)
				for (Parcluster n : new ArrayList<Parcluster>(a.neighbours.keySet()))
					a.link(n);
	}

	/**
	 * Adds t to every cluster on the path from this cluster to target.
	 * @return true if some cluster got the term
	 */
	private boolean addOnPath(Parcluster target, Term t) {
		Map<Parcluster, Parcluster> previous = new HashMap<Parcluster, Parcluster>();
		List<Parcluster> queue = new ArrayList<Parcluster>();
		queue.add(this);
		previous.put(this, this);
		for (int i = 0; i < queue.size() && !previous.containsKey(target); i++)
			for (Parcluster n : queue.get(i).neighbours.keySet())
				if (!previous.containsKey(n)) {
					previous.put(n, queue.get(i));
					queue.add(n);
				}
		boolean changed = false;
		for (Parcluster c = previous.get(target); c != this; c = previous.get(c))
			changed |= c.randvars.add(t);
		return changed;
	}

	/**
	 * Returns the terms of the current model and messages that share groundings with the
	 * terms of the interface parfactor.
	 */
	private Set<Term> interfaceTerms(Parfactor pf) {
		Set<Term> terms = new LinkedHashSet<Term>(pf.dimTerms());
		for (Parfactor p : arch.getModel())
			for (Term t : p.dimTerms())
				if (containsEvidence(t, p.constraint(), new LinkedHashSet<Term>(pf.dimTerms()),
						pf.constraint()))
					terms.add(t);
		// the instances stay interface terms when logical variables get grounded, one or all
		List<Term> instances = new ArrayList<Term>(pf.dimTerms());
		Set<Term> seen = new HashSet<Term>(instances);
		for (int k = 0; k < instances.size(); k++)
			for (LogicalVar v : instances.get(k).getFreeVars())
				for (Object value : v.getType().range()) {
					Substitution theta = new Substitution();
					theta.add(v, FuncAppTerm.getBuiltInApplyFuncTerm(value));
					Term g = instances.get(k).applySubstitution(theta);
					if (seen.add(g))
						instances.add(g);
				}
		terms.addAll(instances);
		return terms;
	}

	private static Set<Parfactor> copies(Set<Parfactor> pfs) {
		Set<Parfactor> set = new LinkedHashSet<Parfactor>();
		for (Parfactor p : pfs)
			set.add(new Parfactor(p));
		return set;
	}

	/* ***************************** hybridsolver ***************************** */


	private boolean mark;
	/**
	 * Java leaves this null, and mark false, until they are assigned.
	 */
	private Parcluster upLink;
	
	
	
	
	
}
