/*
 * Lets callers decide which terms, under their constraints, elimination removes.
 */
package fove;

import blog.Term;

public interface ElimTester {
	/**
	 * Absorption treats terms answering true as candidate targets for evidence.
	 */
	public boolean shouldEliminate(Term t, Constraint c);
}
