/*
 * Extends Stack7 with helpers that copy elements in bulk. Each addAll overload walks the
 * enumerator of a source Stack7, List, Set or Deque and pushes its elements in the order the
 * enumerator yields them, either all of them or only those a predicate accepts. The initDiddyStack
 * variants reset the stack through super.init and return this, so they can be chained after
 * construction; the predicate variants then fill the stack from a source. A null source or
 * predicate raises IllegalArgumentException, and its message names the operation and the argument.
 */
package uk.seltedor.nsfc;

class DiddyStack extends Stack7 implements IContainer {
    /**
     * Resets through Stack7.init and returns this, so a caller can write new
     * DiddyStack().initDiddyStack() in one expression.
     */
    public final DiddyStack initDiddyStack() {
        super.init();
        return this;
    }

    /**
     * Hands the array to Stack7.init(data) as the starting content, then returns this for
     * chaining.
     */
    public final DiddyStack initDiddyStack(BaseTween[] data) {
        super.init(data);
        return this;
    }

    /**
     * Pushes every element of src, one push per enumerator step. A null src throws before anything
     * is pushed, so the stack is left as it was.
     */
    public final void addAll(Stack7 src) {
        if (src != null) {
            Enumerator enumerator = src.objectEnumerator();
            while (enumerator.hasNext()) {
                push(enumerator.nextObject());
            }
        } else {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source Stack must not be null", null);
        }
    }

    /**
     * Both arguments are checked before enumeration starts, so a null predicate fails with nothing
     * pushed. Example: if src yields a, b, c and pred accepts only a and c, exactly two pushes
     * happen, a then c.
     */
    public final void addAll(Stack7 src, IPredicate pred) {
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source Stack must not be null", null);
        }
        if (pred == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Predicate must not be null", null);
        }
        Enumerator enumerator = src.objectEnumerator();
        while (enumerator.hasNext()) {
            BaseTween object = enumerator.nextObject();
            if (pred.evaluate(object)) {
                push(object);
            }
        }
    }

    /**
     * Same as the Stack7 form, but it walks the List with its Enumerator2.
     */
    public final void addAll(List src) {
        if (src != null) {
            Enumerator2 enumerator = src.objectEnumerator();
            while (enumerator.hasNext()) {
                push(enumerator.nextObject());
            }
        } else {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source List must not be null", null);
        }
    }

    /**
     * Filtered List copy. Validation comes first, then only elements for which pred.evaluate
     * returns true are pushed.
     */
    public final void addAll(List src, IPredicate pred) {
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source List must not be null", null);
        }
        if (pred == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Predicate must not be null", null);
        }
        Enumerator2 enumerator = src.objectEnumerator();
        while (enumerator.hasNext()) {
            BaseTween object = enumerator.nextObject();
            if (pred.evaluate(object)) {
                push(object);
            }
        }
    }

    /**
     * Set source, enumerated through its KeyEnumerator, so elements are pushed in whatever order
     * that enumerator gives.
     */
    public final void addAll(Set src) {
        if (src != null) {
            KeyEnumerator enumerator = src.objectEnumerator();
            while (enumerator.hasNext()) {
                push(enumerator.nextObject());
            }
        } else {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source Set must not be null", null);
        }
    }

    public final void addAll(Set src, IPredicate pred) {
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source Set must not be null", null);
        }
        if (pred == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Predicate must not be null", null);
        }
        KeyEnumerator enumerator = src.objectEnumerator();
        while (enumerator.hasNext()) {
            BaseTween object = enumerator.nextObject();
            if (pred.evaluate(object)) {
                push(object);
            }
        }
    }

    /**
     * Deque source, walked with Enumerator3. Every element is pushed unconditionally.
     */
    public final void addAll(Deque src) {
        if (src != null) {
            Enumerator3 enumerator = src.objectEnumerator();
            while (enumerator.hasNext()) {
                push(enumerator.nextObject());
            }
        } else {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source Deque must not be null", null);
        }
    }

    /**
     * Filtered Deque copy with the same checks in the same order: source first, then predicate.
     */
    public final void addAll(Deque src, IPredicate pred) {
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Source Deque must not be null", null);
        }
        if (pred == null) {
            throw new IllegalArgumentException().init("DiddyStack.AddAll: Predicate must not be null", null);
        }
        Enumerator3 enumerator = src.objectEnumerator();
        while (enumerator.hasNext()) {
            BaseTween object = enumerator.nextObject();
            if (pred.evaluate(object)) {
                push(object);
            }
        }
    }

    /**
     * super.init runs before the null check, so a null source throws after the reset, and this
     * message says New rather than AddAll. A null predicate is caught inside addAll and reports
     * the AddAll message.
     */
    public final DiddyStack initDiddyStack(Stack7 src, IPredicate pred) {
        super.init();
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.New: Source Stack must not be null", null);
        }
        addAll(src, pred);
        return this;
    }

    /**
     * List counterpart of the filtered constructor-style initializer: reset, validate the source,
     * then a filtered copy.
     */
    public final DiddyStack initDiddyStack(List src, IPredicate pred) {
        super.init();
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.New: Source List must not be null", null);
        }
        addAll(src, pred);
        return this;
    }

    /**
     * Set counterpart. Reset, source check, then addAll with the predicate.
     */
    public final DiddyStack initDiddyStack(Set src, IPredicate pred) {
        super.init();
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.New: Source Set must not be null", null);
        }
        addAll(src, pred);
        return this;
    }

    /**
     * Deque counterpart. The stack ends up holding only the Deque elements that pred accepts.
     */
    public final DiddyStack initDiddyStack(Deque src, IPredicate pred) {
        super.init();
        if (src == null) {
            throw new IllegalArgumentException().init("DiddyStack.New: Source Deque must not be null", null);
        }
        addAll(src, pred);
        return this;
    }

    /**
     * Element count, taken directly from Stack7.size().
     */
    public final int count() {
        return size();
    }
}
