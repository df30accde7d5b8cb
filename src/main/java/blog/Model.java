/*
 * Holds a model's declared types, functions and parfactors, and supports checking, ordering and
 * time-unrolling them. Types and functions are each kept twice: in an insertion-ordered list and
 * in a name map, with functions grouped by name into FuncsWithSameName. The add and remove methods
 * keep the list and the map in step. The validity checks and compile walk the function list, and
 * compile renumbers types and functions in topological order through setIndex. Static comparators
 * order argument values by kind and by the indices that getObjectIndex reads. detectSlices groups
 * parfactors by time step, and extendModel calls it before copying the parfactors that mention
 * step 1 for each later step.
 */
package blog;

import blog.Function.Sig;

import fove.Parfactor;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Model {

    public static Object NULL;
    /**
     * Compared by reference in compareArgs, which places arguments equal to this value after
     * ordinary objects.
     */
    public static Object MULTIPLE_FUNCTIONS;


    /**
     * Types in the order they were added; compile uses positions in this list as graph vertex
     * numbers. addType keeps it in step with typesByName.
     */
    protected List types;
    protected Map typesByName;
    /**
     * Declared functions in insertion order; each one also sits in the FuncsWithSameName group
     * stored under its name in functionsByName.
     */
    protected List functions;
    protected Map functionsByName; // maps fn name -> FuncsWithSameName

    /**
     * Parfactors of the model; the time-slice methods read this list and extend it.
     */
    protected List<Parfactor> parfactors;


    /**
     * Registers the built-ins in a fixed order: the Object and Timestep types first, because the
     * Timestep setup below calls getType, then the zero-argument Null and Multiple functions over
     * Object, each returning Boolean.
     */
    public Model() {
        types = new ArrayList();
        typesByName = new HashMap();
        functions = new ArrayList();
        functionsByName = new HashMap();

        // Add built-in types.
        addType(BuiltInTypes.OBJECT.getName());
        // addType builds a TimestepType for this name, and detectSlices later casts the type to
        // that class.
        addType(BuiltInTypes.TIMESTEP.getName());

        // Add builtin subtype.
        getType(BuiltInTypes.TIMESTEP.getName()).addListedSupertype(BuiltInTypes.OBJECT);
        // Timestep becomes a listed subtype of Object and accepts integers as values.
        getType(BuiltInTypes.TIMESTEP.getName()).setIntsAllowed(true);

        // Add built-in functions.
        addFunction(new Function(new Sig(BuiltInTypes.OBJECT,"Null",
                new ArrayList<Type>()),
                BuiltInTypes.BOOLEAN));
        addFunction(new Function(new Sig(BuiltInTypes.OBJECT,"Multiple",
                new ArrayList<Type>()),
                BuiltInTypes.BOOLEAN));

        // make list of parfactors
        parfactors = new ArrayList<Parfactor>();
    }

    /**
     * Rejects a duplicate name with IllegalArgumentException; otherwise it appends to types and
     * indexes by name, so the two collections grow together. Only the built-in Timestep name
     * yields a TimestepType.
     */
    public void addType(String typeName) {
        if (existsType(typeName)) {
            throw new IllegalArgumentException("Type " + typeName + " already exists.");
        }
        Type type = BuiltInTypes.TIMESTEP.getName().equals(typeName)
                ? new TimestepType(typeName) : new Type(typeName);
        types.add(type);
        typesByName.put(typeName, type);
    }

    public boolean existsType(String typeName) {
        // A name that is absent, or that maps to null, counts as not existing.
        return (typesByName.get(typeName) != null);
    }

    /**
     * Unlike existsType, this throws IllegalArgumentException for an unknown name instead of
     * returning a null result.
     */
    public Type getType(String typeName) {
        Type type = (Type) typesByName.get(typeName);
        if (type == null) {
            throw new IllegalArgumentException(
                    "Model declares no type named " + typeName + ".");
        }
        return type;
    }

    public Collection getTypes() {
        // Read-only view; the backing list still changes when types are added.
        return Collections.unmodifiableList(types);
    }

    /**
     * Collects every type whose originally listed supertypes include the type named name, in a
     * fresh HashSet with no fixed order. getType runs once per type, and the constructor always
     * adds two types, so an unknown name always throws.
     */
    public Set getListedTypes(String name) {
        Set listedTypes = new HashSet();
        for (Iterator i = types.iterator(); i.hasNext();) {
            Type type = (Type) i.next();
            if (type.getOriginalSupertypes().contains(getType(name))) {
                listedTypes.add(type);
            }
        }
        return listedTypes;
    }

    /**
     * Duplicates are detected by full signature, not by name. Two functions may share a name if
     * their signatures differ, and both land in the same FuncsWithSameName group, which is created
     * on first use.
     */
    public void addFunction(Function function) {
        Sig sig = function.getSig();
        if (getFunction(sig) != null) {
            throw new IllegalArgumentException("Function already declared with signature: "
                    + sig.getSigString() + ".");
        }
        // The signature check runs before any mutation, so a rejected function leaves both
        // collections unchanged.
        functions.add(function);
        FuncsWithSameName fwsn = (FuncsWithSameName)
                functionsByName.get(sig.getFuncName());
        if (fwsn == null) {
            fwsn = new FuncsWithSameName();
            functionsByName.put(sig.getFuncName(), fwsn);
        }
        fwsn.add(function);
    }

    /**
     * Two-step lookup: name to group, then signature within the group. Returns null when either
     * step misses.
     */
    public Function getFunction(Sig sig) {
        FuncsWithSameName fwsn = (FuncsWithSameName)
                functionsByName.get(sig.getFuncName());
        return fwsn == null ? null : fwsn.get(sig);
    }

    /**
     * Returns null rather than an empty collection when no function has this name;
     * getFunctionsFromTimeSlice tests for that.
     */
    public Collection getFuncsWithName(String funcName) {
        FuncsWithSameName fwsn = (FuncsWithSameName) functionsByName.get(funcName);
        if (fwsn == null) {
            return null;
        } else {
            return fwsn.getFunctions();
        }
    }

    /**
     * Resolves an overloaded name against argument types through the group's getApplicable; an
     * unknown name gives null.
     */
    public Function getApplicableFunc(String funcName, Type[] argTypes) {
        FuncsWithSameName fwsn = (FuncsWithSameName) functionsByName.get(funcName);
        return (fwsn == null) ? null : fwsn.getApplicable(argTypes);
    }

    /**
     * Returns what the group's getOverlapping reports for these argument types; an unknown name
     * gives null.
     */
    public Collection getOverlappingFuncs(String funcName, Type[] argTypes) {
        FuncsWithSameName fwsn = (FuncsWithSameName) functionsByName.get(funcName);
        if (fwsn == null) {
            return null;
        } else {
            return fwsn.getOverlapping(argTypes);
        }
    }

    /**
     * Casts the collection from getFuncsWithName to RandomFuncsWithSameName and asks it for the
     * member taking numArgs arguments; an unknown name gives null.
     */
    public Object getRandomFunc(String funcName, int numArgs) {
        RandomFuncsWithSameName rfwsn = (RandomFuncsWithSameName)
                getFuncsWithName(funcName);
        return (rfwsn == null) ? null :
                rfwsn.getFuncWithNumArgs(numArgs);
    }

    public Collection getFunctions() {
        return Collections.unmodifiableList(functions);
    }


    /**
     * Treats objName as a zero-argument function over Object. Returns its cached value when it is
     * a NonRandomFunction, and null when the name cannot form a signature, no such function
     * exists, or the function is random.
     */
    public Object getConstantValue(String objName) {
        Function function = null;
        try {
            // The Sig constructor may reject the name with IllegalArgumentException, which is
            // caught below.
            Sig sig = new Sig(BuiltInTypes.OBJECT, objName);
            function = getFunction(sig);
        } catch (IllegalArgumentException e) {
            // Could not construct valid sig from given name
            return null;
        }
        if (function == null) {
            return null;
        } else if (function instanceof NonRandomFunction) {
            // For constants made by addEnumeratedObject, this is the value stored under the empty
            // argument list.
            return ((NonRandomFunction) function).getValueForCachedArgs();
        } else {
            return null;
        }
    }


    /**
     * Don't use for distribution semantics! Ordering of objects in a
     * list is undefined under distribution semantics.
     */
    public NonRandomFunction addEnumeratedObject(String objName, Type type) {
        NonRandomFunction objFunc = null;
        // Built-in integer and Boolean types are rejected because their values are not enumerated
        // objects.
        if (type.isInt() || type.isBool()) {
            throw new IllegalArgumentException("Cannot add object with type "
                    + type.getName() + ".  addEnumeratedObject() " +
                    "is only for user-defined types.");
        }
        // Locks the model so that reading numEnumeratedObjects, registering the function and
        // appending the object happen as one step. Without it, two concurrent calls through this
        // model on one type could take the same index.
        synchronized (this) {
            // The new object's index is the type's current count: the first object of a type gets
            // 0, the second gets 1, and so on.
            Object objValue = new EnumeratedObject(
                    type, type.numEnumeratedObjects());

            // The constant is a zero-argument NonRandomFunction whose cache maps the empty
            // argument list to the new object.
            objFunc = new NonRandomFunction(
                    new Sig(type, objName, new ArrayList<Type>()),
                    type,
                    Collections.singletonMap(Arrays.asList(),
                            objValue));
            // addFunction throws for an already-declared signature before the object is added to
            // the type, so the type's count stays unchanged.
            addFunction(objFunc);
            type.addEnumeratedObject(objValue);
            return objFunc;
        }
    }


    /**
     * Add a parfactor to list of parfactors in this model.
     * @param pf	a Parfactor to add
     */
    public void addParfactor(final Parfactor pf) {
        // No duplicate check: adding the same parfactor twice lists it twice.
        parfactors.add(pf);
    }

    public List<Parfactor> getParfactors() {
        // Returns the live list, so changes made by callers alter the model.
        return parfactors;
    }

    /**
     * Writes the types, then the functions, each section ending in a blank line, then each
     * parfactor followed by a blank line, all through toString.
     */
    public void print(PrintStream s)
    {
        for (Iterator i = getTypes().iterator(); i.hasNext();)
        {
            s.println(i.next());
        }
        s.println();

        for (Iterator i = getFunctions().iterator(); i.hasNext();)
        {
            s.println(i.next());
        }
        s.println();

        // loop over the parfactors and print
        for(Parfactor pf : parfactors)
        {
            s.println(pf);
            s.println();
        }
    }



    /**
     * Checks that every function returns a subtype of its
     * user-specified return type, and that every term has
     * argument types corresponding to its function.
     */
    public boolean checkTypesAndScope() {
        // Stops at the first violation, printing one error line to standard output and returning
        // false; true means every function passed.
        Iterator functionIterator = getFunctions().iterator();
        while (functionIterator.hasNext()) {
            Function function = (Function) functionIterator.next();

            // Non-random functions are checked value by value, since their results are stored
            // rather than computed by a CPD.
            if (function instanceof NonRandomFunction) {
                // If NonRandomFunction, check range of every value in
                // cache map.
                Iterator i = ((NonRandomFunction) function).getCacheMap()
                        .values().iterator();
                while (i.hasNext()) {
                    Object value = i.next();
                    Type valueType = BuiltInTypes.getTypeOf(value);
                    Type returnType =
                            function.getSig().getUserSpecifiedReturnType();
                    // A single cached value whose runtime type is not a subtype of the declared
                    // return type fails the whole check.
                    if (!valueType.isSubtypeOf(returnType)) {
                        System.out.println(
                                "Error: Non-random function "
                                        + function.getSig() + " has the value "
                                        + value + " in its cache,"
                                        + " which is not of subtype " + returnType + ".");
                        return false;
                    }
                }
            } else {
                // Otherwise, check range of the default CPD term.

                Term cpd = function.getDefaultCPD();
                // The term is typechecked first, so its type is read below only when the term is
                // well typed.
                if (!cpd.typecheck()) {
                    System.out.println("Error: Function " + function.getSig() +
                            " has an ill-typed default CPD term: " + cpd);
                    return false;
                }
                if (!cpd.getType().isSubtypeOf(
                        function.getSig().getUserSpecifiedReturnType())) {
                    System.out.println("Error: Function " + function.getSig() +
                            " has the default CPD term " + cpd + " , which is not of" +
                            " subtype " + function.getSig().getUserSpecifiedReturnType() + ".");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Checks that for every function, every possible combination of
     * objects of the function's argument types is either cached
     * (for a NonRandomFunction) or has an entry in CondProbDistr.
     */
    public boolean checkCompleteness() {
        // Enumerates the Cartesian product of each function's argument domains and fails on the
        // first tuple that has no cached value or CPD entry. The cost grows with the product of
        // the domain sizes: two arguments over domains of 3 and 4 objects give 12 tuples.
        Collection functions = getFunctions();
        for (Iterator i = functions.iterator(); i.hasNext();) {
            Function function = (Function) i.next();
            List allObjects = function.getArgDomains();
            CartesianProduct argVectors = new CartesianProduct(allObjects);

            for (Iterator ai = argVectors.iterator(); ai.hasNext();) {
                List args = (List) ai.next();
                if (function instanceof NonRandomFunction) {
                    NonRandomFunction nrf = (NonRandomFunction) function;
                    if (!nrf.isCached(args)) {
                        System.out.println(
                                "Error: Non-random function " + function.getSig() +
                                        " is missing a value for " + args + ".");
                        return false;
                    }
                } else {
                    if (!function.getCPD().hasEntry(args)) {
                        System.out.println(
                                "Error: CPD for random function " + function.getSig() +
                                        " is missing an entry for particular args " + args + ".");
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Orders types and functions topologically.
     */
    public int compile() {
        // Links each type to its listed supertypes and sorts that graph topologically. It then
        // does the same for functions over a combined graph, whose first functions.size() vertices
        // are functions and whose remaining vertices are types. Finally both are renumbered in
        // sorted order. Always returns 1.
        ListGraph typeGraph = new ListGraph(types.size());
        for (int i = 0; i < types.size(); i++) {
            Type type = (Type) types.get(i);
            // Each type's vertex number is its position in types, stored through setIndex; the
            // edge below uses the supertype's current index as its vertex.
            type.setIndex(i);
            List supertypes = type.getOriginalSupertypes();
            for (Iterator iter = supertypes.iterator(); iter.hasNext();) {
                Type supertype = (Type) iter.next();
                typeGraph.linkVertices(i, supertype.getIndex());
            }
        }
        Vertex[] tsortedTypeVertex = typeGraph.tsort();
        Type[] tsortedTypes = new Type[tsortedTypeVertex.length];
        for (int i = 0; i < tsortedTypeVertex.length; i++) {
            // tsort returns vertices, so each one is mapped back to its type through the vertex
            // index.
            Type type = (Type) types.get(tsortedTypeVertex[i].getIndex());
            tsortedTypes[i] = type;
        }

        // Vertex numbering: 0 to functions.size()-1 are functions, and a type sits at
        // functions.size() plus its index. With 5 functions and 3 types, the type with index 2 is
        // vertex 7.
        ListGraph funcGraph = new ListGraph(functions.size() + types.size());
        for (int i = 0; i < functions.size(); i++) {
            Function function = (Function) functions.get(i);
            function.setIndex(i);
            // For each type in the function's argument types, add an
            // edge between function i and that type's vertex, which follows the functions.
            Iterator j = function.getArgDomains().iterator();
            while (j.hasNext()) {
                Type type = (Type) j.next();
                // getIndex still holds the position set in the first loop, because types are
                // renumbered only after both sorts; this keeps these vertex numbers inside the
                // graph.
                funcGraph.linkVertices(i, functions.size() + type.getIndex());
            }
        }
        Vertex[] tsortedFuncVertex = funcGraph.tsort();
        Function[] tsortedFuncs = new Function[functions.size()];
        int k = 0;
        // Type vertices are skipped, so only function vertices fill tsortedFuncs, in sorted order.
        for (int i = 0; i < tsortedFuncVertex.length; i++) {
            if (tsortedFuncVertex[i].getIndex() < functions.size()) {
                Function func = (Function) functions.get(tsortedFuncVertex[i].getIndex());
                tsortedFuncs[k++] = func;
            }
        }

        // Renumbering comes last, so the indices used to build both graphs stay consistent while
        // they are built.
        for (int i = 0; i < tsortedTypes.length; i++) {
            tsortedTypes[i].setIndex(i);
        }
        for (int i = 0; i < tsortedFuncs.length; i++) {
            tsortedFuncs[i].setIndex(i);
        }

        return 1;
    }

    private static int creationIndex = 0;
    /**
     * Counter shared by every model; it returns the current value and then increments it, so the
     * first call gives 0.
     */
    public static int nextCreationIndex() {
        return creationIndex++;
    }

    /**
     * Worked cases: MULTIPLE_FUNCTIONS against an ordinary object gives 1, so it sorts after; null
     * against an ordinary object also gives 1; MULTIPLE_FUNCTIONS against null gives 1, so null
     * comes first. Two nulls, or two MULTIPLE_FUNCTIONS, fall through to the value comparisons
     * below.
     */
    public static int compareArgs(Object x, Object y) {
        // Objects without any indices go last.
        // Multiple objects go last (but not necessarily after objects without
        // any indices).
        if (x == MULTIPLE_FUNCTIONS && y != MULTIPLE_FUNCTIONS && y != null) {
            return 1;
        } else if (y == MULTIPLE_FUNCTIONS && x != MULTIPLE_FUNCTIONS && x != null) {
            return -1;
        } else if (x == null && y != MULTIPLE_FUNCTIONS && y != null) {
            return 1;
        } else if (y == null && x != MULTIPLE_FUNCTIONS && x != null) {
            return -1;
        } else if ((x == MULTIPLE_FUNCTIONS && y == null) ||
                (x == null && y == MULTIPLE_FUNCTIONS)) {
            // Put a "null" function before a "multiple"
            // function for tsort().
            return (x == MULTIPLE_FUNCTIONS) ? 1 : -1;
        }

        // If both are Booleans, compare true > false.
        Boolean xBool = BuiltInTypes.BOOLEAN.convertToBooleanIfNecessary(x);
        Boolean yBool = BuiltInTypes.BOOLEAN.convertToBooleanIfNecessary(y);
        if (xBool != null && yBool != null) {
            int xInt = (xBool.booleanValue() ? 1 : 0);
            int yInt = (yBool.booleanValue() ? 1 : 0);
            // Reversed subtraction: x true and y false give 0 - 1 = -1, so true sorts before
            // false; equal values give 0.
            return yInt - xInt;
        }

        // If both objects are integers, compare the integers.
        Integer xInt = BuiltInTypes.INTEGER.convertToIntIfNecessary(x);
        Integer yInt = BuiltInTypes.INTEGER.convertToIntIfNecessary(y);
        // Integers also compare in reverse: x 5 and y 3 give -2, so larger values sort first. When
        // neither value converts, object indices compare in ascending order; when only one
        // converts, the pair counts as equal.
        if (xInt != null && yInt != null) {
            return (yInt.intValue() - xInt.intValue());
        } else if (xInt == null && yInt == null) {
            // Handles both Timestep and EnumeratedObject objects.
            return (getObjectIndex(x) - getObjectIndex(y));
        } else {
            // If one is an int and one a string
            // BLOG Script Writers should make sure all integers have the
            // Integer object (as opposed to Integer type).
            return 0;
        }
    }

    /**
     * Lexicographic: the first position where compareArgs is nonzero decides, and equal tuples,
     * including two empty ones, give 0. Tuples of different lengths throw
     * IllegalArgumentException.
     */
    public static int compareArgTuples(Object[] xArgs, Object[] yArgs) {
        if (xArgs.length != yArgs.length) {
            throw new IllegalArgumentException(
                    "Argument tuples must be of same length.");
        }
        for (int i = 0; i < xArgs.length; i++) {
            int comparison = compareArgs(xArgs[i], yArgs[i]);
            if (comparison != 0) {
                return comparison;
            }
        }
        return 0;
    }

    /**
     * Gets the (internal) index of an object. If x is a Timestep,
     * returns the same number (its value). If x is an EnumeratedObject,
     * returns the EnumeratedObject's index. Otherwise, returns
     * MAX_INT.
     */
    public static int getObjectIndex(Object x) {
        // A Timestep's index is its numeric value, so Timestep 3 yields 3; each of the other three
        // kinds reads its own getIndex.
        if (x instanceof Timestep) {
            return ((Timestep) x).intValue();
        } else if (x instanceof EnumeratedObject) {

            return ((EnumeratedObject) x).getIndex();
        } else if (x instanceof NonGuaranteedObject) {

            return ((NonGuaranteedObject) x).getIndex();
        } else if (x instanceof ObjectIdentifier) {
            return ((ObjectIdentifier) x).getIndex();
        } else {
            // Multiple objects and objects without any index go last.
            return Integer.MAX_VALUE;
        }
    }

    //Removes the old parfactors from the model
    public void removeParfactors(final Set<Parfactor> oldpfs)
    {
        // for each parfactor
        for( Parfactor pf : oldpfs )
        {
            // Matching is by identity: a parfactor that is equal but not the same instance stays,
            // an absent one is ignored, and only the first identical occurrence is removed.
            boolean match = false;
            int i = 0;

            // while no match and more parfactors
            while( !match && i < parfactors.size() )
            {
                // if same parfactor
                if( parfactors.get(i) == pf )
                {
                    // remove it from the set of parfactors in the model
                    match = true;
                    // Moves the last element into slot i and drops the tail, which avoids shifting
                    // but reorders the list: removing B from [A, B, C, D] gives [A, D, C].
                    int replace_with = parfactors.size() - 1;
                    parfactors.set(i, parfactors.get(replace_with));
                    parfactors.remove(replace_with);
                }
                else
                {
                    // do nothing, continue
                    ++i;
                }
            }
        }
    }

    //Add the parfactors to the model
    public void addParfactors(final Set<Parfactor> newpfs)
    {
        // Appended in the set's iteration order, with no check against parfactors already present.
        for( Parfactor n : newpfs )
        {
            parfactors.add(n);
        }
    }


    /**
     * Only functions actually found in the list are taken out of their name group. The name entry
     * is dropped once its group is empty, so getFuncsWithName then returns null instead of an
     * empty collection.
     */
    public void removeFunctions(final List<Function> functionsToRemove) {
        for (final Function f : functionsToRemove) {
            if (this.functions.remove(f)) {
                final String name = f.getSig().getFuncName();
                ((FuncsWithSameName) functionsByName.get(name)).remove(f);
                if (getFuncsWithName(name).isEmpty()) {
                    functionsByName.remove(name);
                }
            }
        }
    }


    /**
     * The copy shares this model's types and functions and holds no parfactors: the caller adds
     * the parfactors it needs.
     */
    public Model deepCopy() {
        // Starts from a fresh Model, which already holds the built-ins. The type list and map are
        // then replaced with new containers that hold this model's Type objects.
        final Model newModel = new Model();
        newModel.types = new ArrayList(this.types);
        newModel.typesByName = new HashMap(this.typesByName);

        for (final Object f : this.getFunctions()) {
            // the new model already holds the built-in functions
            if (newModel.getFunction(((Function) f).getSig()) == null) {
                newModel.addFunction((Function) f);
            }
        }

        return newModel;
    }




    /**
     * The slices are detected from the current parfactors before any copies are added.
     */
    public void extendModel(final int steps) {
        extendSlices(steps, detectSlices());
    }

    /**
     * The template is chosen by mentionsTimestep, not taken from the slice map; slices is only
     * handed on to extendFunctions.
     */
    void extendSlices(final int steps, final HashMap<Integer, Set<Parfactor>> slices) {
        extendFunctions(steps, slices);

        // the two-slice template: the parfactors that mention the current slice @1
        final List<Parfactor> template = new ArrayList<Parfactor>();
        // A parfactor qualifies when any of its range terms nests the timestep-1 term.
        for (final Parfactor p : parfactors) {
            if (mentionsTimestep(p, 1)) {
                template.add(p);
            }
        }

        // copy the template for t = 2..steps with @0 -> @t-1 and @1 -> @t; @1 is renamed first
        // so that the renamed @0 terms are not renamed again
        for (int t = 2; t <= steps; t++) {
            // For steps = 3, t takes the values 2 and 3: first @1 becomes @2 and @0 becomes @1,
            // then @1 becomes @3 and @0 becomes @2. A steps value below 2 adds nothing.
            final Set<Parfactor> copies = new LinkedHashSet<Parfactor>();
            for (final Parfactor p : template) {
                final List<Term> terms = new ArrayList<Term>();
                for (final Term term : p.dimTerms()) {
                    terms.add(renameTerm(renameTerm(term, "@1", "@" + t), "@0", "@" + (t - 1)));
                }
                // The logical variables and the constraint are passed as they are, while the
                // potential goes through copy().
                final Parfactor copy = new Parfactor(p.logicalVars(), p.constraint(), terms,
                        p.potential().copy());
                // Each copy is registered with the CPD of every function applied in its range
                // terms, each of which is cast to FuncAppTerm.
                for (final Term term : copy.getRangeNodeTerms()) {
                    ((FuncAppTerm) term).getFunction().getCPD().addParfactor(copy);
                }
                copies.add(copy);
            }
            // The template was collected before this loop, so copies added here are never
            // themselves copied for a later step.
            addParfactors(copies);
        }
    }

    void extendFunctions(final int steps, final HashMap<Integer, Set<Parfactor>> slices) {
        // the time-extended functions take every time step up to steps as their last argument
        Timestep.at(steps);
    }

    /**
     * Returns true if a term of the parfactor has the given time step.
     */
    public static boolean mentionsTimestep(final Parfactor p, final int step) {
        // Builds the term for Timestep.at(step) once and searches only the range terms for it,
        // returning on the first hit.
        final FuncAppTerm stepTerm = FuncAppTerm.getBuiltInApplyFuncTerm(Timestep.at(step));
        for (final Term t : p.getRangeNodeTerms()) {
            if (((FuncAppTerm) t).hasNestedTerm(stepTerm)) {
                return true;
            }
        }
        return false;
    }



    /**
     * Gathers the range terms into a set first, so terms equal under equals and hashCode are
     * looked up once. Then it adds every function that shares each term's name, so all overloads
     * appear, and the list may repeat a function when different terms share a name.
     */
    public List<Function> getFunctionsFromTimeSlice(final Set<Parfactor> parfactorsInSlice) {

        final List<Function> result = new ArrayList<Function>();

        // collect the terms first
        final Set<Term> terms = new HashSet();
        for (final Parfactor p : parfactorsInSlice) {
            for (final Term t : p.getRangeNodeTerms()) {
                terms.add(t);
            }
        }

        for (final Term t : terms) {
            final Collection<Function> functions = this.getFuncsWithName(getTermName(t));
            // Names with no declared function are skipped.
            if (functions == null) {
                continue;
            }
            for (final Function f : functions) {
                result.add(f);
            }
        }

        return result;
    }

    /**
     * Delegates to Term.rename with the model's Timestep type, a fresh empty map on each call, and
     * this model.
     */
    public Term renameTerm(final Term term, final String oldTimestep, final String newTimestep) {
        return term.rename(oldTimestep, newTimestep,
                this.getType(BuiltInTypes.TIMESTEP.getName()), new HashMap(), this);
    }

    /**
     * Each term must be a function application, which only the assert checks. Keeps the same-named
     * functions whose getType is the very same object as the term's type, compared with != rather
     * than equals.
     */
    public List<Function> getFunctionsFromTerms(final Set<Term> terms) {
        final List<Function> result = new ArrayList<Function>();

        for (final Term t : terms) {
            assert t.isApplication();
            final Collection<Function> funs = this.getFuncsWithName(((FuncAppTerm) t).getFunction().getSig().getFuncName());

            // Filtering takes two passes: it marks mismatches, then adds the rest in the group's
            // order.
            final Set<Function> toRemove = new HashSet<Function>();
            for (final Function f : funs) {
                if (t.getType() != f.getType()) toRemove.add(f);
            }

            for (final Function f : funs) {
                if (!toRemove.contains(f)) result.add(f);
            }
        }

        return result;
    }






    /**
     * Function applications are named after their function; any other term falls back to toString.
     */
    String getTermName(final Term t) {
        if (t instanceof FuncAppTerm) {
            return ((FuncAppTerm) t).getFunction().getSig().getFuncName();
        } else {
            return t.toString();
        }
    }

    /**
     * For each time-extended function registered on the Timestep type, builds a probe application
     * with every timestep-typed argument replaced by the constant 0 and asks the CPD which integer
     * that binds to. It then files, under that integer, each parfactor holding an application of
     * the function that nests the probe. The assertions run only when Java assertions are enabled.
     */
    public HashMap<Integer, Set<Parfactor>> detectSlices() {
        assert this.checkTypesAndScope();

        final HashMap<Integer, Set<Parfactor>> result =
                new HashMap<Integer, Set<Parfactor>>();

        final HashMap<Type, FuncsWithSameName> extendedFunctions =
                ((TimestepType)
                        this.getType(BuiltInTypes.TIMESTEP.getName())).getExtendedFuncsWithSameName();

        for (final Type t : extendedFunctions.keySet()) {
            for (final Function f : extendedFunctions.get(t).getFunctions()) {

                final List<Term> args = new ArrayList();
                for (final Term arg : f.getArgSkeletons()) {
                    if (arg.getType().isTimestepSubtype()) {
                        // For f(x, t) with t of a timestep subtype, the probe is f(x, 0).
                        args.add(FuncAppTerm.getBuiltInApplyFuncTerm(Integer.valueOf(0)));
                    } else {
                        args.add(arg);
                    }
                }
                final FuncAppTerm ft = new FuncAppTerm(f, args);
                // The binding must be an Integer, or the cast throws ClassCastException.
                final int timeStepValue = ((Integer) f.getCPD().getBindingFor(ft)).intValue();

                // Autoboxed int keys are equal to the Integer.valueOf key, so each time-step value
                // maps to one shared set.
                if (!result.containsKey(timeStepValue)) {
                    result.put(Integer.valueOf(timeStepValue), new HashSet());
                }
                final Set<Parfactor> relevantParfactors = result.get(timeStepValue);

                for (final Parfactor p : parfactors) {
                    for (final Term pft : p.getTerms()) {
                        if (pft instanceof FuncAppTerm) {
                            final FuncAppTerm pfft = (FuncAppTerm) pft;
                            // The term must both nest the probe and apply f itself; the set
                            // ignores a parfactor that is added again.
                            if (pfft.hasNestedTerm(ft) && pfft.getFunction() == f) {
                                relevantParfactors.add(p);
                            }
                        }
                    }
                }
            }
        }

        // makes sure each parfactor is part of a detected slice
        int total = 0;
        for (final Integer key : result.keySet()) {
            total += result.get(key).size();
        }
        // The total is a sum of set sizes, so a parfactor filed under two slices counts twice; the
        // check only compares totals.
        assert total == this.getParfactors().size();

        return result;
    }

    /**
     * Counts the parfactors of before that have no syntaxEquals match in the same slice of after;
     * parfactors found only in after are not counted. With slice 0 as {A, B} before and {A, C}
     * after, and C unlike B, the result is 1.
     */
    public int getChanges(final Map<Integer, Set<Parfactor>> before, final Map<Integer, Set<Parfactor>> after) {
        // PRE: before is the starting state, after is the later one
        assert(before.keySet().equals(after.keySet()));

        int changes = 0;

        for (final Integer next : before.keySet()) {
            final Set<Parfactor> parfactorsBefore = before.get(next);
            final Set<Parfactor> parfactorsAfter = after.get(next);
            assert(parfactorsAfter.size() == parfactorsBefore.size());

            for (final Parfactor b : parfactorsBefore) {
                boolean present = false;
                for (final Parfactor a : parfactorsAfter) {
                    // The search stops at the first match, and one parfactor in after may match
                    // several in before.
                    if (b.syntaxEquals(a)) {
                        present = true;
                        break;
                    }
                }

                if (!present) {
                    changes = changes + 1;
                }
            }
        }

        return changes;
    }
}
