package fojt;

import blog.BasicVar;
import blog.FormulaQuery;
import blog.FuncAppTerm;
import blog.Query;
import blog.Substitution;
import blog.Term;

import common.Util;

import fove.Constraint;
import fove.ElimTester;
import fove.GroundQuery;
import fove.LiftedVarElim;
import fove.Parfactor;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import test.Statistics;

import ve.Factor;
import ve.Potential;

/**
 * An implementation of the First-Order Junction Tree.
 * 
 */
public class FOJT 
{
	// tree representation of div-constraint tree used for construction	
	private FODT dtree;
	// the leaf clusters of this FOJT
	private List<Parcluster> leaves;
	// clique as set in setInClique(Parfactor)
	private Parcluster inClique;
	// clique as set in setOutClique(Parfactor)
	private Parcluster outClique;
	// integer controlling the construction and maintenance of the FOJT
	int alpha;
	
	/**
	 * Constructs a <code>FOJT</code> for the given set of parfactors.
	 * @param factors a set of parfactors, have to contain factors only at the moment
	 * @param alpha controls the size of the tree and therefore the speed of inference
	 */
	protected FOJT(Set<Parfactor> factors, int alpha)
	{
		// Building the tree and the optional fusion are both timed into the same split-time
		// statistic.
		Statistics stats = Statistics.getInstance();
		long start = System.nanoTime();
		dtree = new FODT(factors);
		dtree.computeProperties();
		leaves = new ArrayList<Parcluster>();
		// Fills leaves as a side effect. Every later walk starts from leaves, so this must run
		// before anything else touches the tree.
		makeMinClusterGraph(dtree.getRoot());
		stats.addSplitTime(System.nanoTime()-start);
		
		if(Util.verbose())
			print(System.out);
		
		// alpha is stored only after the minimal graph is built. With alpha 0 that graph is kept
		// as is and fuse() is skipped.
		this.alpha = alpha;
		if(this.alpha==0)
			return;
		start = System.nanoTime();
		fuse();
		stats.addSplitTime(System.nanoTime()-start);

		if(Util.verbose())
			print(System.out);
	}
	
	/**
	 * Constructs a <code>FOJT</code> out of three given starting clusters.
	 * @param cluster1 first cluster of factors for the tree
	 * @param cluster2 second cluster of factors for the tree
	 * @param cluster3 third cluster of factors for the tree
	 */
	protected FOJT(Set<Parfactor> cluster1, Set<Parfactor> cluster2, Set<Parfactor> cluster3)
	{
		Parcluster p1 = new Parcluster(cluster1);
		Parcluster p2 = new Parcluster(cluster2);
		Parcluster p3 = new Parcluster(cluster3);
		// p2 sits between p1 and p3, so only the two ends are recorded as leaves.
		leaves = new ArrayList<Parcluster>(3);
		leaves.add(p1);
		leaves.add(p3);
		p1.addNeighbour(p2);
		p3.addNeighbour(p2);
		
		if(Util.verbose())
			print(System.out);
		
		if(this.alpha!=0)
			fuse();
		
		if(Util.verbose())
			print(System.out);
	}
	
	/**
	 * Constructs the minimal version of the <code>FOJT</code> out of the div-constraint tree
	 * rooted at <code>n</code>.
	 * @param n the root of the div-constraint tree that will be used
	 * @return the newly created <code>Parcluster</code> 
	 */
	private Parcluster makeMinClusterGraph(Node n)
	{
		Parcluster pc = new Parcluster(n);
		leaves.add(pc);
		// A copy, because grandchildren of merged children are appended while the loop runs. They
		// are then tested against the grown cluster too.
		ArrayList<Node> ncs = new ArrayList<Node>(n.children);
		for(int i=0; i<ncs.size(); i++)
		{
			// A child is absorbed only when its terms and its logical variables each nest with
			// those of pc, in either direction. Empty sets always nest.
			boolean rvSubset = oneIsSubset(pc.dimTerms(), ncs.get(i).cluster);
			boolean lvSubset = oneIsSubset(pc.logicalVars(), ncs.get(i).logicalVars());
			if(rvSubset && lvSubset)
			{
				pc.mergeWith(ncs.get(i));
				ncs.addAll(ncs.get(i).children);
			}
			else
			{
				// pc is about to gain a second neighbour, so it stops being a leaf. With no
				// neighbours yet it stays one.
				if(pc.neighbours().size()==1)
					leaves.remove(pc);
				
				Parcluster neighbour = makeMinClusterGraph(ncs.get(i));
				pc.addNeighbour(neighbour);
				// Checked after linking: a child cluster that has children of its own now has more
				// than one neighbour and is interior.
				if(neighbour.neighbours().size()>1)
					leaves.remove(neighbour);
				
			}
		}
		return pc;
	}
	
	/**
	 * Checks if one of the two given sets is a subset of the other.
	 * @param rvs1 a set of objects
	 * @param rvs2 a set of objects
	 * @return true if one set is a subset of the other, false otherwise
	 */
	private boolean oneIsSubset(Set<?> rvs1, Set<?> rvs2) 
	{
		// An empty set on either side counts as a subset, so this returns true.
		if(rvs1.containsAll(rvs2) || rvs2.containsAll(rvs1))
			return true;
		
		return false;
	}
	
	/**
	 * Changes the set of parfactors represented in the FOJT by adding some parfactors, deleting
	 * others and entering evidence. The lists can be null.
	 * @param toAdd the set of parfactors that should be added to the model
	 * @param toDelete the set of parfactors that should be deleted from the model
	 * @param rvs set of terms that have been queried before (used to pick subtree to update)
	 * @param newEvidence a list of parfactors that represent the new evidence
	 */
	public void adapt(Set<Parfactor> toAdd, Set<Parfactor> toDelete, Set<Term> rvs, List<Parfactor> newEvidence)
	{
		// Either set may be null and is then skipped. Additions come before deletions, and fusion
		// runs after both so it sees the final set. Evidence goes last, into the fused clusters.
		if(toAdd!=null)
			for(Parfactor p : toAdd)
				add(p, rvs);
		
		if(toDelete!=null)
			for(Parfactor p : toDelete)
				delete(p);
		
		if(this.alpha!=0)
			fuse();
		
		if(newEvidence!=null)
			addEvidence(newEvidence);
	}
	
	/**
	 * Updates the FOJT with the given parfactor. If no single cluster contains all known terms
	 * of the parfactor, the clusters containing them are merged along their paths.
	 * @param p parfactor to add to the model represented by the FOJT
	 * @param rvs a set of random variables that were queried before, used to avoid to add the query
	 * evidence to the root cluster
	 */
	private void add(Parfactor p, Set<Term> rvs)
	{
		// Only terms that were queried before steer placement. Terms never queried do not affect
		// which cluster is chosen.
		Set<Term> known = new HashSet<Term>(p.dimTerms());
		known.retainAll(rvs);
		
		Parcluster start = getCluster(known);
		if(start==null)
		{	
			// No single cluster holds all known terms. The clusters holding each term are joined
			// into one by merging every cluster on the paths between them. Terms already held by
			// the merged cluster are skipped.
			for(Term k : known)
			{
				if(start==null || !start.containsQueryTerm(k))
				{
					Parcluster c = getCluster(k);
					if(start!=null)
						start = mergeClusterPath(start, c);
					else
						start = c;
				}
			}
		}
		
		// add to the cluster if one term set contains the other, otherwise attach a new cluster
		if(start.dimTerms().containsAll(p.dimTerms())
			|| p.dimTerms().containsAll(start.dimTerms()))
				start.add(p);
		else
		{
			// Otherwise p gets its own cluster hanging off start. The new cluster is a leaf, and
			// start, now with one more neighbour, is no longer one unless it was alone.
			Set<Parfactor> set = new HashSet<Parfactor>();
			set.add(p);
			Parcluster cnew = new Parcluster(set);
			start.addNeighbour(cnew);
			leaves.add(cnew);
			if(leaves.contains(start) && start.neighbours().size()>1)
				leaves.remove(start);
		}
	}

	/**
	 * Merges the clusters on the path from start to c.
	 * @param start the first cluster 
	 * @param c the second cluster
	 * @return the result of merging the two clusters
	 */
	private Parcluster mergeClusterPath(Parcluster start, Parcluster c) 
	{
		// findPath lists clusters from c back to start, so the merge is built on c. Consecutive
		// entries are neighbours, so merging in order always joins adjacent clusters.
		List<Parcluster> path = findPath(start, c);
		start = path.get(0);
		for(int i=1; i<path.size(); i++)
			start.mergeWithNeighbour(this, path.get(i));
		
		return start;
	}

	/**
	 * Updates the FOJT to not represent the given parfactor.
	 * @param p parfactor to delete from the model represented by this FOJT
	 */
	public void delete(Parfactor p) 
	{
		// Walks from the first leaf. Each cluster returns the clusters to visit next, and a null
		// result stops the walk early.
		List<Parcluster> currCs = new ArrayList<Parcluster>();
		currCs.add(leaves.get(0));
		leaves.get(0).setVisited(true);
		for(int i=0; i<currCs.size(); i++)
		{
			Set<Parcluster> newCs = currCs.get(i).delete(this, p);
			if(newCs==null)
				break;
			currCs.addAll(newCs);
		}
		resetVisited();
	}

	/**
	 * Recreates the minimality property of the non-minimal parts of the FOJT.
	 */
	private void fuse()
	{
		// Same walk as in delete(). isMsgOk decides, using alpha, whether clusters are fused and
		// which clusters to visit next.
		List<Parcluster> currCs = new ArrayList<Parcluster>();
		currCs.add(leaves.get(0));
		leaves.get(0).setVisited(true);
		for(int i=0; i<currCs.size(); i++)
			currCs.addAll(currCs.get(i).isMsgOk(this, alpha));
		resetVisited();
	}
	
	/**
	 * Updates the references to the leaf clusters by removing the <code>oldLeaf</code>
	 * and adding the <code>newLeaf</code> to <code>leaves</code>.
	 * @param oldLeaf the previous leaf node
	 * @param newLeaf the leaf node that replaces <code>oldLeaf</code>
	 */
	protected void updateLeaves(Parcluster oldLeaf, Parcluster newLeaf)
	{
		// Either argument may be null to only remove or only add a leaf.
		if(oldLeaf != null)
			leaves.remove(oldLeaf);
		if(newLeaf != null)
			leaves.add(newLeaf);
	}

	/**
	 * Passes messages in two steps needed for initialization of the FOJT. This has to be called
	 * upon initialization or after fusion of clusters. 
	 */
	public void passMsgs()
	{
		// prepareProp() must finish over the whole tree before pass() starts. Leaves are marked up
		// front so neighbours never queue them again, and marks are cleared between the two
		// phases.
		List<Parcluster> currCs = new ArrayList<Parcluster>(leaves);
		setVisitedForLeaves(true);
		for(int i=0; i<currCs.size(); i++)
			currCs.addAll(currCs.get(i).prepareProp());
		resetVisitedLeaves();
		
		currCs = new ArrayList<Parcluster>(leaves);
		setVisitedForLeaves(true);
		for(int i=0; i<currCs.size(); i++)
			currCs.addAll(currCs.get(i).pass());
		resetVisitedLeaves();
		resetMarks();
	}

	/**
	 * Un-marks the FOJT after successful initialization.
	 */
	private void resetMarks()
	{
		List<Parcluster> currCs = new ArrayList<Parcluster>(leaves);
		setVisitedForLeaves(true);
		for(int i=0; i<currCs.size(); i++)
			currCs.addAll(currCs.get(i).demark());
		resetVisitedLeaves();
	}
	
	/**
	 * Adds the given list of parfactors as evidence, if given evidence is in model
	 * @param evidencePfs list of parfactors that should be added to the model as evidence
	 */
	public void addEvidence(List<Parfactor> evidencePfs)
	{
		// The caller's list is changed: each parfactor placed into a cluster is removed from it.
		// Afterwards it holds only evidence that no cluster accepted.
		Iterator<Parfactor> it = evidencePfs.iterator();
		while(it.hasNext())
		{
			Parfactor ePf = it.next();
			List<Parcluster> clusters = new ArrayList<Parcluster>();
			clusters.add(leaves.get(0));
			clusters.get(0).setVisited(true);
			// Breadth-first from the first leaf. The evidence goes into the first cluster that
			// accepts it, the one nearest that leaf.
			for(int i=0; i<clusters.size(); i++)
			{
				boolean added = clusters.get(i).addEvidence(ePf);
				if(added)
				{
					it.remove();
					break;
				}
				for(Parcluster c : clusters.get(i).neighbours())
					if(!c.visited())
					{
						c.setVisited(true);
						clusters.add(c);
					}
			}
			// Marks are cleared for each evidence parfactor so the next search can reach every
			// cluster again.
			resetVisited();
		}
		
		if(!evidencePfs.isEmpty())
		{
			System.out.println("Not all evidence could be entered into the tree.\n" +
					"Remaining evidence:");
			for(Parfactor e : evidencePfs)
				e.print(System.out);
		}
	}
	
	/**
	 * Answers the given query and records that answer as the inference algorithm would.
	 * @param query query that should be answered
	 * @param queryTerms function applications over which the query should be answered
	 * @param parameterised a flag to indicated that a query should be answered for parameterised terms
	 * @param ondemand if VE should be run on-demand or completely
	 */
	protected void recordAnswer(Query query, Set<FuncAppTerm> queryTerms, 
			boolean parameterised, boolean ondemand) 
	{
		if(Util.verbose())
			System.out.println("****** Answering " + query.toString() + " ******");

		/* create submodel that contains all relevant factors/parfactors */
		Set<Parfactor> submodel = getSubmodel(queryTerms);
		/* eliminate all terms not part of the query */
		ElimTester elimTester = new GroundQuery(queryTerms);
		Statistics stats = Statistics.getInstance();
		long t0 = System.nanoTime();
		if(ondemand)
			LiftedVarElim.liftedElimOnDemand(submodel, elimTester, queryTerms, Util.verbose());
		else
			LiftedVarElim.liftedElim(submodel, elimTester, queryTerms, true, Util.verbose());
		stats.addSplitTime(System.nanoTime()-t0);

		/* multiply remaining parfactors to get final answer */
		List<Parfactor> queryFactors = new ArrayList<Parfactor>();
		for(Parfactor p : submodel) 
		{
			// Each remaining parfactor must be ground after simplification. Any logical variable
			// left ends the run via fatalError.
			p = p.simplify();

			if(!p.logicalVars().isEmpty()) 
				Util.fatalError("Parfactor " + p + " still contains logical variables. " +
						"Simplified: " + p.simplify());
			
			// Without parameterised, every term left must be a query term.
			if (!parameterised && !queryTerms.containsAll(p.dimTerms())) 
				Util.fatalError("Parfactor " + p + " still contains a non-query term.");
			else if(parameterised)
			{
				for(Term t : p.dimTerms())
					for(Object o : t.getSubExprs())
						if(o instanceof FuncAppTerm)
						{
							FuncAppTerm a = (FuncAppTerm) o;
							for(FuncAppTerm f : queryTerms)
								if(f.getFunction().equals(a.getFunction()))
								{
									Term[] ts = a.getArgs();
									Term[] fs = f.getArgs();
									for(int i=0; i<ts.length; i++)
									{
										Substitution theta = fs[i].makeOverlapSubst(ts[i]);
										if(!p.constraint().consistent(theta))
											Util.fatalError("Parfactor " + p + " still contains" +
													" a non-query term.");
										System.out.println(ts[i].equals(fs[i]));
									}
									break;
								}
						}
			}
			
			queryFactors.add(p);
		}
		
		Parfactor result = Parfactor.multiply(queryFactors);
		if (result != null) 
		{
			// Normalised so the posterior sums to one.
			Potential pot = result.potential().copy();
			pot.normalize();
			// Variables follow the order of the result's dimension terms. The variable of each
			// term must be a BasicVar.
			List<BasicVar> queryVars = new ArrayList<BasicVar>();
			for(Term t : result.dimTerms())
				queryVars.add((BasicVar) t.getVariable());
			if (query instanceof FormulaQuery)
				((FormulaQuery) query).setJointPosterior
					(new Factor(queryVars, pot));
			else
				query.setPosterior(new Factor(queryVars, pot));
		} 
		else 
		{
			// No posterior is set in this case.
			System.out
					.println("No cluster contained the query term or something went wrong during solving."
							+ "\n Query term: " + queryTerms.toString());
		}
	}
	
	/**
	 * Returns a <code>Set</code> of parfactors relevant to answer the given query terms.
	 * @param queryTerms set of function applications relevant to the query
	 * @return the set of parfactors that are needed to answer the query, empty if no cluster
	 * holds one of the terms
	 */
	private Set<Parfactor> getSubmodel(Set<FuncAppTerm> queryTerms)
	{
		Set<Parfactor> submodel = new HashSet<Parfactor>();
		Set<Parcluster> subtree = new HashSet<Parcluster>();
		// Each query term not yet covered adds the shortest path from the current subtree to its
		// cluster, so the subtree stays connected.
		for(Term q : queryTerms)
		{
			if(notContained(subtree, q))
			{
				Parcluster c_i = getCluster(q);
				if(c_i == null)
					return submodel;
				subtree.addAll(addClusterPath(subtree, c_i));
			}
		}
		// Each cluster contributes its own parfactors plus the messages from neighbours outside
		// the subtree, which stand in for the rest of the tree.
		for(Parcluster c : subtree)
		{
			submodel.addAll(c.getLocalModel());
			Set<Parcluster> nbs = new HashSet<Parcluster>(c.neighbours());
			nbs.removeAll(subtree);
			if(!nbs.isEmpty())
				submodel.addAll(c.getMessages(nbs));
				
		}
		return submodel;
	}
	
	/**
	 * Checks if the query is not contained in the subtree.
	 * @param subtree a sub-tree made up of connected clusters
	 * @param q query term to look for
	 * @return <code>false</code> if <code>q</code> is contained in <code>subtree</code>, 
	 * true otherwise
	 */
	private boolean notContained(Set<Parcluster> subtree, Term q)
	{
		for(Parcluster c : subtree)
			if(c.containsQueryTerm(q))
				return false;
		
		return true;
	}
	
	/**
	 * Returns the <code>Parcluster</code> that contains the queryTerm.
	 * @param queryTerm query to find the clusters for
	 * @return The <code>Parcluster</code> that contains the queryTerm, or null if it is 
	 * not in the FOJT
	 */
	private Parcluster getCluster(Term queryTerm)
	{
		// Breadth-first from the first leaf only, so the match returned is the one nearest that
		// leaf.
		List<Parcluster> clusters = new ArrayList<Parcluster>();
		clusters.add(leaves.get(0));
		leaves.get(0).setVisited(true);
		for(int i=0; i<clusters.size(); i++)
		{
			Parcluster c = clusters.get(i);
			if(c.containsQueryTerm(queryTerm))
			{
				resetVisitedLeaves();
				return c;
			}
			for(Parcluster n : c.neighbours())
				if(!n.visited())
				{
					n.setVisited(true);
					clusters.add(n);
				}
		}
		resetVisitedLeaves();
		return null;
	}
	
	/**
	 * Returns the <code>Parcluster</code> that contains all the queryTerms or null.
	 * @param queryTerms query to find the clusters for
	 * @return The <code>Parcluster</code> that contains all queryTerms, or null if it is 
	 * not in the FOJT
	 */
	private Parcluster getCluster(Collection<Term> queryTerms)
	{
		// Starts from every leaf at once. A cluster matches only if it holds all the given terms.
		List<Parcluster> clusters = new ArrayList<Parcluster>(leaves);
		setVisitedForLeaves(true);
		for(int i=0; i<clusters.size(); i++)
		{
			Parcluster c = clusters.get(i);
			if(c.containsAllQueryTerms(queryTerms))
			{
				resetVisitedLeaves();
				return c;
			}
			for(Parcluster n : c.neighbours())
				if(!n.visited())
				{
					n.setVisited(true);
					clusters.add(n);
				}
		}
		resetVisitedLeaves();
		return null;
	}

	/**
	 * Returns the <code>Parcluster</code> that contains the given parfactor, or null.
	 */
	private Parcluster getCluster(Parfactor parfactor) 
	{
		List<Parcluster> clusters = new ArrayList<Parcluster>(leaves);
		setVisitedForLeaves(true);
		for(int i=0; i<clusters.size(); i++)
		{
			Parcluster c = clusters.get(i);
			if(c.containsParfactor(parfactor))
			{
				resetVisitedLeaves();
				return c;
			}
			for(Parcluster n : c.neighbours())
				if(!n.visited())
				{
					n.setVisited(true);
					clusters.add(n);
				}
		}
		resetVisitedLeaves();
		return null;
	}

	/**
	 * Create path from one of clusters in subtree to c_i.
	 * @param subtree a set of connected <code>Parcluster</code>s
	 * @param c_i a <code>Parcluster</code> that contains the queryTerm
	 * @return the set of clusters on the shortest path from one of the clusters in subtree 
	 * to c_i, or only c_i if subtree is empty
	 */
	private Set<Parcluster> addClusterPath(Set<Parcluster> subtree, Parcluster c_i) 
	{
		Set<Parcluster> pathClusters = new HashSet<Parcluster>();
		if(subtree.isEmpty()) // base case, only one cluster involved
			pathClusters.add(c_i);
		else
		{
			for(Parcluster c : subtree)
			{
				List<Parcluster> path = findPath(c, c_i);
				// Keeps the shortest path over all subtree clusters; on a tie the first one found
				// stays. The path includes both ends, so an already covered cluster is re-added
				// without effect.
				if(pathClusters.size()==0 || path.size() < pathClusters.size())
				{
					pathClusters.clear();
					pathClusters.addAll(path);
				}
			}
		}
		return pathClusters; 
	}
	
	/**
	 * Finds the path between two clusters by breadth-first search.
	 * @return the clusters on the path, starting with <code>end</code> and ending with
	 * <code>start</code>
	 */
	private List<Parcluster> findPath(Parcluster start, Parcluster end)
	{
		// end must be reachable from start. start maps to itself so it counts as seen, and the
		// walk back stops there. Example: a-b-c searched from a to c gives [c, b, a]; start equal
		// to end gives [end].
		List<Parcluster> path = new ArrayList<Parcluster>();
		Map<Parcluster, Parcluster> previous = new HashMap<Parcluster, Parcluster>();
		previous.put(start, start);
		Queue<Parcluster> queue = new LinkedList<Parcluster>();
		queue.add(start);
		
		while(!queue.isEmpty())
		{
			Parcluster current = queue.poll();
			if(current == end)
				break;
			for(Parcluster n : current.neighbours())
				if(!previous.containsKey(n)) 
				{
					previous.put(n, current);
					queue.offer(n);
				}
		}
		
		Parcluster current = end;
		path.add(end);
		while(current != start)
		{
			current = previous.get(current);
			path.add(current);
		}
		
		return path;
	}
	
	/**
	 * Resets the <code>Parclusters</code> from this FOJT to sending and receiving the empty
	 * <code>Message</code>s for re-initialization.
	 */
	protected void reset()
	{
		leaves.get(0).resetClusterSet();
		resetVisited();
	}
	
	/**
	 * Unmarks the <code>Parcluster</code>s as visited, starting from the first leaf.
	 */
	protected void resetVisited()
	{
		// Relies on the tree being connected, so every cluster is reached from the first leaf.
		leaves.get(0).resetVisited();
	}
	
	/**
	 * Unmarks all <code>Parcluster</code>s, starting from each leaf.
	 */
	protected void resetVisitedLeaves()
	{
		for(Parcluster l : leaves)
			l.resetVisited();
	}
	
	/**
	 * Marks every leaf before a walk seeded with all leaves, so that none is queued a second time.
	 */
	protected void setVisitedForLeaves(boolean b)
	{
		for(Parcluster l : leaves)
			l.setVisited(b);
	}
	
	/**
	 * Prints the complete FOJT to the given <code>PrintStream</code> by calling the
	 * print method of the first leaf.
	 * @param out the <code>PrintStream</code> that the FOJT should be printed to
	 * 
	 */
	protected void print(PrintStream out)
	{
		leaves.get(0).print(out, new String());
		// Printing marks clusters, so the marks are cleared afterwards.
		leaves.get(0).resetVisited();
	}
	
	/**
	 * Prints all potentials on the <code>Parfactor</code>s in the <code>Parcluster</code>s 
	 * of this FOJT to the given <code>out</code>.
	 * @param out <code>PrintStream</code> to print potentials to
	 */
	public void printPotentials(PrintStream out)
	{
		out.println("----------------------");
		leaves.get(0).printPotential(out);
		leaves.get(0).resetVisited();
	}
	
	public int size()
	{
		return countClusters();
	}

	private int countClusters() 
	{
		// Counts the clusters reachable from the first leaf.
		List<Parcluster> list = new ArrayList<Parcluster>();
		list.add(leaves.get(0));
		leaves.get(0).setVisited(true);
		for(int i=0; i<list.size(); i++)
			for(Parcluster n : list.get(i).neighbours())
				if(!n.visited())
				{
					n.setVisited(true);
					list.add(n);
				}
		resetVisited();
		return list.size();
	}
	
	public int width()
	{
		return findLargestClusterSize();
	}

	private int findLargestClusterSize() 
	{
		// Stays 0 only if no cluster has a positive width.
		int max = 0;
		List<Parcluster> list = new ArrayList<Parcluster>();
		list.add(leaves.get(0));
		leaves.get(0).setVisited(true);
		for(int i=0; i<list.size(); i++)
		{
			if(list.get(i).width()>max)
				max = list.get(i).width();
			for(Parcluster n : list.get(i).neighbours())
				if(!n.visited())
				{
					n.setVisited(true);
					list.add(n);
				}
		}
		resetVisited();
		return max;
	}
	
	public void setInClique(Parfactor in)
	{
		// Null if no cluster holds a part of it. calculateBetaT and addAlphaT need this set
		// first.
		inClique = joinParts(getCluster(in), in);
	}
	
	public void setOutClique(Parfactor out)
	{
		// Null if no cluster holds a part of it. calculateAlphaT and addBetaT need this set
		// first.
		this.outClique = joinParts(getCluster(out), out);
	}
	
	/**
	 * Merges into c, along the paths between them, each cluster that holds a part of a term of
	 * the interface parfactor that c lacks, such as the part of a population split off by a
	 * constant, so that one cluster holds the whole interface.
	 * @param c the cluster that holds the interface parfactor, or null where it is split into
	 * ground parts only
	 * @return the cluster that holds the interface
	 */
	private Parcluster joinParts(Parcluster c, Parfactor pf)
	{
		for(Parcluster part = findPart(c, pf); part != null; part = findPart(c, pf))
		{
			if(c == null)
			{
				c = part;
				continue;
			}
			// a clique on the path is merged into c too
			List<Parcluster> path = findPath(part, c);
			if(path.contains(inClique))
				inClique = c;
			if(path.contains(outClique))
				outClique = c;
			mergeClusterPath(part, c);
		}
		return c;
	}

	/**
	 * Returns a cluster that holds a term sharing groundings with a term of pf that c does not
	 * hold, or null.
	 */
	private Parcluster findPart(Parcluster c, Parfactor pf)
	{
		List<Parcluster> clusters = new ArrayList<Parcluster>();
		clusters.add(leaves.get(0));
		leaves.get(0).setVisited(true);
		Parcluster part = null;
		for(int i=0; i<clusters.size() && part == null; i++)
		{
			for(Term r : clusters.get(i).dimTerms())
				for(Term t : pf.dimTerms())
					if((c == null || !c.dimTerms().contains(r))
							&& Constraint.getOverlap(r, new Constraint(), t, new Constraint()) != null)
						part = clusters.get(i);
			for(Parcluster n : clusters.get(i).neighbours())
				if(!n.visited())
				{
					n.setVisited(true);
					clusters.add(n);
				}
		}
		resetVisited();
		return part;
	}

	public Message calculateAlphaT(Parfactor out)
	{
		return outClique.calculateAlphaT(out);
	}
	
	public void addAlphaT(Message alphaT)
	{
		// alphaT is computed at the out clique and stored in the in clique. betaT goes the other
		// way.
		inClique.addMessageToLocalModel(alphaT);
	}
	
	public void printFODT(PrintStream out)
	{
		dtree.getRoot().print(out, new String(), false);
	}
	
	public Message calculateBetaT(Parfactor in, Message at) 
	{
		return inClique.calculateBetaT(in, at);
	}
	
	public void addBetaT(Message betaT)
	{
		outClique.addMessageToLocalModel(betaT);
	}

}
