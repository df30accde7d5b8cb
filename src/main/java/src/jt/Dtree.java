package src.jt;

import blog.BasicVar;

import java.util.List;
import java.util.Set;

import ve.Factor;

// Dtree: stands for decomposition tree
public class Dtree {
  public void computeProperties() {
    throw new Error("Unresolved compilation problems: \n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n");
  }

  /**
   * The Set return type promises no order of leaves, so callers should not rely on iteration
   * order.
   */
  public Set<DtNode> getLeaves() {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }

  public DtNode getRoot() {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Protected, so only subclasses or code in package src.jt can create a Dtree; other callers have
   * to go through one of those.
   */
  protected Dtree(Set<Factor> factors) {
    throw new Error("Unresolved compilation problems: \n\tThe declared package \"jt\" does not match the expected package \"src.jt\"\n\tThe import java.util.ArrayList cannot be resolved\n\tThe import java.util.HashSet cannot be resolved\n\tThe import java.util.Iterator cannot be resolved\n\tThe import java.util.LinkedHashSet cannot be resolved\n\tThe import java.util.List cannot be resolved\n\tThe import java.util.Set cannot be resolved\n\tSet cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tSet cannot be resolved to a type\n\tIllegalArgumentException cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSuppressWarnings cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMath cannot be resolved\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tSystem cannot be resolved to a variable\n\tString cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n");
  }

  /**
   * root and leaves are private and have no setters, so outside code reaches them only through
   * getRoot and getLeaves.
   */
  private DtNode root;
  /**
   * Held as a Set, so a DtNode equal to one already present is kept only once, and the type
   * promises callers no order.
   */
  private Set<DtNode> leaves;

  // Set<BasicVar> randvars(Set<Factor> factors): collect all the random variables
  // in the set of factors
  Set<BasicVar> randvars(Set<Factor> factors) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tLinkedHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n");
  }

  // InternalNode constructDt(Set<Factor> factors): For a given set of factors S,
  // create its root node, all the internal nodes and leaf nodes
  InternalNode constructDt(Set<Factor> factors) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tSet cannot be resolved to a type\n");
  }

  // List<Set<Factor>> split(Set<Factor> factors): For a given set of factors S,
  // split
  // it into k (!= the number of factors in the set) subsets, with each subset
  // representing the factors may share at least one common term
  List<Set<Factor>> split(Set<Factor> factors) {
    // The outer List keeps its subsets in order and may hold two equal subsets, while each inner
    // Set holds a given Factor at most once.
    throw new Error("Unresolved compilation problems: \n\tSuppressWarnings cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n");
  }

  // Set<BasicVar> findCommonTerms(Set<Factor> factors): For a given set of
  // factors S, return a set of random variables that appear in more than one
  // factors in S
  Set<BasicVar> findCommonTerms(Set<Factor> factors) {
    // The result is a Set, so a variable shared by three factors is returned once, the same as one
    // shared by two.
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n");
  }

  // void findAndSplit(Set<Factor> child, Set<Factor> sub, Set<BasicVar> vars,
  // Set<BasicVar> sepset, int S): this is a helper of function split, which
  // helps to clean up the code of split. This function should do the following:
  // For a given set of child, put sub in it in order to make them interconnected
  // through the random variable in sepset between sub and other factors in child
  void findAndSplit(Set<Factor> child, Set<Factor> sub, Set<BasicVar> vars, Set<BasicVar> sepset, int S) {
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tMath cannot be resolved\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n\tHashSet cannot be resolved to a type\n");
  }

  // void splitOnTerms(Set<Factor> factors, Set<Factor> S, BasicVar x): move the
  // factors that contain the variable x from factors to S.
  void splitOnTerms(Set<Factor> factors, Set<Factor> S, BasicVar x) {
    // Returns nothing, so factors and S are the only arguments it can change. x is a single
    // variable, so splitting on several variables takes one call per variable.
    throw new Error("Unresolved compilation problems: \n\tSet cannot be resolved to a type\n\tSet cannot be resolved to a type\n\tIterator cannot be resolved to a type\n\tThe method getRandomVars() from the type Factor refers to the missing type List\n");
  }
}
