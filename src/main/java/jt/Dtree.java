package jt;

import blog.BasicVar;

import common.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ve.Factor;

/**
 * Class for the construction of dtree from model; 
 * a model is a set of Factors.
 * 
 * <p> Dtree is a tree that
 * is determined from the structure of propositional model.
 */

public class Dtree {

	/** The root of the tree */
	private DtNode root;
	/** The Leaves of the tree
	 */
	private Set<DtNode> leaves;
	
	/**
	 * Dtree is constructed from a set of factors.  Sets the root
	 * and the leaves of the tree.  
	 * If verbose then the tree is printed
	 * @param factors the model which defines the tree
	 */
	protected Dtree(Set<Factor> factors) {
		// An empty set would yield a root with no children.
		if(factors.isEmpty())
			throw new IllegalArgumentException("Cannot create a dtree from an empty set.");
		leaves = new HashSet<DtNode>();
		// Leaves are collected during construction, so the set must exist before constructDt runs.
		root = constructDt(factors);
		if(Util.verbose()) root.print(System.out, new String(), false);
	}
	
	/**
	 * Returns the set of randoms variables that are stored in the factors in the model.
	 * 
	 * @param fs the factors from which the random variables are extracted
	 * @return the set of random variables in the model
	 */
	private Set<BasicVar> randvars(Set<Factor> fs) {
		Set<BasicVar> rvs= new LinkedHashSet<BasicVar>();
		for(Factor f : fs) 
			rvs.addAll(f.getRandomVars());
		return rvs;
	}
	
	/**
	 * Constructs a Dtree from model by recursively splitting the factors;
	 * each single factor becomes a leaf.
	 * 
	 * @param fs the factors in the model
	 * @return the  root node of the subtree constructed from fs
	 */
	private InternalNode constructDt(Set<Factor> fs) {
		//construct a node
		//set at node the union of all the terms
		//children and additional terms are set
		InternalNode n = new InternalNode(randvars(fs));
		Set<DtNode> allChildren = new HashSet<DtNode>();
		List<Set<Factor>> splitSet = split(fs);
		for(Set<Factor> s :  splitSet) {

			//if we have only a single clause leave T
			if(s.size() == 1) {
				Factor pf = s.iterator().next();
				LeafNode leaf = new LeafNode(pf.getRandomVars(), pf.getPotential());
				leaves.add(leaf);
				allChildren.add(leaf);
			}
			else 
				allChildren.add(constructDt(s));
		}
		
		n.addChildren(allChildren);

		return n;
	}
	
	/**
	 * Splits the model according to the distinct sets that do not share any terms
	 * 
	 * @param fs the factors in the model
	 * @return a list of sets of factors
	 */
	private List<Set<Factor>> split(Set<Factor> fs) {
		List<Set<Factor>> splitSet = new ArrayList<Set<Factor>>();
		List<Factor> tmp = new ArrayList<Factor>(fs);
		Set<BasicVar> commonTerms = findCommonTerms(fs);
		// Because of i--,i++ the index stays 0, and each pass removes the head of tmp. The loop
		// ends when tmp is empty.
		for(int i = 0; i < tmp.size(); i--,i++) {
			Factor p = tmp.remove(i);
			//collect all factors connected to p through terms
			//that are not common to all factors
			Set<Factor> s = new HashSet<Factor>();
			s.add(p);
			Set ts = randvars(s);
			for(int j = i; j < tmp.size(); j++) {
				Factor p2 = tmp.get(j);
				//test if empty intersection
				Set<BasicVar> sharedTerms = new HashSet<BasicVar>(ts);
				sharedTerms.retainAll(p2.getRandomVars());
				// Variables shared by every factor do not link factors; otherwise one common
				// variable would put everything into a single set.
				if(!sharedTerms.isEmpty() && !commonTerms.containsAll(sharedTerms)) {
					s.add(p2);
					boolean change = ts.addAll(p2.getRandomVars());
					tmp.remove(j);
					// If the joined factor brought new variables, the scan restarts at i, since
					// earlier factors may now connect. Otherwise j-- undoes the shift caused by
					// the removal.
					if(change) j = i;
					j--;
				}
			}
			splitSet.add(s);
		}
		//If all factors ended up in a single set of size>1,
		//do a complementary splitting of that set.
		if(splitSet.size()==1&&splitSet.get(0).size()>1){
			HashSet<Factor> coFs = new HashSet<Factor>();
			Set<BasicVar> ts = randvars(fs);
			Set<BasicVar> coTerms = new HashSet<BasicVar>();
			findAndSplit(splitSet.get(0), coFs, ts, coTerms, splitSet.get(0).size());
			splitSet.add(coFs);
		}
		return splitSet;
	}
	
	/**
	 * Finds the common terms for each factor in the model
	 * 
	 * @param fs factors containing terms
	 * @return the common terms found in all factors 
	 */
	private Set<BasicVar> findCommonTerms(Set<Factor> fs) {
		Set<BasicVar> commonTerms = new HashSet<BasicVar>();
		boolean first = true;
		for(Factor f : fs) {
			// The first factor seeds the intersection, and an empty fs gives an empty result.
			if(first) {
				commonTerms.addAll(f.getRandomVars());
				first = false;
			}
			commonTerms.retainAll(f.getRandomVars());
		}
		return commonTerms;
	}
	
	/**
	 * Moves factors from fs to coFs by terms
	 * s.t. sets divide the model in more-or-less half 
	 * @param fs factors
	 * @param coFs	subset of factors that contain a chosen term
	 * @param ts	terms to be analysed 
	 * @param coTs	terms already chosen for the split 
	 * @param coDiff	current difference between |fs| and |coFs|
	 */
	private void findAndSplit(Set<Factor> fs, Set<Factor> coFs, Set<BasicVar> ts, 
			Set<BasicVar> coTs, int coDiff) {
		HashSet<Factor> tmpS = new HashSet<Factor>(fs);
		HashSet<Factor> tmpC = new HashSet<Factor>(coFs);
		HashSet<Factor> resS = null;
		HashSet<Factor> resC = null;
		BasicVar currVar = null;
		int currDiff = coDiff;
		for (BasicVar t : ts) {
			splitOnTerms(tmpS, tmpC, t);
			//calculate difference from |fs| = |coFs| 
			int num = tmpS.size();
			// This equals |coFs| - |fs|. For example, 5 factors with 2 moved give |2 - 3| = 1. The
			// starting coDiff, |fs|, is the difference when coFs is empty.
			int numDiff = Math.abs(num + tmpC.size() - 2*num);
			
			// Strict > lets the first term win a tie, and the recursion stops once no term lowers
			// the difference.
			if (currDiff > numDiff){
				currDiff = numDiff;
				currVar = t;
				resS = new HashSet<Factor>(tmpS);
				resC = new HashSet<Factor>(tmpC);
			}
			//by resetting we don't have to search through both sets
			//to find the previous factor to put back from coFs
			tmpS= new HashSet<Factor>(fs);
			tmpC= new HashSet<Factor>(coFs);
		}
		if (currVar != null) {
			fs.clear();
			fs.addAll(resS);
			coFs.clear();
			coFs.addAll(resC);
			coTs.add(currVar);
			// The chosen term is dropped so later rounds do not pick it again.
			ts.remove(currVar);
			findAndSplit(fs,coFs,ts,coTs,currDiff);
		}		
	}
	
	/**
	 * Remove any factor from fs that holds the term t
	 * add the above factor to coFs
	 * @param fs
	 * @param coFs
	 * @param t the term to search for
	 */
	private void splitOnTerms(Set<Factor> fs, Set<Factor> coFs, BasicVar t) {
		Iterator<Factor> it = fs.iterator();
		while(it.hasNext()){
			Factor pf = it.next();
			if (pf.getRandomVars().contains(t)){
				coFs.add(pf);
				// Removing through the iterator avoids a ConcurrentModificationException while
				// iterating fs.
				it.remove();
			}
		}
	}
	
	/**
	 * Computes the properities of the junction tree node stored as DtNodes. 
	 * Additionally prints the dtree if verbose <code>true</code>;
	 * 
	 * @see jt.DtNode#computeProperties
	 */
	public void computeProperties() {
		root.computeProperties();
		if(Util.verbose()) root.print(System.out, new String(), true);
	}

	
	/**
	 * Returns a set of the leaves of the tree.
	 * @return the leaf node of the tree
	 */
	public Set<DtNode> getLeaves() {
		// This returns the internal set, not a copy.
		return leaves;
	}

	/**
	 * Returns the root node of the tree.
	 * @return the tree
	 */
	public DtNode getRoot() {
		return root;
	}
	
}
