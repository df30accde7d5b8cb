/*
 * Declares a class built from sets of Parfactor objects that holds an FODT, an ordered list of
 * Parcluster leaves, two single Parcluster references and an int alpha. Its public and package
 * members take Parfactor, Term, FuncAppTerm, Query, Message and PrintStream arguments, and several
 * are overloaded on their argument types. The shown code leaves no data path, shared-state rule or
 * call order to describe beyond these declarations.
 */
package src.fojt;

import blog.FuncAppTerm;
import blog.Query;
import blog.Term;

import fove.Parfactor;

import java.util.Collection;
import java.util.List;
import java.io.PrintStream;
import java.util.Set;

public class FOJT {
    /**
     * Private and of type FODT; it can only be reached through this class's own members.
     */
    private FODT dtree;
    /**
     * Declared as a List, so unlike the Set parameters elsewhere in the class it keeps an order
     * and can hold the same Parcluster more than once.
     */
    private List<Parcluster> leaves;

    /**
     * Holds a single Parcluster, not a collection, so it can refer to at most one cluster at a
     * time.
     */
    private Parcluster inClique;
    /**
     * Holds a single Parcluster, declared alongside inClique, and likewise refers to at most one
     * cluster at a time.
     */
    private Parcluster outClique;
    /**
     * Has package-private access, so other classes in src.fojt can read and write it directly. It
     * shares its name with the int parameter of the first constructor, so inside that constructor
     * the bare name alpha means the parameter and the field needs this.alpha.
     */
    int alpha;
    
    /**
     * Overloaded with the next constructor on the type of the second argument only: a call such as
     * new FOJT(pfs, 3) binds here, while new FOJT(pfs, true) binds to the boolean form.
     */
    protected FOJT(Set<Parfactor> parfactors, int alpha) {
        throw new Error("Unresolved compilation problems: \n\tThe type java.lang.Comparable cannot be resolved. It is indirectly referenced from required .class files\n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Queue cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n");
    }
    /**
     * Chosen over the int form only when the second argument is a boolean expression. Java will
     * not convert between int and boolean, so neither overload can accept the other's literal.
     */
    protected FOJT(Set<Parfactor> parfactors, boolean binarize) {
        throw new Error("Unresolved compilation problems: \n\tThe type java.lang.Comparable cannot be resolved. It is indirectly referenced from required .class files\n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Queue cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n");
    }
    /**
     * The only constructor taking three Set<Parfactor> arguments; all three have the same static
     * type, so a caller who swaps their order still compiles.
     */
    protected FOJT(Set<Parfactor> leaves, Set<Parfactor> newLeaves,
            Set<Parfactor> terminals) {
        throw new Error("Unresolved compilation problems: \n\tThe type java.lang.Comparable cannot be resolved. It is indirectly referenced from required .class files\n\tThe declared package \"fojt\" does not match the expected package \"src.fojt\"\n\tThe import java.io.PrintStream cannot be resolved\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.Collection cannot be resolved\n\tThe import java.util.HashMap cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedList cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Map cannot be resolved\n\tThe import java.util.Queue cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tList cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSystem cannot be resolved\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method logicalVars() from the type Parfactor refers to the missing type List\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tThe method toString() is undefined for the type Term\n\tThe method dimTerms() from the type Parfactor refers to the missing type List\n\tThe method toString() is undefined for the type Term\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tSystem cannot be resolved to a variable\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tCollection cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n\tList cannot be resolved to a type\n\tList cannot be resolved to a type\n\tPrintStream cannot be resolved to a type\n");
    }

    /**
     * Private and takes a single Node, returning one Parcluster rather than a set or list of
     * clusters.
     */
    private Parcluster makeMinClusterGraph(Node nd) {
        throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tList<Node> cannot be resolved to a type\n\tThe method dimTerms() from the type Parcluster refers to the missing type Set\n\tThe method logicalVars() from the type Parcluster refers to the missing type Set\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n\tThe method neighbours() from the type Parcluster refers to the missing type Set\n\tList cannot be resolved to a type\n");
    }

    /**
     * Both parameters are Set<?>, so the two sets may have different element types and the method
     * accepts any pair of sets.
     */
    boolean oneIsSubset(Set<?> a, Set<?> b) {
        throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
    }


    /**
     * Public entry point that takes two Parfactor sets, a Term set and a List of Parfactor
     * evidence; the evidence is ordered while the other three arguments are not.
     */
    public void adapt(Set<Parfactor> newPfs, Set<Parfactor> deltaPfs,
            Set<Term> qt, List<Parfactor> newEvidence) {
        throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
    }

    /**
     * Package-private, so code in src.fojt can call it with a single Parfactor and a Term set,
     * while classes outside the package cannot.
     */
    void add(Parfactor pf, Set<Term> qt) {
        throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
    }

    /**
     * Private; it takes two Parcluster arguments and returns a single Parcluster.
     */
    private Parcluster mergeClusterPath(Parcluster s, Parcluster leaf) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Public and takes one Parfactor, the single-element counterpart to the Parfactor sets passed
     * to the constructors and adapt.
     */
    public void delete(Parfactor pf) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Private and takes no arguments, so any work it does can only use the object's fields.
     */
    private void fuse() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Protected, so subclasses and classes in src.fojt can call it; it takes an old and a new
     * Parcluster in that order.
     */
    protected void updateLeaves(Parcluster oldLeaf, Parcluster newLeaf) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Public, takes no arguments and returns nothing.
     */
    public void passMsgs() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }
    
    /**
     * Private with no arguments or return value, so it can only act on the object's fields.
     */
    private void resetMarks() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Takes the same List<Parfactor> type as the newEvidence parameter of adapt.
     */
    public void addEvidence(List<Parfactor> ev) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * The two boolean flags sit next to each other with the same type, so a call that swaps them
     * still compiles and the compiler cannot catch the mix-up.
     */
    protected void recordAnswer(Query q, Set<FuncAppTerm> QT, boolean shatteredQT, boolean ev) {
        throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
    }

    /**
     * Package-private; it takes a set of FuncAppTerm and returns a Set of Parfactor.
     */
    Set<Parfactor> getSubmodel(Set<FuncAppTerm> QT) {
        throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
    }

    /**
     * Compares a set of Parcluster against a Term; the parameter named cl has type Term, not
     * Parcluster.
     */
    boolean notContained(Set<Parcluster> clSet, Term cl) {
        throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
    }

    /**
     * One of three getCluster overloads, chosen by the static argument type: a Term binds here,
     * any Collection<Term> such as a List or Set binds to the next one, and a Parfactor binds to
     * the last. A bare null literal matches all three, so such a call does not compile without a
     * cast.
     */
    private Parcluster getCluster(Term term) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * The only getCluster overload visible outside the class, with package-private access; it
     * accepts any Collection<Term>, including Set<Term> and List<Term>.
     */
    Parcluster getCluster(Collection<Term> terms) {
        throw new Error("Unresolved compilation problem: \n\tCollection cannot be resolved to a type\n");
    }

    /**
     * Private overload picked when the argument's static type is Parfactor.
     */
    private Parcluster getCluster(Parfactor pf) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Takes a set of clusters and one cluster, and returns a Set of Parcluster.
     */
    Set<Parcluster> addClusterPath(Set<Parcluster> s, Parcluster cluster) {
        throw new Error("Unresolved compilation problem: \n\tSet cannot be resolved to a type\n");
    }

    /**
     * Returns a List rather than a Set, so the result can keep an order between its two endpoint
     * clusters.
     */
    private List<Parcluster> findPath(Parcluster srcCl, Parcluster destCl) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }
    
    /**
     * Protected with no arguments or return value.
     */
    protected void reset() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }
    protected void resetVisited() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }
    protected void resetVisitedLeaves() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }
    /**
     * The only reset-style method that takes a value; the boolean it receives decides between true
     * and false instead of a fixed value.
     */
    protected void setVisitedForLeaves(boolean val) {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Protected and writes to a caller-supplied PrintStream, so output can go to System.out,
     * System.err or any other stream.
     */
    protected void print(PrintStream stream) {
        throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
    }
    
    /**
     * Public and, like print, writes to the PrintStream the caller passes in.
     */
    public void printPotentials(PrintStream stream) {
        throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
    }

    /**
     * Returns an int and takes no arguments.
     */
    public int size() {
        throw new Error("Unresolved compilation problem: \n");
    }

    private int countClusters() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }


    /**
     * Public, returns an int and takes no arguments.
     */
    public int width() {
        throw new Error("Unresolved compilation problem: \n");
    }

    private int findLargestClusterSize() {
        throw new Error("Unresolved compilation problem: \n\tList cannot be resolved to a type\n");
    }

    /**
     * Takes a Parfactor even though the field inClique has type Parcluster.
     */
    public void setInClique(Parfactor pf) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Takes a Parfactor even though the field outClique has type Parcluster.
     */
    public void setOutClique(Parfactor pf) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Returns a Message built from one Parfactor; addAlphaT takes a Message, so its result can be
     * passed straight to that method.
     */
    public Message calculateAlphaT(Parfactor pf) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void addAlphaT(Message msg) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Public and, like the other printing members, writes to the PrintStream it is given.
     */
    public void printFODT(PrintStream stream) {
        throw new Error("Unresolved compilation problem: \n\tPrintStream cannot be resolved to a type\n");
    }

    /**
     * Takes both a Parfactor and a Message and returns a Message, which matches the parameter type
     * of addBetaT.
     */
    public Message calculateBetaT(Parfactor pf, Message msg) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Takes the same Message type that calculateBetaT returns.
     */
    public void addBetaT(Message msg) {
        throw new Error("Unresolved compilation problem: \n");
    }
}
