package target.classes.jt;

import blog.BasicVar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ve.Factor;

/**
 * Class for decomposition tree used
 * in jointree calculations.
 */
public class Dtree {
    /**
     * root is either the decomposition built by constructDt or, when that yields nothing, a single
     * SinkNode holding all factors.
     */
    private DtNode root;
    private Set<DtNode> leaves;

    /**
     * Builds the tree over the given factors; a single sink node
     * is used when the factors cannot be decomposed.
     * @param factors factors to decompose
     */
    protected Dtree(Set<Factor> factors) {
        // constructDt returns null when there is at most one factor, or when the factors neither
        // fall into disjoint groups nor share a variable.
        InternalNode node = constructDt(factors);

        if (node == null) {
            root = new SinkNode(this, factors);
        } else {
            root = node;
        }

        // The leaves are the nodes without a child below the root.
        leaves = new HashSet<DtNode>();
        List<DtNode> nodes = new ArrayList<DtNode>();
        nodes.add(root);
        for (int i = 0; i < nodes.size(); i++) {
            DtNode n = nodes.get(i);
            if (n.children == null || n.children.isEmpty()) {
                leaves.add(n);
            } else {
                for (DtNode c : n.children) {
                    if (c != null) {
                        nodes.add(c);
                    }
                }
            }
        }
    }
    
    /**
     * Collects the random variables of all factors.
     * Factor doesn't use Set, so its variable lists are merged here.
     * @param factors factors to read the variables from
     * @return the variables in order of appearance
     */
    Set<BasicVar> randvars(Set<Factor> factors) {
        // LinkedHashSet drops variables shared between factors but keeps first-appearance order,
        // so iteration over the result is repeatable.
        Set<BasicVar> vars = new LinkedHashSet<BasicVar>();

        for (Factor f : factors) {
            List<BasicVar> vlist = f.getRandomVars();
            vars.addAll(vlist);
        }

        return vars;
    }

    /**
     * Builds an internal node for factors, or returns null when they cannot be decomposed: a
     * SplitNode when they fall into disjoint groups, otherwise a SinkNode (two factors) or
     * MergeNode (more) split on shared variables.
     */
    InternalNode constructDt(Set<Factor> factors) {

        /* try to split factors into disjoint subsets */
        List<Set<Factor>> split = split(factors);

        if (split != null) {
            /*
             * we found disjoint non-empty subsets
             * -- create branch node
             */
            InternalNode bNode = new SplitNode(this, factors);

            // Each disjoint group is decomposed on its own.
            for (Set<Factor> fs : split) {
                bNode.addChild(constructDt(fs));
            }

            return bNode;
        }

        /*
         * we did not find disjoint subsets of factors
         * so we should try splitting on a term, if
         * there is more than one term
         */
        if (factors.size() <= 1) {
            // A single factor, or none, cannot be split further.
            return null;
        }

        // Only variables that occur in two or more factors can serve as split terms.
        Set<BasicVar> term = findCommonTerms(factors);

        if (term.size() > 0) {
            /* create sink or merge node */
            InternalNode sNode;

            if (factors.size() == 2)
                sNode = new SinkNode(this, factors);
            else
                sNode = new MergeNode(this, factors);

            // findAndSplit moves the factors containing the chosen terms out of factors into the
            // set returned by getFactors.
            findAndSplit(factors, sNode.getFactors(), term, term, 0);
            // The node is expected to end up with at least two children.
            assert (sNode.getChildren().size() > 1);

            for (DtNode child : sNode.getChildren()) {
                ((InternalNode)child).addParent(sNode);
            }
            return sNode;
        }

        return null;
    }

    /**
     * Creates a list of disjoint subsets of factor or
     * null if no disjoint subsets are found
     * 
     * @param factors factors to split
     * @return the disjoint subsets, or null
     */
    @SuppressWarnings("unchecked")
    List<Set<Factor>> split(Set<Factor> factors) {

        /* list of disjoint sets of factors where each disjoint set is 
         * represented as a set of factors
         */
        List<Set<Factor>> splitSets = new ArrayList<Set<Factor>>();

        /* factors still to be grouped; the caller's set stays whole */
        factors = new HashSet<Factor>(factors);

        /* represents the combined variables of the newly created subset */
        List<BasicVar> newSuperSet = null;

        /* cycle through all of the pairs of factors in list factors */
        Iterator<Factor> it1, it2;
        for (it1 = new ArrayList<Factor>(factors).iterator(); it1.hasNext();) {
            Factor f1 = it1.next();
            // Every other factor is tested for overlap against this factor's variables.
            newSuperSet = f1.getRandomVars();

            /* each subset represents an independent set of factors */
            Set<Factor> subset = new HashSet<Factor>();

            /* cycle through all other factors as a 2nd member in 
             * cycle to match with the 1st member. remove all pairs
             * that are matches
             */
            for (it2 = factors.iterator(); it2.hasNext();) {
                Factor f2 = it2.next();

                /* if the factor is a member of the subset
                 * already, continue
                 */
                if (subset.contains(f2))
                    continue;

                List<BasicVar> vars2 = f2.getRandomVars();

                /* if there is no overlap, it should represent
                 * an independent subset otherwise it is combined
                 * with the other sets.
                 */
                boolean overlap = false;
                for ( BasicVar variable : vars2 ) {
                        if ( newSuperSet.contains(variable) ) {
                                overlap = true;
                                break;
                        }
                }

                /* if there is overlap between the vars, but f2 isn't
                 * within the subset, then add f2 to subset. It continues
                 * to run until there are no more mutual factors
                 * between this and others. 
                 */
                while ( overlap ) {
                    subset.add(f2);
                    f2.getRandomVars().addAll(vars2);

                    if ( factors.size() > 1 ) {
                        it2.remove();
                    } else {
                        // stop the loop
                        break;
                    }

                    overlap = false;
                    for (Iterator<Factor> it3 = factors.iterator(); it3.hasNext();) {
                        Factor f3 = it3.next();

                        /* if f3 is within the subset and shares a
                         * variable with f2, combine their variables
                         * and attempt to continue the line
                         */
                        if (subset.contains(f3)) {
                            List<BasicVar> vars3 = f3.getRandomVars();
                            for ( BasicVar variable : vars3 ) {
                                    if ( vars2.contains( variable ) ) {
                                            vars2.addAll(vars3);
                                            overlap = true;
                                            break;
                                    }
                            }
                        }
                    }
                }
            }

            splitSets.add(subset);
        }

        // Fewer than two groups means the factors are not decomposable.
        if (splitSets.size() <= 1) {
            /* no splitting -- return null */
            return null;
        } else {
            /*
             * Split succeeded: return list of subsets -- but first remove any
             * empties
             */
            List<Set<Factor>> retval;
            // Empty groups are dropped before the second count, so a list with only one non-empty
            // group also gives null.
            for (Iterator<Set<Factor>> it = splitSets.iterator(); it.hasNext();) {
                Set<Factor> subset = it.next();
                if (subset.size() == 0) {
                    it.remove();
                }
            }
            if (splitSets.size() <= 1) {
                /* split resulted in empty list -- return null */
                retval = null;
            } else
            {
                retval = splitSets;
            }

            return retval;
        }
    }

    /**
     * Returns the variables that occur in at least two factors; e.g. {A,B}, {B,C}, {C,D} give
     * {B,C}. A variable is added on its second sighting, so the result is empty when no variable
     * is shared.
     */
    Set<BasicVar> findCommonTerms(Set<Factor> factors) {
        Set<BasicVar> commonTerms = new HashSet<BasicVar>();
        Set<BasicVar> seenTerms = new HashSet<BasicVar>();
        for (Factor f : factors) {
            List<BasicVar> vars = f.getRandomVars();
            for (BasicVar var : vars) {
                if (seenTerms.contains(var)) {
                    commonTerms.add(var);
                } else {
                    seenTerms.add(var);
                }
            }
        }
        return commonTerms;
    }

    /**
     * Picks the term that divides the factors most evenly into those
     * containing it and the rest, moves the factors containing it to
     * otherFactors and recurses on the terms still to be split.
     * @param factors factors still to be split
     * @param otherFactors factors already moved
     * @param terms candidate split terms
     * @param excludedTerms terms no longer considered
     * @param depth recursion depth
     */
    void findAndSplit(Set<Factor> factors, Set<Factor> otherFactors,
            Set<BasicVar> terms, Set<BasicVar> excludedTerms, int depth) {

        Set<Factor> contrast = new HashSet<Factor>(), mutual = new HashSet<Factor>();        
        
        Set<BasicVar> newTerms = new HashSet<BasicVar>();
        Set<BasicVar> newExcludedTerms = new HashSet<BasicVar>();
        int minDiff = 0;
        BasicVar term;
        BasicVar splitTerm = null;

        // Chooses the term whose presence splits factors most evenly. With four factors, a term in
        // two of them gives diff 0 and a term in three gives diff 2, so the first wins. Ties keep
        // the earlier term in iteration order.
        for (Iterator<BasicVar> it = terms.iterator(); it.hasNext();) {
            term = it.next();
            mutual.clear();
            contrast.clear();

            for (Iterator<Factor> f_it = factors.iterator(); f_it.hasNext();) {
                Factor f = f_it.next();

                if(f.getRandomVars().contains(term)) {
                    mutual.add(f);
                } else {
                    contrast.add(f);
                }
            }

            int diff = Math.abs(mutual.size() - contrast.size());
            // minDiff holds the smallest difference found so far; the first term always sets it.
            if (splitTerm == null || diff < minDiff) {
                splitTerm = term;
                minDiff = diff;
            }
        }

        // splitTerm is the split variable
        splitOnTerms(factors, otherFactors, splitTerm);

        // splitTerm is still null here if terms was empty, so callers must pass at least one term.
        factors.removeAll(splitTerm.factors);
        newExcludedTerms.addAll(excludedTerms);
        newExcludedTerms.add(splitTerm);

        // A variable of the remaining factors whose factors all sit in otherFactors is excluded;
        // any other stays a candidate.
        for (Iterator<BasicVar> it = randvars(factors).iterator(); it.hasNext();)
        {
            term = it.next();
            if (otherFactors.containsAll(term.factors)) {
                newExcludedTerms.add(term);
            } else {
                newTerms.add(term);
            }
        }

        // Variables of moved factors that still reach factors outside the remaining set are
        // candidates too.
        for (Iterator<BasicVar> it = randvars(otherFactors).iterator(); it.hasNext();)
        {
            term = it.next();
            if (!factors.containsAll(term.factors))
                newTerms.add(term);
        }

        // Recursion ends once no candidate term remains: a term once split on or excluded is
        // never a candidate again.
        newTerms.removeAll(newExcludedTerms);
        if (newTerms.size() > 0) {
            findAndSplit(factors, otherFactors, newTerms, newExcludedTerms,
                    depth + 1);
        }
    }

    /**
     * Moves every factor that contains term from factors
     * to otherFactors.
     * @param factors factors to take from
     * @param otherFactors factors to add to
     * @param term the split term
     */
    void splitOnTerms(Set<Factor> factors, Set<Factor> otherFactors,
            BasicVar term) {
        /* move all factors that include term to otherFactor */
        for (Iterator<Factor> f_it = factors.iterator(); f_it.hasNext();) {
            // Removing through the iterator lets the set shrink while it is being walked.
            Factor f = f_it.next();
            if (f.getRandomVars().contains(term)) {
                otherFactors.add(f);
                f_it.remove();
            }
        }
    }

    //for debugging
    public void computeProperties()
    {
            System.out.println("Debug Tree - Not implemented");
    }

    public Set<DtNode> getLeaves() {
        return leaves;
    }

    public DtNode getRoot() {
        return root;
    }
}
